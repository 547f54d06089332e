package jobcontact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.syravio.module.job.JobContactResultTo;
import com.syravio.module.job.JobContactUrlModel;

/**
 * 职位联系人信息的加载器工厂：每个 JobContactUrlModel 交给 JobContactDataFetcher 请求。
 */
public class JobContactModelLoaderFactory implements ModelLoaderFactory<JobContactUrlModel, JobContactResultTo> {

    @NonNull
    @Override
    public ModelLoader<JobContactUrlModel, JobContactResultTo> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<JobContactUrlModel, JobContactResultTo>() {
            @Nullable
            @Override
            public LoadData<JobContactResultTo> buildLoadData(@NonNull JobContactUrlModel model, int width, int height, @NonNull Options options) {
                // The key is the model itself, whose equals covers the three request parameters.
                return new LoadData<>(new ObjectKey(model), new JobContactDataFetcher(model));
            }

            @Override
            public boolean handles(@NonNull JobContactUrlModel model) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}
