package chat;

import androidx.annotation.NonNull;

import com.syravio.module.ronyun.ChatJobUrlModel;

import x1.n_2;
import x1.o_2;
import x1.r_2;

public class ChatJobUrlLoaderFactory implements o_2<ChatJobUrlModel, String> {
    @NonNull
    @Override
    public n_2<ChatJobUrlModel, String> build(@NonNull r_2 multiFactory) {
        // Each build returns a new loader; multiFactory is not used.
        return new ChatJobUrlLoader();
    }

    @Override
    public void teardown() {

    }
}
