/*
 * Renders the app's resume message as a card in the chat list and tracks whether the receiver has
 * opened it. The card reuses the kit's combine-message layout. bindResumeContent fills the card
 * from the resume and from the expansion key localRed. Clicking the card opens the resume link. On
 * the first open it sets localRed to "0", swaps the unread dot for the viewed marker, and sends
 * the sender a notice flagged sendHide.
 */
package app.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syravio.R;
import com.syravio.im.message.SingleResume;
import com.syravio.im.RongImManager;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import app.common.ShareLinkRouter;

public class ResumeMessageItemProvider extends BaseMessageItemProvider {
    public ResumeMessageItemProvider() {
        // Cards are drawn without the standard content bubble but with their read state shown.
        this.mConfig.showContentBubble = false;
        this.mConfig.showReadState = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Destruct-mode resume messages are not matched here, so they are left to other providers.
        return messageContent instanceof SingleResume && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_combine_msg, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        return buildSummary(context, (SingleResume) content);
    }

    public Spannable buildSummary(Context context, SingleResume resume) {
        // The summary is a fixed literal, whatever the resume contains.
        return new SpannableString("[投递简历]");
    }

    public void bindResumeContent(ViewHolder holder, ViewHolder parent, SingleResume resume, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.getView(R.id.label_content);
        ImageView contentIcon = holder.getView(R.id.img_combine_content);
        if (contentIcon != null) {
            // An empty photo shows the default image directly. Otherwise Glide loads the photo,
            // using the same default image as the placeholder.
            if (TextUtils.isEmpty(resume.getPhoto())) {
                contentIcon.setImageResource(R.mipmap.com_default);
            } else {
                RequestBuilder builder = (RequestBuilder) Glide.with(contentIcon)
                  .load(resume.getPhoto())
                  .placeholder(R.mipmap.com_default);
                builder.into(contentIcon);
            }
        }
        if (TextUtils.isEmpty(resume.getTips())) {
            holder.setText(R.id.txt_combine_label, "个人简历");
        } else {
            holder.setText(R.id.txt_combine_label, resume.getTips());
        }
        holder.setText(R.id.txt_combine_title, resume.getTitle());
        // Expansion key "localRed": "1" shows the unread dot to the receiver, "0" shows the viewed state
        Map<String, String> extra = uiMessage.getMessage().getExpansion();
        // The dot shows only for a received message that allows expansion and has localRed "1". A
        // sent card with localRed "1" shows no dot. Both tips are set on every bind, so a reused
        // holder keeps no stale state.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE && uiMessage.getMessage().isCanIncludeExpansion()
                && extra != null && !extra.isEmpty() && TextUtils.equals("1", extra.get("localRed"))) {
            holder.setVisible(R.id.tv_combine_red_tip, true);
        } else {
            holder.setVisible(R.id.tv_combine_red_tip, false);
        }
        // The viewed marker ignores direction, so a sent card with localRed "0" also shows it.
        if (uiMessage.getMessage().isCanIncludeExpansion()) {
            if (extra != null && !extra.isEmpty() && TextUtils.equals("0", extra.get("localRed"))) {
                holder.setVisible(R.id.tv_combine_state_tip, true);
            } else {
                holder.setVisible(R.id.tv_combine_state_tip, false);
            }
       } else {
            holder.setVisible(R.id.tv_combine_state_tip, false);
        }
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder adapter, MessageContent messageContent, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        // The cast holds because isMessageViewType matches only SingleResume content.
        bindResumeContent(holder, adapter, (SingleResume) messageContent, uiMessage, position, list, listener);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, MessageContent messageContent, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        return markResumeRead(holder, (SingleResume) messageContent, uiMessage, position, list, listener);
    }

    public boolean markResumeRead(ViewHolder holder, SingleResume resume, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The link opens on every click. The read bookkeeping below runs only while the dot is
        // visible, and bindResumeContent shows it only for received, expansion-enabled cards.
        ShareLinkRouter.openUrlWithDirection(holder.getContext(), resume.getUrl(), uiMessage.getMessageDirection(), uiMessage.getTargetId());
        View redView = holder.getView(R.id.tv_combine_red_tip);
        if (redView.getVisibility() == View.VISIBLE) {
            Map<String,String> extra = uiMessage.getExpansion();
            // A null expansion is replaced by a new map so that the localRed write can go ahead.
            if (extra == null) {
                extra = new HashMap<>();
            }
            extra.put("localRed", "0");
            // No callback is passed, so the card's views are switched locally at once without
            // waiting for a result.
            RongIMClient.getInstance().updateMessageExpansion(extra, uiMessage.getUId(),  null);
            holder.setVisible(R.id.tv_combine_red_tip, false).setVisible(R.id.tv_combine_state_tip, true);
            // The notice carries sendHide "1", which InfoNotificationMessageProvider reads in
            // order to shorten its text.
            InformationNotificationMessage infoMessage = InformationNotificationMessage.obtain("已查看简历");
            infoMessage.setExtra(JsonUtils.defaultReader().put("sendHide", "1").toString());
            RongImManager.sendPrivateMessage(infoMessage, uiMessage.getSenderUserId());
        }
        // Returns false whether or not the read state changed.
        return false;
    }
}
