/*
 * Decides whether a chat conversation row shows a job-seeking badge and binds that to a TextView.
 * bindResumeBadge builds a ChatNewResumeUrlModel through buildResumeModel, loads it with Glide as
 * a ChatNewResumeResultTo, and lets ResumeVisibilityTarget show or hide the view from the answer.
 * The model is null, and the load fails so the badge is hidden, unless the conversation is private
 * and the session user is logged in as a company type.
 */
package app.resume;

import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.TextView;

import app.punch.UserSession;

import com.syravio.module.ronyun.ChatNewResumeResultTo;
import com.syravio.module.ronyun.ChatNewResumeUrlModel;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ResumeBadgeHelper {
    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance
     * publishes a fully built object to other threads.
     */
    public static volatile ResumeBadgeHelper instance;

    public static ResumeBadgeHelper getInstance() {
        if (instance == null) {
            synchronized (ResumeBadgeHelper.class) {
                if (instance == null) {
                    instance = new ResumeBadgeHelper();
                }
            }
        }
        return instance;
    }

    public ChatNewResumeUrlModel buildResumeModel(BaseUiConversation uiConversation) {

        // Only one-to-one private conversations get a model; a missing conversation, missing core
        // or any other conversation type returns null.
        if (uiConversation == null || uiConversation.mCore == null ||
                uiConversation.mCore.getConversationType() != Conversation.ConversationType.PRIVATE) {
            return null;
        }

        if (isResumeEnabled()) {
            // The conversation's target id becomes the model, and later both the cache key and the
            // id whose history is queried.
            return new ChatNewResumeUrlModel(uiConversation.mCore.getTargetId());
        }

        return null;
    }

    public boolean isResumeEnabled() {
        return UserSession.getInstance().isLoggedIn() &&
                UserSession.getInstance().isCompanyType();
    }

    /**
     * 绑定求职状态UI
     */
    public void bindResumeBadge(BaseUiConversation uiConversation, TextView textView) {
        if (uiConversation == null || textView == null) {
            if (textView != null) textView.setVisibility(View.GONE);
            return;
        }

        ChatNewResumeUrlModel model = buildResumeModel(uiConversation);

        // override(1) fixes the size so Glide need not wait for the view to be measured, and both
        // caches are skipped so each bind queries the message history again.
        Glide.with(textView)
                .as(ChatNewResumeResultTo.class)
                .load(model)
                .override(1)
                .dontTransform()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new ResumeVisibilityTarget(textView));
    }
}
