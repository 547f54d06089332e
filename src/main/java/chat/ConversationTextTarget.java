/*
 * Glide view target that writes a loaded String into a TextView and logs each load event through
 * Timber.
 */
package chat;

import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;

import timber.log.Timber;

public class ConversationTextTarget extends CustomViewTarget<TextView, String> {
    public ConversationTextTarget(@NonNull TextView view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Failures and clears only log; the TextView keeps whatever text it already had.
        Timber.d("onLoadFailed:");
    }

    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
        Timber.d("onResourceCleared:");
    }

    @Override
    public void onResourceReady(@NonNull String resource, @Nullable Transition<? super String> transition) {
        showText(resource, transition);
    }

    public void showText(String resource, @Nullable Transition<? super String> transition) {
        Timber.d("onResourceReady");
        // An empty string leaves the previous text in place instead of blanking the view.
        if (!TextUtils.isEmpty(resource)) {
            view.setText(resource);
        }
    }
}
