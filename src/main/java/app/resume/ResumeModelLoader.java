/*
 * Glide model loader that turns a ChatNewResumeUrlModel into a load of ChatNewResumeResultTo. It
 * accepts every model and, for each load, pairs a cache key built from the target id with a new
 * ResumeHistoryFetcher; width, height and options are ignored.
 */
package app.resume;

import com.bumptech.glide.signature.ObjectKey;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatNewResumeResultTo;
import com.syravio.module.ronyun.ChatNewResumeUrlModel;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

public class ResumeModelLoader implements ModelLoader<ChatNewResumeUrlModel,ChatNewResumeResultTo> {
    @Nullable
    @Override
    public LoadData<ChatNewResumeResultTo> buildLoadData(@NonNull ChatNewResumeUrlModel model,
                                                       int width,
                                                       int height,
                                                       @NonNull Options options) {
        return createLoadData(model,width,height,options);
    }

    @Override
    public boolean handles(@NonNull ChatNewResumeUrlModel model) {
        return canHandleModel(model);
    }

    /**
     * Returns true for every model, so Glide always uses this loader for a ChatNewResumeUrlModel.
     */
    public boolean canHandleModel(@NonNull ChatNewResumeUrlModel model){
        return true;
    }

    public LoadData<ChatNewResumeResultTo> createLoadData(@NonNull ChatNewResumeUrlModel model,
                                                           int width,
                                                           int height,
                                                           @NonNull Options options){
        // Two models with the same target id share one key, so any cached result for one would
        // serve the other; each load gets a fresh fetcher with its own cancel flag.
        return new LoadData<>(
                new ObjectKey(model.getTargetId()),new ResumeHistoryFetcher(model)
        );
    }
}
