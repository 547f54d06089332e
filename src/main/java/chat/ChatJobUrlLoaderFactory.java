/*
 * Builds a fresh ChatJobUrlLoader for each request for ChatJobUrlModel-to-String loading;
 * multiFactory is ignored and no state is held, so teardown does nothing.
 */
package chat;

import androidx.annotation.NonNull;

import com.syravio.module.ronyun.ChatJobUrlModel;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ChatJobUrlLoaderFactory implements ModelLoaderFactory<ChatJobUrlModel, String> {
    @NonNull
    @Override
    public ModelLoader<ChatJobUrlModel, String> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ChatJobUrlLoader();
    }

    @Override
    public void teardown() {

    }
}
