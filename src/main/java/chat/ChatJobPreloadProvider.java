/*
 * Supplies Glide's list preloader with work ahead of scrolling: for a message position it yields
 * at most one ChatJobUrlModel, built from the message's target id, and builds the request Glide
 * runs for it. A model is produced only for private-conversation messages, and only while
 * isChatEnabled on the ConversationAvatarLoader singleton is true. Requests carry
 * OnlineStatusHelper.lastRefreshTime as their signature and skip the disk cache.
 */
package chat;

import com.bumptech.glide.signature.ObjectKey;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.syravio.module.ronyun.ChatJobUrlModel;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.List;

import onlinestatus.OnlineStatusHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ChatJobPreloadProvider implements ListPreloader.PreloadModelProvider<ChatJobUrlModel> {
    public List messages;
    public Context context;
    public ChatJobPreloadProvider(Context context,List messages){
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public List<ChatJobUrlModel> getPreloadItems(int index) {
        // A null or empty list, or an index outside it, returns an empty list instead of throwing;
        // for example, index 5 on a list of 5 gives nothing.
        if (messages == null || messages.isEmpty() || index < 0 || index >= messages.size()) {
            return Collections.emptyList();
        }
        // Elements of the raw list are read as UiMessage; any other element type fails this cast.
        UiMessage uiMessage = (UiMessage) messages.get(index);
        if(!isPrivateChatMessage(uiMessage)){
            return Collections.emptyList();
        }
        return Collections.singletonList(new ChatJobUrlModel(uiMessage.getTargetId()));
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(@NonNull ChatJobUrlModel model) {
        return buildPreloadRequest(model);
    }

    public RequestBuilder buildPreloadRequest(@NonNull ChatJobUrlModel model) {
        // override(1) and dontTransform keep size and transform work out of the request; a changed
        // lastRefreshTime yields a new signature, so earlier cached results are not reused.
        return Glide.with(context)
                .as(Boolean.class)
                .load(model)
                .override(1).dontTransform()
                .signature(new ObjectKey(OnlineStatusHelper.lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public final boolean isPrivateChatMessage(UiMessage message) {
        if (message == null) {
            return false;
        }
        if (!ConversationAvatarLoader.getInstance().isChatEnabled()) {
            return false;
        }
        Conversation.ConversationType conversationType = message.getConversationType();
        return conversationType == Conversation.ConversationType.PRIVATE;
    }
}
