/*
 * Gives Glide a new stateless JobComNameModelLoader on each build. teardown is empty because the
 * factory holds nothing to free.
 */
package app.image;

import androidx.annotation.NonNull;

import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobComNameUrlModel;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class JobComNameModelLoaderFactory implements ModelLoaderFactory<JobComNameUrlModel, JobComNameResultTo> {

    @Override
    public ModelLoader<JobComNameUrlModel, JobComNameResultTo> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new JobComNameModelLoader();
    }

    @Override
    public void teardown() {
    }
}
