/*
 * Extends the IM kit's message list so that messages inserted locally survive every reload of the
 * list, and adds extra views to each bound row. Appended, pending and removed messages are kept in
 * three lists that are created on first use. setDataCollection runs mergeMessages over each
 * incoming batch: removed messages are dropped, appended ones go to the end and pending ones go to
 * the front. onBindViewHolder turns the adapter position into a data index and then runs the
 * badge, bubble, risk tip and blur binders for that row. A load-more callback fires when one of
 * the first rows is attached to the window.
 */
package com.syravio.home.adapter;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.syravio.R;
import com.syravio.im.RiskTipHelper;
import com.syravio.im.RongDynamicQuickProcessor;
import com.syravio.module.ronyun.RongUserInfoEx;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息列表适配器：合并本地插入的消息，并绑定认证徽章、风险提示与气泡模糊效果。
 */
public class CustomMessageListAdapter extends MessageListAdapter {
    /**
     * Callback fired by onViewAttachedToWindow when a row near the top of the list is attached.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OnLoadMoreListener loadMoreListener;
    /**
     * When true, every received message is drawn blurred and disabled; change it through
     * setBlurReceived so rows already on screen are redrawn.
     */
    public boolean blurReceived = false;

    /**
     * Messages added by appendMessage; they stay here until removeAddedMessage, so each merge adds
     * them back to the end of the incoming batch.
     */
    public List addedMessages;
    /**
     * Messages recorded by addPendingMessage; they are not shown until the next setDataCollection,
     * which puts them at the front.
     */
    public List pendingMessages;
    /**
     * Messages taken out by removeAddedMessage; each later merge strips them from incoming data so
     * they do not come back.
     */
    public List removedMessages;

    public RongDynamicQuickProcessor bubbleHelper = new RongDynamicQuickProcessor();
    public RiskTipHelper headerHelper = new RiskTipHelper();


    public CustomMessageListAdapter(IViewProviderListener<UiMessage> listener) {
        super(listener);
    }

    /**
     * Wraps the message in a new UiMessage, shows it at once at the end of the list and remembers
     * it so that a later data reload keeps it.
     */
    public void appendMessage(Message message) {
        UiMessage uiMessage = new UiMessage(message);
        if (addedMessages == null) {
            addedMessages = new ArrayList<>();
        }

        addedMessages.add(uiMessage);
        add(uiMessage);
        notifyDataSetChanged();
    }



    /**
     * Only records the message; the displayed list is untouched until setDataCollection merges it
     * in.
     */
    public void addPendingMessage(Message message) {
        UiMessage uiMessage = new UiMessage(message);
        if (pendingMessages == null) {
            pendingMessages = new ArrayList<>();
        }

        pendingMessages.add(uiMessage);
    }

    /**
     * Edits the given list in place, which setDataCollection relies on because it hands the same
     * list to the base adapter next. Matching uses List.contains, so it depends on how UiMessage
     * defines equality.
     */
    public final void mergeMessages(List collection) {
        if (collection == null) {
            collection = new ArrayList<>();
        }

        // Walks from the end so that removing index i never shifts the entries still to be
        // visited. Example: for [a, b, c] with b in addedMessages, c is kept, b is removed and a
        // is kept, leaving [a, c].
        int i = collection.size() - 1;
        while (i >= 0) {
            UiMessage message = (UiMessage) collection.get(i);

            if (addedMessages != null && addedMessages.contains(message)) {
                collection.remove(i);
                i--;
                continue;
            }

            if (pendingMessages != null && pendingMessages.contains(message)) {
                collection.remove(i);
                i--;
                continue;
            }

            if (removedMessages != null && removedMessages.contains(message)) {
                collection.remove(i);
                i--;
                continue;
            }

            i--;
        }

        // Continuing the example, the added b is put back at the end, giving [a, c, b], so local
        // messages come after the loaded ones.
        if (addedMessages != null) {
            collection.addAll(addedMessages);
        }

        if (pendingMessages != null) {
            // Pending messages are inserted at index 0 in the order they were recorded, ahead of
            // everything else.
            collection.addAll(0, pendingMessages);
        }
    }

    // ==================== 气泡效果 ====================

    public final void updateBubbleEffect(ViewHolder holder, int position) {
        // position here is already a data index, not an adapter position that counts headers.
        UiMessage msg = mDataList.get(position);
        View bubble = holder.getView(R.id.rc_layout);
        if (msg == null || bubble == null) return;

        // 开启模糊时，接收的消息气泡被禁用并做模糊处理；发送的消息始终正常显示。
        if (blurReceived && msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            // A disabled view does not perform clicks, so the blurred bubble cannot be tapped.
            bubble.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+：用 RenderEffect 做高斯模糊。
                bubble.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.MIRROR));
            } else {
                // 低版本：叠加前景 drawable 遮挡内容。
                Drawable blurDrawable = AppCompatResources.getDrawable(
                        holder.getContext(), R.drawable.dynamic_msg_bubble_blur_overlay);
                if (blurDrawable != null) {
                    bubble.setForeground(blurDrawable);
                }
            }
        } else {
            // Holders are recycled, so this branch must undo both the disabled state and whichever
            // blur an earlier bind applied; otherwise a sent or unblurred row could keep a blurred
            // bubble.
            bubble.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                bubble.setRenderEffect(null);
            } else if (bubble.getForeground() != null) {
                bubble.setForeground(null);
            }
        }
    }

    // ==================== 徽章 ====================

    public final void updateAuthBadge(ViewHolder holder, int position) {
        ImageView leftBadge = holder.getView(R.id.dynamic_msg_auth_badge_left);
        ImageView rightBadge = holder.getView(R.id.dynamic_msg_auth_badge_right);
        // If either badge view is missing from this row's layout, nothing is changed.
        if (leftBadge == null || rightBadge == null) {
            return;
        }

        // Both badges are hidden first so a recycled holder never keeps a badge from an earlier
        // message; the rest of the method shows at most one of them.
        leftBadge.setVisibility(View.GONE);
        rightBadge.setVisibility(View.GONE);

        UiMessage message = mDataList.get(position);
        if (message == null || message.getMessage() == null || message.getMessage().getMessageDirection() == null) {
            return;
        }

        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // A sent message uses the right portrait and right badge, a received one the left pair; a
        // badge is shown only beside a portrait that is visible.
        View portrait = holder.getView(isSend ? R.id.rc_right_portrait : R.id.rc_left_portrait);
        ImageView badge = isSend ? rightBadge : leftBadge;
        if (portrait == null || portrait.getVisibility() != View.VISIBLE) {
            return;
        }

        UserInfo userInfo = message.getUserInfo();
        if (userInfo == null) {
            return;
        }

        // The badge appears only when the converted user info reports isAuth; isKeFu then chooses
        // which of the two icons it shows.
        RongUserInfoEx userEx = RongUserInfoEx.convert(userInfo);
        if (userEx == null || !userEx.isAuth()) {
            return;
        }

        badge.setVisibility(View.VISIBLE);
        if (userEx.isKeFu()) {
            badge.setImageResource(R.drawable.icon_dynamic_msg_badge_kefu);
        } else {
            badge.setImageResource(R.drawable.icon_dynamic_msg_badge_auth);
        }
    }

    // ==================== 公共绑定方法 ====================

    public final void bindHeader(ViewHolder holder, int position, int adapterPosition) {
        // The second argument is the data index and the third the raw adapter position, which
        // still counts header rows; both are passed on. With no helper, the risk tip view is
        // hidden.
        if (headerHelper != null) {
            headerHelper.bindRiskTip(holder, mDataList.get(position), position, adapterPosition);
        } else {
            holder.setVisible(R.id.risk_tip, false);
        }
    }

    public final void bindBubble(ViewHolder holder, int position) {
        // The whole data list is passed along with this row; with no processor, the swipe
        // container is hidden.
        if (bubbleHelper != null) {
            bubbleHelper.processMessage(holder, mDataList.get(position), position, mDataList);
        } else {
            holder.setVisible(R.id.dynamic_msg_swipe_container, false);
        }
    }


    /**
     * Acts only on messages that appendMessage added; any other message is ignored.
     */
    public void removeAddedMessage(UiMessage message) {
        if (addedMessages == null) {
            return;
        }

        int index = addedMessages.indexOf(message);
        if (index < 0) {
            return;
        }

        if (removedMessages == null) {
            removedMessages = new ArrayList<>();
        }

        // Recording the message here keeps it out of later data reloads, because mergeMessages
        // strips removed messages from each batch.
        removedMessages.add(message);
        addedMessages.remove(index);
        remove(message);
        notifyDataSetChanged();
    }

    /**
     * 设置是否模糊显示接收到的消息，状态变化时刷新所有接收消息。
     */
    public void setBlurReceived(boolean blur) {
        // Only received messages are flagged with setChange(true) before the full refresh; when
        // the value does not change, nothing happens.
        boolean changed = this.blurReceived != blur;
        this.blurReceived = blur;
        if (changed) {
            for (UiMessage m : this.mDataList) {
                if (m != null && m.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    m.setChange(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setBubbleEnabled(boolean enabled) {
        // Only enabling triggers a refresh; after disabling, rows show the new state the next time
        // they are bound.
        bubbleHelper.setEnabled(enabled);
        if (enabled) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void setDataCollection(List collection) {
        // The merge must run before the base adapter takes the list, so local messages appear in
        // the same update.
        mergeMessages(collection);
        super.setDataCollection(collection);
    }

    public void setListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Example: with one header, position 3 maps to mDataList index 2. Header rows and
        // positions past the data give an index out of range and keep only what the base class
        // bound.
        int adapterPosition = position - this.getHeadersCount();
        if (mDataList == null || mDataList.isEmpty() || adapterPosition < 0 || adapterPosition >= mDataList.size()) {
            return;
        }

        updateAuthBadge(holder, adapterPosition);
        bindBubble(holder, adapterPosition);
        bindHeader(holder, adapterPosition, position);
        updateBubbleEffect(holder, adapterPosition);
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // getBindingAdapterPosition returns NO_POSITION (-1) for a holder that is no longer bound,
        // and that case is skipped. Example: with one header, positions up to 4 (data index 3)
        // trigger a load and position 5 does not; header rows also trigger it because their index
        // is negative.
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position - getHeadersCount() > 3) {
            return;
        }

        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
