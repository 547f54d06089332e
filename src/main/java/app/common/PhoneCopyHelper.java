/*
 * Builds Balloon popups for phone numbers and copyable text, plus an image preview balloon for a
 * chat conversation. buildActionBalloon provides copy and call buttons. Copy reports 1 to the
 * ClickCallback and puts the number on the clipboard; call reports 0, strips dashes and spaces,
 * and dials. The show methods place a balloon above a TextView or, given a Rect, relative to the
 * root view. Dialing runs through dialIfPresent, dial and startDialIntent, and opens the system
 * dialer with a tel: URI instead of placing the call.
 */
package app.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.syravio.home.PhotoEditorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.syravio.R;

import app.util.ToastUtil;

import io.rong.imlib.model.Conversation;

import timber.log.Timber;

public abstract class PhoneCopyHelper {

    /**
     * Returns silently for a null context or a finished activity, and shows a toast for a null or
     * empty number.
     */
    public static void dial(String phone, Context context) {
        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && SessionHelper.isActivityGone((Activity) context)) {
            return;
        }
        if (phone == null || phone.isEmpty()) {
            Toast.makeText(context, "电话号码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Lower-casing only serves the prefix test: "TEL:123" is sent as "tel:123", while "123"
        // becomes "tel:123" built from the original string.
        String telUri = phone.toLowerCase();
        if (!telUri.startsWith("tel:")) {
            telUri = "tel:" + phone;
        }
        startDialIntent(context, telUri);
    }

    public static Balloon buildActionBalloon(final Context context, final String phone, final ClickCallback clickCallback) {
        // The layout popup_view_copy_and_call supplies the tv_copy and tv_call buttons looked up
        // below, and each button is wired only if it is found.
        final Balloon balloon = new Balloon.Builder(context).setWidth(Integer.MIN_VALUE).setHeight(Integer.MIN_VALUE).setLayout(R.layout.popup_view_copy_and_call).setBackgroundColorResource(R.color.balloonBg).setArrowSize(8).setArrowOrientation(ArrowOrientation.TOP).build();
        // copy button
        TextView copyView = balloon.getContentView().findViewById(R.id.tv_copy);
        // call button
        TextView callView = balloon.getContentView().findViewById(R.id.tv_call);
        if (copyView != null) {
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The balloon is dismissed before the callback hears 1 for copy and before the
                    // clipboard write.
                    balloon.dismiss();
                    if (clickCallback != null) {
                        clickCallback.onClick(1);
                    }
                    ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager != null) {
                        // The clip is labelled with the app name, and the toast shows only when a
                        // clipboard service exists.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(view.getContext().getText(R.string.app_name), phone));
                        ToastUtil.show("已复制");
                    }
                }
            });
        }
        if (callView != null) {
            callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    balloon.dismiss();
                    if (clickCallback != null) {
                        clickCallback.onClick(0);
                    }
                    // Dashes and spaces are stripped first, so "010-1234 5678" becomes
                    // "01012345678". A number made only of them ends up empty, and dialIfPresent
                    // drops it.
                    PhoneCopyHelper.dialIfPresent(phone.replace("-", "").replace(" ", ""), context);
                }
            });
        }
        return balloon;
    }

    /**
     * A single "copy" text balloon. Tapping it dismisses the balloon and puts text on the
     * clipboard, labelled with the app name.
     */
    public static Balloon buildCopyBalloon(final Context context, final String text) {
        final Balloon balloon = new Balloon.Builder(context).setText("复制").setTextSize(16.0f).setPaddingHorizontal(10).setPaddingVertical(6).setArrowSize(8).setBackgroundColorResource(R.color.balloonBg).setArrowOrientation(ArrowOrientation.TOP).build();
        balloon.setOnBalloonClickListener(new OnBalloonClickListener() {
            @Override
            public void onBalloonClick(View view) {
                balloon.dismiss();
                ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(view.getContext().getText(R.string.app_name), text));
                    ToastUtil.show("已复制");
                }
            }
        });
        return balloon;
    }

    /**
     * Unlike dial, a null or empty number returns without a toast.
     */
    public static void dialIfPresent(String phone, Context context) {
        if (phone == null || phone.length() <= 0) {
            return;
        }
        dial(phone, context);
    }

    /**
     * Any failure to start the DIAL activity, such as no app to handle it, is logged and shown as
     * a toast instead of being thrown.
     */
    public static void startDialIntent(Context context, String telUri) {
        try {
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(telUri)));
        } catch (Exception e) {
            Timber.e(e);
            Toast.makeText(context, "无法启动拨打电话！", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showActionBalloon(TextView textView, String phone, Rect rect) {
        // Uses the same placement with no ClickCallback.
        showActionBalloonWithCallback(textView, phone, rect, null);
    }

    /**
     * With no rect, the balloon sits above the text view. With a rect, it is anchored to the root
     * view at rect.top, and x is rect.centerX() minus half of ScreenUtils.getAppScreenWidth() and half the balloon's
     * measured width.
     */
    public static void showActionBalloonWithCallback(TextView textView, String phone, Rect rect, ClickCallback clickCallback) {
        Balloon balloon = buildActionBalloon(textView.getContext(), phone, clickCallback);
        if (rect == null) {
            balloon.showAlignTop(textView);
        } else {
            // Example: rect.centerX() of 300, screen width 1080 and balloon width 200 give x = 300
            // - 540 - 100 = -340, with y at rect.top.
            balloon.showAlignTop(textView.getRootView(), (rect.centerX() - (ScreenUtils.getAppScreenWidth() / 2)) - (balloon.getMeasuredWidth() / 2), rect.top);
        }
    }

    public static void showCopyBalloon(TextView textView, String text) {
        showCopyBalloonAt(textView, text, null);
    }

    public static void showCopyBalloonAt(final TextView textView, String text, Rect rect) {
        Balloon balloon = buildCopyBalloon(textView.getContext(), text);
        // Only the anchored form restores the text view's background to selector_item_copy_bg on
        // dismiss; the rect form leaves the background as it is.
        if (rect == null) {
            balloon.setOnBalloonDismissListener(new OnBalloonDismissListener() {
                @Override
                public void onBalloonDismiss() {
                    textView.setBackgroundResource(R.drawable.selector_item_copy_bg);
                }
            });
            balloon.showAlignTop(textView);
        } else {
            balloon.showAlignTop(textView.getRootView(), (rect.centerX() - (ScreenUtils.getAppScreenWidth() / 2)) - (balloon.getMeasuredWidth() / 2), rect.top);
        }
    }

    public static Balloon showMediaBalloon(Context context, LifecycleOwner lifecycleOwner, final View view, final String targetId, final Conversation.ConversationType conversationType, final LocalMedia localMedia) {
        // Dismisses itself after 10000 ms (10 s) or on click, ends with lifecycleOwner, and shows
        // an overlay that neither outside touches nor overlay clicks dismiss directly.
        final Balloon balloon = new Balloon.Builder(context).setWidth(Integer.MIN_VALUE).setHeight(Integer.MIN_VALUE).setLayout(R.layout.balloon_maybe_send_image).setBackgroundColorResource(R.color.lightOverBackground).setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR).setAutoDismissDuration(10000L).setDismissWhenClicked(true).setLifecycleOwner(lifecycleOwner).setIsVisibleOverlay(true).setDismissWhenTouchOutside(false).setDismissWhenOverlayClicked(false).build();
        balloon.setOnBalloonOverlayTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // An overlay touch hides the balloon body and forwards the event to the anchor's
                // root view, so the screen beneath still gets the gesture. The balloon is
                // dismissed when that gesture ends with up or cancel.
                balloon.getBodyWindow().getContentView().setVisibility(View.GONE);
                view.getRootView().dispatchTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    balloon.dismiss();
                    return true;
                }
                return true;
            }
        });
        AppCompatImageView appCompatImageView = balloon.getContentView().findViewById(com.syravio.R.id.image);
        // Without media or the image view, the balloon is returned but never shown.
        if (localMedia == null || appCompatImageView == null) {
            return balloon;
        }
        Glide.with(context).load(localMedia.getAvailablePath()).into(appCompatImageView);
        balloon.setOnBalloonClickListener(new OnBalloonClickListener() {
            @Override
            public void onBalloonClick(View v) {
                // Opens PhotoEditorActivity for the conversation with the media's path;
                // setDismissWhenClicked also closes the balloon.
                PhotoEditorActivity.launchForConversation(context, targetId, conversationType, localMedia.getAvailablePath());
            }
        });
        balloon.showAlignTop(view);
        return balloon;
    }

    /**
     * Receives 1 when copy is tapped and 0 when call is tapped in buildActionBalloon.
     */
    public interface ClickCallback {
        void onClick(int action);
    }
}
