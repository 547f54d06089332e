package nosee;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.syravio.module.job.NoSeeUrlModel;

/**
 * 取消屏蔽的加载器工厂：每个 NoSeeUrlModel 交给 NoSeeDataFetcher 请求。
 */
public class NoSeeModelLoaderFactory implements ModelLoaderFactory<NoSeeUrlModel, Boolean> {

    @NonNull
    @Override
    public ModelLoader<NoSeeUrlModel, Boolean> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<NoSeeUrlModel, Boolean>() {
            @Nullable
            @Override
            public LoadData<Boolean> buildLoadData(@NonNull NoSeeUrlModel model, int width, int height, @NonNull Options options) {
                // The key is the model itself, whose equals covers type and both ids.
                return new LoadData<>(new ObjectKey(model), new NoSeeDataFetcher(model));
            }

            @Override
            public boolean handles(@NonNull NoSeeUrlModel model) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}
