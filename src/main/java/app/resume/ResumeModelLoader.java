package app.resume;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatNewResumeResultTo;
import com.syravio.module.ronyun.ChatNewResumeUrlModel;

import r1.i_2;

import x1.n_2;

public class ResumeModelLoader implements n_2<ChatNewResumeUrlModel,ChatNewResumeResultTo> {
    @Nullable
    @Override
    public a_2<ChatNewResumeResultTo> buildLoadData(@NonNull ChatNewResumeUrlModel model,
                                                       int width,
                                                       int height,
                                                       @NonNull i_2 options) {
        return createLoadData(model,width,height,options);
    }

    @Override
    public boolean handles(@NonNull ChatNewResumeUrlModel model) {
        return canHandleModel(model);
    }

    public boolean canHandleModel(@NonNull ChatNewResumeUrlModel model){
        return true;
    }

    public a_2<ChatNewResumeResultTo> createLoadData(@NonNull ChatNewResumeUrlModel model,
                                                           int width,
                                                           int height,
                                                           @NonNull i_2 options){
        return new a_2<>(
                new l2.d(model.getTargetId()),new ResumeHistoryFetcher(model)
        );
    }
}
