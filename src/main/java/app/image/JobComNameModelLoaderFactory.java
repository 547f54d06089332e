package app.image;

import androidx.annotation.NonNull;

import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobComNameUrlModel;

import x1.n_2;
import x1.o_2;
import x1.r_2;

/**
 * Returns a new loader on every build. multiFactory is unused, and teardown has nothing to free.
 */
public class JobComNameModelLoaderFactory implements o_2<JobComNameUrlModel, JobComNameResultTo> {

    @Override
    public n_2<JobComNameUrlModel, JobComNameResultTo> build(@NonNull r_2 multiFactory) {
        return new JobComNameModelLoader();
    }

    @Override
    public void teardown() {
    }
}
