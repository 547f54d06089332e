/*
 * Tells Glide how to load a JobComNameUrlModel by pairing a cache key with a JobComNameDataFetcher
 * that performs the network request.
 */
package app.image;

import com.bumptech.glide.signature.ObjectKey;
import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobComNameUrlModel;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

@SuppressLint("CheckResult")
public class JobComNameModelLoader implements ModelLoader<JobComNameUrlModel, JobComNameResultTo> {


    @Override
    public boolean handles(@NonNull JobComNameUrlModel model) {
        return canHandle(model);
    }

    /**
     * Returns true, so every model of this type is accepted.
     */
    public boolean canHandle(@NonNull JobComNameUrlModel model) {
        return true;
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<JobComNameResultTo> buildLoadData(@NonNull JobComNameUrlModel model, int width, int height, @NonNull Options options) {
        return createLoadData(model, width, height, options);
    }

    public ModelLoader.LoadData<JobComNameResultTo> createLoadData(@NonNull JobComNameUrlModel model,
                                                                int width,
                                                                int height,
                                                                @NonNull Options options) {
        // The cache key is the model's hashCode alone, so width, height and options never split
        // entries, and models with equal hashes share cached results.
        return new ModelLoader.LoadData<>(new ObjectKey(model.hashCode()), new JobComNameDataFetcher(model));
    }
}
