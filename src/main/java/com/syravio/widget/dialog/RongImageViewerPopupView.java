/*
 * Extends the library's image viewer so that its page list holds chat Message objects and stays in
 * step with deletions and recalls. setMessage must be called before the popup builds its content,
 * because it records the starting message, its ids and its conversation. initPopupContent then
 * seeds the list with that single message and installs internalPageListener before the pages are
 * created. Each page change updates currentMessageId, asks loadMoreMessages for neighbours at
 * either end, and then forwards to any caller-supplied pageListener. IMCenter listeners are added
 * in onShow and removed in onDismiss. A delete or recall of another page removes it from the list,
 * a recall of the current page shows a confirm popup that closes the viewer, and an emptied list
 * dismisses the viewer.
 */
package com.syravio.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.lxj.xpopup.core.ImageViewerPopupView;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

/**
 * 融云图片查看器弹窗
 * 使用 OnRecallMessageListener 和 addMessageEventListener 监听消息事件
 */
public class RongImageViewerPopupView extends ImageViewerPopupView {

    public Message message;
    public String targetId = null;
    /**
     * currentMessageId follows the visible page, while firstMessageId keeps the id the viewer
     * opened on; doDismissAnimation compares the two.
     */
    public int currentMessageId, firstMessageId;
    public boolean initialized = false;
    public Conversation.ConversationType conversationType;
    /**
     * pageListener is the caller's callback, stored here by the overridden
     * setSrcViewUpdateListener; internalPageListener is the one the base class actually receives.
     */
    public OnSrcViewUpdateListener pageListener, internalPageListener;

    public RongImageViewerPopupView(@NonNull Context context) {
        super(context);
        // Installed as srcViewUpdateListener in initPopupContent, so the list bookkeeping runs before pageListener is
        // told about a page change.
        internalPageListener = (popupView, position) -> onPageChanged(popupView, position);
    }

    /**
     * 消息撤回监听，通过 IMCenter.getInstance().addOnRecallMessageListener() 注册
     */
    public RongIMClient.OnRecallMessageListener recallListener =
            new RongIMClient.OnRecallMessageListener() {
                @Override
                public boolean onMessageRecalled(Message msg,
                                                 RecallNotificationMessage recallMsg) {
                    // Compares the recalled message's local id with the id of the visible page.
                    if (currentMessageId == msg.getMessageId()) {
                        // 被撤回的是当前正在查看的图片，关闭查看器
                        new XPopup.Builder(getContext())
                                .isDestroyOnDismiss(true)
                                .isRequestFocus(false)
                                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                                .asCustom(new JYConfirmPopupView(getContext(), "温馨提示",
                                        getContext().getString(R.string.pic_deleted),
                                        () -> dismiss()))
                                .show();
                    } else {
                        // 从列表中移除被撤回的消息
                        removeMessageById(msg.getMessageId());
                        // Removing the last remaining page leaves nothing to show, so the viewer
                        // closes.
                        if (urls.size() == 0) {
                            dismiss();
                        }
                    }
                    return false;
                }
            };

    /**
     * 消息事件监听（删除、撤回），通过 IMCenter.getInstance().addMessageEventListener() 注册
     */
    public BaseMessageEvent messageEventListener = new BaseMessageEvent() {
        @Override
        public void onDeleteMessage(DeleteEvent event) {
            RLog.d("PicturePagerActivity", "MessageDeleteEvent");
            // When the ids are null there is nothing to remove, and the empty-list check is
            // skipped as well.
            if (event.getMessageIds() != null) {
                // Each id is removed on its own; ids not found in the list leave it unchanged.
                for (int messageId : event.getMessageIds()) {
                    removeMessageById(messageId);
                }
                if (urls.size() == 0) {
                    dismiss();
                }
            }
        }

        @Override
        public void onRecallEvent(RecallEvent event) {
            // Same handling as the recall listener, for recalls delivered through the event
            // channel.
            if (currentMessageId == event.getMessageId()) {
                // 被撤回的是当前正在查看的图片，关闭查看器
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .isRequestFocus(false)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(new JYConfirmPopupView(getContext(), "温馨提示",
                                getContext().getString(R.string.pic_deleted),
                                () -> dismiss()))
                        .show();
            } else {
                removeMessageById(event.getMessageId());
                if (urls.size() == 0) {
                    dismiss();
                }
            }
        }
    };

    /**
     * 加载更多消息（当前为空实现）
     */
    public final void loadMoreMessages(int lastMsgId, RongCommonDefine.GetMessageDirection direction) {
    }

    /**
     * Out-of-range positions give null instead of throwing; items are cast to Message, relying on
     * the list holding messages.
     */
    public Message getMessageAt(int position) {
        if (position < 0 || position >= urls.size()) {
            return null;
        }
        return (Message) urls.get(position);
    }

    public final void initMessageList() {
        // Clearing first drops any urls set on the base viewer, so the list starts with exactly
        // the opened message.
        urls.clear();
        urls.add(message);
        // Loading neighbours is attempted only for plain image messages that are not
        // self-destructing.
        if (message.getContent() instanceof ImageMessage
                && !message.getContent().isDestruct()
                && !(message.getContent() instanceof ReferenceMessage)) {
            loadMoreMessages(firstMessageId, RongCommonDefine.GetMessageDirection.FRONT);
            loadMoreMessages(firstMessageId, RongCommonDefine.GetMessageDirection.BEHIND);
        }
    }

    public final void onPageChanged(ImageViewerPopupView popupView, int position) {
        // Guards against callbacks that come before the adapter exists, or with a position past a
        // list that shrank after removals.
        if (pager != null && pager.getAdapter() != null
                && urls.size() > 0 && position < urls.size()) {
            Object item = urls.get(position);
            if (item instanceof Message) {
                int id = ((Message) item).getMessageId();
                // Reaching either end asks for more messages in that direction. With a single
                // page, position 0 is also the last one, so only BEHIND is requested.
                if (position == urls.size() - 1) {
                    loadMoreMessages(id, RongCommonDefine.GetMessageDirection.BEHIND);
                } else if (position == 0) {
                    loadMoreMessages(id, RongCommonDefine.GetMessageDirection.FRONT);
                }
                currentMessageId = id;
            }
        }
        // The caller is notified of every page change, even when the guard above skipped the
        // bookkeeping.
        if (pageListener != null) {
            pageListener.onSrcViewUpdate(popupView, position);
        }
    }

    /**
     * 从消息列表中移除指定消息 ID 的消息
     */
    public final void removeMessageById(int messageId) {
        // Scans from the end and stops at the first match, so at most one entry is removed per
        // call; the adapter is refreshed so the pager drops that page.
        for (int i = urls.size() - 1; i >= 0; i--) {
            if (((Message) urls.get(i)).getMessageId() == messageId) {
                urls.remove(i);
                if (pager != null && pager.getAdapter() != null) {
                    pager.getAdapter().notifyDataSetChanged();
                }
                break;
            }
        }
    }

    public RongImageViewerPopupView setMessage(Message message) {
        this.message = message;
        conversationType = message.getConversationType();
        // Both ids start out equal, so a viewer closed without paging keeps its source-view
        // animation.
        firstMessageId = currentMessageId = message.getMessageId();
        targetId = message.getTargetId();
        initialized = true;
        return this;
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        if (this.popupInfo != null && !this.popupInfo.isViewMode
                && getActivity() != null && this.dialog != null) {
            // Undoes the bar changes made in doAfterShow, for popups shown as a dialog rather than
            // in view mode.
            ImmersionBar.destroy(getActivity(), this.dialog);
        }
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        if (this.popupInfo != null && !this.popupInfo.isViewMode
                && getActivity() != null && this.dialog != null) {
            // Hides the status bar and makes the navigation bar transparent while the viewer is
            // up.
            ImmersionBar.with(getActivity(), this.dialog)
                    .transparentNavigationBar()
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        }
    }

    @Override
    public void doDismissAnimation() {
        // 当前查看的消息已不是初始消息时清空 srcView
        if (firstMessageId != currentMessageId) {
            // After paging, the original thumbnail no longer matches the image shown, so the
            // dismiss animation runs without it.
            srcView = null;
        }
        super.doDismissAnimation();
    }

    @Override
    public void initPopupContent() {
        // 注册内部翻页回调
        srcViewUpdateListener = internalPageListener;
        // srcViewUpdateListener and the list must be ready before super.initPopupContent builds the pages.
        initMessageList();
        super.initPopupContent();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press so that closing always goes through dismiss, which leads to
        // listener removal in onDismiss.
        dismiss();
        return true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        IMCenter.getInstance().removeOnRecallMessageListener(recallListener);
        IMCenter.getInstance().removeMessageEventListener(messageEventListener);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Registered on each showing and removed in onDismiss, so events stop reaching a closed
        // viewer.
        IMCenter.getInstance().addMessageEventListener(messageEventListener);
        IMCenter.getInstance().addOnRecallMessageListener(recallListener);
    }

    @Override
    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener callback) {
        // Does not call super, so the base listener stays internalPageListener, which forwards
        // page changes to this callback.
        pageListener = callback;
        return this;
    }
}
