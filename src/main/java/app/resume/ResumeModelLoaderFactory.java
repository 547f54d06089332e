/*
 * Factory that Glide calls to get the loader for ChatNewResumeUrlModel; each build returns a new
 * ResumeModelLoader, which needs no other loaders from multiFactory.
 */
package app.resume;

import com.syravio.module.ronyun.ChatNewResumeResultTo;
import com.syravio.module.ronyun.ChatNewResumeUrlModel;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ResumeModelLoaderFactory implements ModelLoaderFactory<ChatNewResumeUrlModel,ChatNewResumeResultTo> {


    @Override
    public ModelLoader<ChatNewResumeUrlModel,ChatNewResumeResultTo> build(MultiModelLoaderFactory multiFactory) {
        return new ResumeModelLoader();
    }

    /**
     * Nothing to release, as the factory keeps no state.
     */
    @Override
    public void teardown() {
    }
}
