/*
 * Process-wide singleton that loads a conversation's job name into a TextView through Glide, with
 * ChatJobUrlModel as the model and String as the resource type, and shows or hides a status view
 * by the outcome. isChatEnabled gates chat features by login state and company type and is also
 * read by ChatJobPreloadProvider. lastUpdateTime is part of every request's signature, so calling
 * refreshTimestamp makes later loads skip earlier cached results.
 */
package chat;

import com.bumptech.glide.signature.ObjectKey;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.punch.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.syravio.module.ronyun.ChatJobUrlModel;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

public class ConversationAvatarLoader {
    public static volatile ConversationAvatarLoader instance;
    /**
     * Static, so every caller shares one value; it starts at class-load time.
     */
    public static long lastUpdateTime = System.currentTimeMillis();

    public static ConversationAvatarLoader getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once created, and
        // volatile makes the finished instance visible to other threads.
        if (instance == null) {
            synchronized (ConversationAvatarLoader.class) {
                if (instance == null) {
                    instance = new ConversationAvatarLoader();
                }
            }
        }
        return instance;
    }

    public ChatJobUrlModel toChatJobUrlModel(BaseUiConversation conversation) {
        // A null conversation or missing core yields a null model rather than an exception.
        return conversation == null || conversation.mCore == null
                ? null
                : new ChatJobUrlModel(conversation.mCore.getTargetId());
    }

    public boolean isChatEnabled() {
        return UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isCompanyType();
    }

    public void loadAvatar(BaseUiConversation conversation, final TextView target, View statusView) {
        // Any null argument means no load and no change to either view.
        if (conversation == null || target == null || statusView == null) {
            return;
        }
        // lastUpdateTime is shared by every load. After refreshTimestamp, later loads pass a new
        // value to ObjectKey.
        Glide.with(target)
                .as(String.class)
                .load(toChatJobUrlModel(conversation))
                .override(1).dontTransform()
                .signature(new ObjectKey(lastUpdateTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<String>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<String> target1, boolean isFirstResource) {
                        // Returning false lets Glide also call the target's own failure handler.
                        statusView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(String resource, Object model, Target<String> target, DataSource dataSource, boolean isFirstResource) {
                        // An empty or null name hides the status view; any non-empty name shows
                        // it.
                        if (TextUtils.isEmpty(resource)) {
                            statusView.setVisibility(View.GONE);
                        } else {
                            statusView.setVisibility(View.VISIBLE);
                        }
                        return false;
                    }
                })
                .into(new ConversationTextTarget(target));
    }


    public void refreshTimestamp() {
        // A plain static write with no lock; only loads started afterwards use the new value.
        lastUpdateTime = System.currentTimeMillis();
    }
}
