/*
 * An in-app banner that slides down from the top to preview an incoming RongIM message while the
 * app is in the foreground. showNotificationWithOptions filters each message through isSuppressed
 * and isIgnoreMessage. It then either refreshes the banner already showing on the same top
 * activity, or creates a new one and records the activity and banner in static soft references.
 * bindContent fills in the avatar, name and summary, and wires a tap to onClick, which dismisses
 * and opens a chat or a screen chosen from the system push extra. Every show or refresh restarts a
 * 7-second auto-dismiss timer, and onDestroy disposes it and clears the statics if they still
 * point at this banner.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.punch.PunchInHelper;
import app.punch.UserSession;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.databinding.DialogGlobalNotificationBinding;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.ConversationActivity;
import com.syravio.im.DoNotDisturbManager;
import com.syravio.im.PunchInActivity;
import com.syravio.module.ronyun.RongSystemPushExtra;
import com.syravio.module.ronyun.RongUserInfoEx;
import com.syravio.user.DynamicDetailsActivity;
import com.lxj.xpopup.core.PositionPopupView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import app.common.SessionHelper;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.lxj.xpopup.enums.PopupAnimation;
import io.reactivex.rxjava3.core.Observable;

public class GlobalNotificationDialog extends PositionPopupView {
    /**
     * Tracks the current activity; it is always set together with dialogRef in
     * showNotificationWithOptions and cleared together with it in onDestroy. It is a raw type, so
     * reads need a cast.
     */
    public static SoftReference activityRef;
    public static SoftReference dialogRef;
    public DialogGlobalNotificationBinding binding;
    /**
     * Stays null with the context-only constructor unless setMessage runs first, in which case
     * onCreate dismisses at once.
     */
    public Message message;
    /**
     * The auto-dismiss timer; startCountdown disposes any earlier one, so at most one is live
     * through it.
     */
    public Disposable countdown;

    public GlobalNotificationDialog(Context context, Message message) {
        super(context);
        this.message = message;
    }
    public GlobalNotificationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_global_notification;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public Drawable getBackground() {
        return super.getBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogGlobalNotificationBinding.bind(getPopupImplView());
        // Without a message there is nothing to show, so the banner closes before binding.
        if (message == null) {
            dismiss();
            return;
        }
        bindContent(message);
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        // The timer starts after the show animation, so the 7 seconds count from when the banner
        // is fully visible.
        startCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending timer from dismissing a destroyed view.
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
        // Identity check: a newer banner may have replaced the statics, and clearing them here
        // would then lose track of it.
        if (dialogRef != null && dialogRef.get() == this) {
            activityRef = null;
            dialogRef = null;
        }
    }

    /**
     * Dismisses first, then routes the tap. PRIVATE opens a chat with the sender. SYSTEM without
     * an extra opens the system conversation. Otherwise the extra decides: types 1, 2 and 3 open
     * post details, a full-screen web page or the punch-in screen; any other type opens the system
     * conversation only when isClickEvent is set. An unparsable extra, or any other conversation
     * type, only dismisses.
     */
    public final void onClick(Message message, String conversationTitle, View view) {
        dismiss();
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, message.getSenderUserId(), conversationTitle);
        } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            if (message.getContent() == null || TextUtils.isEmpty(message.getContent().getExtra())) {
                RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.SYSTEM, message.getSenderUserId(), conversationTitle);
                return;
            }
            RongSystemPushExtra extra = RongSystemPushExtra.parseJson(message.getContent().getExtra());
            if (extra == null) return;
            if (extra.getTypes() == 1) {//帖子
                Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("rlitem", extra.getHt_id());
                intent.putExtra("hfid", extra.getHf_id());
                getContext().startActivity(intent);
            } else if (extra.getTypes() == 2) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("URL", extra.getTourl());
                intent.putExtra("isFullScreen", true);
                intent.putExtra("customUA", " mypagecenter_withoutnav_gz91com_anzhuo_2.7.6");
                getContext().startActivity(intent);
            } else if (extra.getTypes() == 3) {//打卡
                Intent intent = new Intent(getContext(), PunchInActivity.class);
                getContext().startActivity(intent);
            } else if (extra.isClickEvent()) {
                RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.SYSTEM, message.getSenderUserId(), conversationTitle);
            }
        }
    }

    /**
     * Target of the timer, so it skips dismiss when the banner is no longer shown, for example
     * after a tap already closed it.
     */
    public final void dismissIfShowing() {
        if (isShow()) {
            dismiss();
        }
    }

    public final void bindContent(Message message) {
        if (binding != null) {
            // Prefers the user info carried in the content and falls back to the IM SDK cache by
            // sender id; it can still end up null.
            UserInfo userInfo = message.getContent().getUserInfo();
            if (userInfo == null) {
                userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            }
            RongUserInfoEx userInfoEx = RongUserInfoEx.convert(userInfo);
            String sex = (userInfoEx == null) ? null : userInfoEx.getSex();
            // A default avatar chosen by sex, used as the placeholder, the error image, and the
            // image when there is no user info.
            int avatar = SessionHelper.getRoleLabelRes(sex);
            if (userInfo != null) {
                Glide.with(this)
                        .load(userInfo.getPortraitUri())
                        .placeholder(avatar)
                        .error(avatar)
                        .circleCrop()
                        .into(binding.avatar);
            } else {
                binding.avatar.setImageResource(avatar);
            }
            String title;
            // Recalled messages show a fixed recall string instead of a summary of their content.
            if (message.getContent() instanceof RecallNotificationMessage) {
                title = IMCenter.getInstance().getContext().getString(R.string.rc_msg_has_been_recalled);
            } else {
                title = RongConfigCenter.conversationConfig().getMessageSummary(getContext(), message.getContent()).toString();
            }
            if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                binding.subtitle.setText(userInfo == null ? "示例" : userInfo.getName());
                binding.confirm.setText("");
                binding.title.setText(title);

                // The action label is set when the extra is missing or marks a click event, and
                // blank otherwise; onClick still opens screens for types 1 to 3 either way.
                if (message.getContent() == null || TextUtils.isEmpty(message.getContent().getExtra())) {
                    binding.cancel.setText("查看");
                } else {
                    RongSystemPushExtra extra = RongSystemPushExtra.parseJson(message.getContent().getExtra());
                    if (extra != null && extra.isClickEvent()) {
                        binding.cancel.setText("查看");
                    } else {
                        binding.cancel.setText("");
                    }
                }
            } else {
                binding.subtitle.setText(userInfo == null ? "有人" : userInfo.getName());
                binding.confirm.setText("私聊了你");
                binding.cancel.setText("回复");
                binding.title.setText(title);
            }
            String targetName = userInfo == null ? null : userInfo.getName();
            // The listener is replaced on each bind, so after a refresh a tap acts on the newest
            // message and name.
            binding.getRoot().setOnClickListener(view -> onClick(message, targetName, view));
            if (message.getContent() != null
                    && !TextUtils.isEmpty(message.getContent().getExtra())) {
                RongSystemPushExtra extra = RongSystemPushExtra.parseJson(message.getContent().getExtra());
                // A punch-in extra with auto equal to 1 starts automatic punch-in as a side effect
                // of binding, and does so again on each refresh carrying such a message.
                if (extra != null && extra.getTypes() == 3&&extra.getAuto()==1) {//打卡
                    PunchInHelper.getInstance().startAutoPunch();
                }
            }
        }
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Disposes the previous timer, so each refresh extends the display to 7 seconds from the
     * latest message. The timer runs on the io scheduler but completes on the main thread, because
     * dismissing touches views.
     */
    public final void startCountdown() {
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
        countdown = Observable.timer(7L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnComplete(this::dismissIfShowing)
                .subscribe();
    }

    /**
     * True means do not show. A null activity or message is always suppressed. Private messages,
     * and system messages whose extra asks for the conversation list, are suppressed on
     * ConversationActivity and on MainActivity at tab index 2. Other system messages are never
     * suppressed here; for example, a SYSTEM message with no extra on ConversationActivity yields
     * false.
     */
    public static boolean isSuppressed(Activity activity, Message message) {
        if (activity == null || message == null) return true;
        boolean isRuleMessage = true;
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            isRuleMessage = false;
            if (message.getContent() != null
                    && !TextUtils.isEmpty(message.getContent().getExtra())) {
                RongSystemPushExtra extra = RongSystemPushExtra.parseJson(message.getContent().getExtra());
                if (extra != null && extra.isShowConversationList()) {
                    isRuleMessage = true;
                }
            }
        }

        if (activity instanceof ConversationActivity) return isRuleMessage;
        return activity instanceof MainActivity
                && ((MainActivity) activity).getCurrentItem() == 2&&isRuleMessage;
    }

    /**
     * Returns true as soon as any rule below rejects the message. A positive left, or a set
     * hasPackage or offline flag, always rejects; showNotification passes 0, false and false, so
     * only the later checks apply there.
     */
    public static boolean isIgnoreMessage(Message message, int left, boolean hasPackage, boolean offline) {
        Timber.d("isIgnoreMessage : left:" + left + " hasPackage:" + hasPackage + " offline:" + offline);
        if (message == null || message.getContent() == null) return true;
        if (left > 0 || hasPackage || offline) {
            return true;
        }
        if (message.getMessageConfig() != null && message.getMessageConfig().isDisableNotification()) {
            return true;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        // Both low bits of the content class's flag must be set: flag 1 gives 1 & 3 = 1 and is
        // ignored, while flag 3 passes. Classes without the annotation pass this check.
        if (tag != null && (tag.flag() & 3) != 3) return true;

        // An interceptor registered in the app's notification config can veto the banner.
        boolean isIgnoredByApp = RongConfigCenter.notificationConfig().getInterceptor() != null
                && RongConfigCenter.notificationConfig().getInterceptor()
                .isNotificationIntercepted(message);
        if (isIgnoredByApp) return true;

        if (message.getConversationType() != Conversation.ConversationType.PRIVATE
                && message.getConversationType() != Conversation.ConversationType.SYSTEM) return true;

        // Messages sent by the signed-in user's own id are never announced.
        if (TextUtils.equals(message.getSenderUserId(), UserSession.getInstance().getUserId()))
            return true;

        if (message.getReceivedStatus() != null && message.getReceivedStatus().isRead()) return true;

        if (message.getObjectName() != null && message.getObjectName().startsWith("RC:Chatroom"))
            return true;

        if (DoNotDisturbManager.getInstance().isDndMessage(message)) return true;
        return false;
    }


    /**
     * True only when both references are still alive, the stored activity is the same instance,
     * and the banner is created and visible. Garbage collection clearing a soft reference makes
     * this false.
     */
    public static boolean isShowingFor(Activity activity) {
        return activityRef != null && dialogRef != null && activityRef.get() == activity && dialogRef.get() != null
                && ((GlobalNotificationDialog)dialogRef.get()).isCreated && ((GlobalNotificationDialog)dialogRef.get()).isShow();
    }

    public static void showNotification(Message message) {
        showNotificationWithOptions(message, 0, false, false);
    }


    public static void showNotificationWithOptions(Message message, int left, boolean hasPackage, boolean offline) {
        // Nothing is shown while the app is in the background; the banner attaches to the top
        // activity.
        if (!AppUtils.isAppForeground()) return;
        Activity activity = ActivityUtils.getTopActivity();
        if (isSuppressed(activity, message)
                || isIgnoreMessage(message, left, hasPackage, offline)) return;

        // Reuse path: the new message is stored, the timer restarts and the views are rebound,
        // without creating another popup.
        if (isShowingFor(activity)) {
            ((GlobalNotificationDialog)dialogRef.get()).setMessage(message);
            ((GlobalNotificationDialog)dialogRef.get()).startCountdown();
            ((GlobalNotificationDialog)dialogRef.get()).bindContent(message);
            return;
        }
        try {
            // The statics are set before show so later calls can find this banner. Any exception
            // while building or showing is only logged, and the statics keep pointing at it.
            GlobalNotificationDialog dialog = new GlobalNotificationDialog(activity, message);
            activityRef = new SoftReference<>(activity);
            dialogRef = new SoftReference<>(dialog);
            // Placed just below the status bar with no dim, no outside dismissal, and
            // click-through plus touch-through, so the screen underneath keeps working.
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .isDestroyOnDismiss(true)
                    .offsetY(BarUtils.getStatusBarHeight())
                    .isCenterHorizontal(true)
                    .isLightStatusBar(!SessionHelper.isDarkMode())
                    .dismissOnTouchOutside(false)
                    .isClickThrough(true)
                    .isTouchThrough(true)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(dialog)
                    .show();
        } catch (Exception e) {
            Timber.e(e);
        }

    }
}
