/*
 * Renders a centred, portrait-less card for StartChatMessage items in the chat list, filling
 * title, content, optional money and detail, the sender's avatar and name, and a time line. For
 * received private-chat cards from the current session peer it also shows a do-not-disturb toggle.
 * Tapping the toggle opens a confirmation popup, which asks RongIM to flip the peer's notification
 * status and, on success, refreshes every toggle-bearing card in the list. The toggle's label and
 * the action chosen both read the DND state for UserSession's peer id, not the message's target
 * id. Tapping the card itself routes its URL through ShareLinkRouter.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ShareLinkRouter;
import com.lxj.xpopup.XPopup;
import app.punch.UserSession;
import app.util.ToastUtil;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.im.DoNotDisturbManager;
import com.syravio.im.message.StartChatMessage;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.dialog.JYConfirmPopupView;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 自定义消息内容提供类
 *
 * 消息内容提供类，需要继承BaseMessageItemProvider
 */
public class StartChatMessageProvider extends BaseMessageItemProvider<StartChatMessage> {

    /**
     * 自定义消息实现构造方法
     */
    public StartChatMessageProvider() {
        // The card sits alone in the middle of the list, so the framework's avatar and bubble
        // chrome are turned off.
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // 该view作为消息的内容展示
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_startchat, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /*
     * 自定义消息内容实现展示
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, StartChatMessage content,
            UiMessage message, int position, List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // The override only delegates, so the binding logic can be called directly under its own
        // name.
        bindStartChatView(holder, parentHolder, content, message, position, list, listener);
    }

    public void bindStartChatView(ViewHolder holder, ViewHolder parentHolder, StartChatMessage content,
            UiMessage message, int position, List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // 绑定元素
        if (holder.getView(R.id.customMessage_title) != null) {
            // The whole body runs only when the inflated layout has a title view; with any other
            // layout the holder is left untouched.
            holder.setText(R.id.customMessage_title, content.getTitle());
            holder.setText(R.id.customMessage_chatContent, content.getContent());
            // The money line is hidden when empty but its text is still set, so a recycled holder
            // never keeps a previous card's amount.
            holder.setVisible(R.id.customMessage_moneyContent, !TextUtils.isEmpty(content.getMoney()));
            holder.setText(R.id.customMessage_moneyContent, content.getMoney());
            if (TextUtils.isEmpty(content.getDetail())) {
                holder.setVisible(R.id.customMessage_detail, false);
            } else {
                holder.setVisible(R.id.customMessage_detail, true);
                holder.setText(R.id.customMessage_detail, content.getDetail());
            }
            ImageView imgIcon = holder.getView(R.id.customMessage_icon);
            UserInfo peer = message.getUserInfo();
            if (peer == null) {
                // Falls back to the framework's user-info cache when the message carries no user
                // info; if both are null the "from" row is hidden.
                peer = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            }
            if (peer == null) {
                holder.setVisible(R.id.customMessage_from, false);
            } else {
                if (imgIcon != null) {
                    // The "from" row is shown only when the icon view exists; the name at the next
                    // step is set whenever a peer was found.
                    holder.setVisible(R.id.customMessage_from, true);
                    if (peer.getPortraitUri() == null) {
                        imgIcon.setImageResource(R.drawable.rc_default_portrait);
                    } else {
                        Glide.with(holder.getContext()).load(peer.getPortraitUri())
                                .placeholder(R.drawable.rc_default_portrait).into(imgIcon);
                    }
                }
                holder.setText(R.id.customMessage_fromName, peer.getName());
            }
            // 合并 HH:mm 格式化时间
            String appText = "";
            if (!TextUtils.isEmpty(content.getAppstr())) {
                // The app suffix stays an empty string when absent, so it can be concatenated
                // without a null check.
                appText = content.getAppstr();
            }
            String time = TimeUtils.millis2String(message.getSentTime(), "HH:mm");
            String target = "";
            if (!TextUtils.isEmpty(content.getZidingyi())) {
                // A non-empty zidingyi value replaces the generated sentence entirely, ignoring
                // direction and time.
                target = content.getZidingyi();
            } else {
                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                    // Example: a message sent at 14:05 with an empty app suffix reads
                    // "你在14:05发起的沟通"; received, it reads "14:05向你发起的沟通".
                    target = "你在" + time + "发起的沟通" + appText;
                } else {
                    target = time + "向你发起的沟通" + appText;
                }
            }
            holder.setText(R.id.customMessage_time, target);

            // 免打扰按钮（仅“别人发起的沟通”卡片展示）
            TextView tvMute = holder.getView(R.id.customMessage_mute);
            if (tvMute != null) {
                boolean showMute = isMuteToggleVisible(message);
                if (showMute) {
                    tvMute.setVisibility(View.VISIBLE);
                    boolean mute = DoNotDisturbManager.getInstance()
                            .isDndConversation(UserSession.getInstance().getPeerId(), Conversation.ConversationType.PRIVATE);
                    // The label shows the action a tap would take: "取消免打扰" when the peer is
                    // already muted, otherwise "免打扰".
                    tvMute.setText(mute ? "取消免打扰" : "免打扰");
                } else {
                    tvMute.setVisibility(View.GONE);
                }
                int finalPosition = position;
                // Converts list index to adapter position. Example: binding adapter position 12
                // for list position 10 gives an offset of 2, so the refresh later notifies list
                // index i at adapter position i + 2.
                final int relativePosition = parentHolder.getBindingAdapterPosition() - finalPosition;
                final List<UiMessage> finalList = list;
                // The listener is attached even when the toggle is hidden; a gone view receives no
                // taps.
                tvMute.setOnClickListener(v -> onMuteClick(parentHolder, relativePosition, finalList, v));
            }
        }
    }

    /*
     * 会话列表中的消息摘要
     */
    @Override
    public Spannable getSummarySpannable(Context context, StartChatMessage customMessage) {
        return buildSummarySpannable(context, customMessage);
    }

    public Spannable buildSummarySpannable(Context context, StartChatMessage customMessage) {
        // Every StartChatMessage gets the same fixed summary in the conversation list; the message
        // content is not read.
        return new SpannableString("[发起沟通]");
    }

    /*
     * // 设置消息点击事件
     */

    @Override
    public boolean onItemClick(ViewHolder holder, StartChatMessage content, UiMessage message, int position,
            List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return openStartChatLink(holder, content, message, position, list, listener);
    }

    public boolean openStartChatLink(ViewHolder holder, StartChatMessage content, UiMessage message, int position,
            List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Context context = holder.getContext();
        String url = content.getUrl();
        // Direction and target id go to the router along with the URL, so it can act on who sent
        // the card.
        ShareLinkRouter.openUrlWithDirection(context, url, message.getMessageDirection(), message.getTargetId());
        // Returns false after routing, whatever the router did with the URL.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof StartChatMessage;
    }

    /**
     * Shared by binding and the post-change refresh, so the cards that show the toggle are exactly
     * the cards refreshed: non-null, private, received, and sent by the current session peer.
     */
    public final boolean isMuteToggleVisible(UiMessage message) {
        if (message == null)
            return false;
        if (message.getConversationType() != Conversation.ConversationType.PRIVATE)
            return false;
        if (message.getMessageDirection() != Message.MessageDirection.RECEIVE)
            return false;
        return UserSession.getInstance().isCurrentPeer(message.getSenderUserId());
    }

    public final void onMuteClick(ViewHolder holder, int position, List<UiMessage> list, View view) {
        Context context = holder.getContext();
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        // The adapter is taken from the holder at tap time and passed through the dialog and
        // callback chain for the later refresh.
        showMuteConfirmDialog(context, adapter, position, list);
    }

    public final void showMuteConfirmDialog(Context context, RecyclerView.Adapter adapter, int position, List<UiMessage> list) {
        if (context == null)
            return;
        // State is re-read at tap time rather than taken from the label, so the chosen status is
        // the opposite of the current one: muted leads to NOTIFY, otherwise DO_NOT_DISTURB.
        boolean isMute = DoNotDisturbManager.getInstance()
                .isDndConversation(UserSession.getInstance().getPeerId(), Conversation.ConversationType.PRIVATE);
        String content = isMute ? "确定取消免打扰吗？设置后你将收到对方的消息通知" : "确定设置免打扰吗？设置后你将不再收到对方的消息通知";
        Conversation.ConversationNotificationStatus status = isMute ? Conversation.ConversationNotificationStatus.NOTIFY
                : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;

        // Back presses and outside touches don't close the popup, so only its buttons end it; the
        // cancel action is null and the confirm action applies the status.
        new XPopup.Builder(context)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(new JYConfirmPopupView(context, "温馨提示", content,
                        () -> applyMuteStatus(context, adapter, position, list, status),
                        null))
                .show();
    }

    public final void applyMuteStatus(Context context, RecyclerView.Adapter adapter, int position, List<UiMessage> list,
            Conversation.ConversationNotificationStatus status) {
        setConversationMuteStatus(context, adapter, position, list, status);
    }

    public final void setConversationMuteStatus(Context context, RecyclerView.Adapter adapter, int position, List<UiMessage> list,
            Conversation.ConversationNotificationStatus status) {
        // The loading dialog is shown before the async call and dismissed in both the success and
        // error callbacks.
        LoadingDialogHelper.showLoading(context);
        // The change targets UserSession's peer in a private conversation, the same id the toggle
        // reads.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                UserSession.getInstance().getPeerId(), status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (context == null)
                            return;
                        LoadingDialogHelper.dismissLoading(context);
                        ToastUtil.showToast("设置成功");
                        // After a successful change, each toggle in the list is redrawn so its
                        // label matches the new state.
                        notifyStartChatItemsChanged(adapter, position, list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (context == null)
                            return;
                        LoadingDialogHelper.dismissLoading(context);
                        // On failure, only a retry toast is shown and the cards keep their old
                        // labels.
                        ToastUtil.showToast("设置失败，请重试");
                    }
                });
    }

    public final void notifyStartChatItemsChanged(RecyclerView.Adapter adapter, int position, List<UiMessage> list) {
        // A null adapter, a null list or an empty list leaves everything unchanged.
        if (adapter == null || list == null || list.size() <= 0)
            return;
        for (int i = 0; i < list.size(); i++) {
            UiMessage message = list.get(i);
            if (!isMuteToggleVisible(message))
                continue;
            if (message.getMessage() == null)
                continue;
            // Only StartChatMessage cards are notified; other messages from the same peer that
            // pass the visibility check are skipped.
            if (!(message.getMessage().getContent() instanceof StartChatMessage))
                continue;
            // Adds the offset captured at bind time; if items were inserted or removed above since
            // then, the notified positions shift by that amount.
            adapter.notifyItemChanged(i + position);
        }
    }

}
