package app.resume;

import com.syravio.module.ronyun.ChatNewResumeResultTo;
import com.syravio.module.ronyun.ChatNewResumeUrlModel;

import x1.n_2;
import x1.o_2;
import x1.r_2;

public class ResumeModelLoaderFactory implements o_2<ChatNewResumeUrlModel,ChatNewResumeResultTo> {


    @Override
    public n_2<ChatNewResumeUrlModel,ChatNewResumeResultTo> build(r_2 multiFactory) {
        return new ResumeModelLoader();
    }

    @Override
    public void teardown() {
    }
}
