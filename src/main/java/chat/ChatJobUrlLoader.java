package chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatJobUrlModel;

import r1.i_2;

import x1.n_2;

public class ChatJobUrlLoader implements n_2<ChatJobUrlModel, String> {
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
    public n_2.a_2<String> buildLoadData(@NonNull ChatJobUrlModel model, int width, int height, @NonNull i_2 options) {
        return buildFetchData(model, width, height, options);
    }

    public n_2.a_2<String> buildFetchData(@NonNull ChatJobUrlModel model, int width, int height, @NonNull i_2 options) {
        // The target id is given to l2.d, paired with a new fetcher for the same model. Width,
        // height and options are ignored.
        return new n_2.a_2<String>(new l2.d(model.getTargetId()), new ChatJobUrlFetcher(model));
    }
}
