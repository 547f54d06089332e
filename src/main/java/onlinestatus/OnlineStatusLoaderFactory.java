/*
 * Supplies OnlineStatusLoader to Glide's registry: each build returns a fresh loader that needs no
 * other loaders, and teardown has nothing to release.
 */
package onlinestatus;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.user.OnlineUrlModel;

/**
 * Describe:在线状态
 */
public class OnlineStatusLoaderFactory implements ModelLoaderFactory<OnlineUrlModel, OnlineResultTo> {

    @NonNull
    @Override
    public ModelLoader<OnlineUrlModel, OnlineResultTo> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new OnlineStatusLoader();
    }

    @Override
    public void teardown() {

    }
}
