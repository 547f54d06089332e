package chat;

import com.bumptech.glide.signature.ObjectKey;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatJobUrlModel;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

public class ChatJobUrlLoader implements ModelLoader<ChatJobUrlModel, String> {
    @Override
    public boolean handles(@NonNull ChatJobUrlModel model) {
        return canHandle(model);
    }

    public boolean canHandle(@NonNull ChatJobUrlModel model) {
        // Every model is accepted, including one whose target id is null or empty.
        return true;
    }

    @Nullable
    @Override
    public ModelLoader.LoadData<String> buildLoadData(@NonNull ChatJobUrlModel model, int width, int height, @NonNull Options options) {
        return buildFetchData(model, width, height, options);
    }

    public ModelLoader.LoadData<String> buildFetchData(@NonNull ChatJobUrlModel model, int width, int height, @NonNull Options options) {
        // The target id is given to ObjectKey, paired with a new fetcher for the same model. Width,
        // height and options are ignored.
        return new ModelLoader.LoadData<String>(new ObjectKey(model.getTargetId()), new ChatJobUrlFetcher(model));
    }
}
