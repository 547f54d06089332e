/*
 * Glide model loader that turns an OnlineUrlModel into a fetch: the cache key is the model's
 * hashCode wrapped in an ObjectKey, and the data comes from a new OnlineStatusFetcher. It accepts
 * every model.
 */
package onlinestatus;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.user.OnlineUrlModel;

public class OnlineStatusLoader implements ModelLoader<OnlineUrlModel, OnlineResultTo> {


    @Override
    public LoadData<OnlineResultTo> buildLoadData(@NonNull OnlineUrlModel onlineUrlModel, int width, int height, @NonNull  Options options) {
        return createLoadData(onlineUrlModel,width,height,options);
    }

    public LoadData<OnlineResultTo> createLoadData(@NonNull OnlineUrlModel model, int width, int height, @NonNull  Options options) {
       // Width, height and options are ignored; models with equal hashCode map to the same key.
       return new LoadData<>(new ObjectKey(model.hashCode()),new OnlineStatusFetcher(model));

    }

    @Override
    public boolean handles(@NonNull  OnlineUrlModel onlineUrlModel) {
        return isSupported(onlineUrlModel);
    }

    public boolean isSupported(@NonNull OnlineUrlModel model){
        return true;
    }
}
