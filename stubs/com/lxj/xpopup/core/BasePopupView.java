// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup is not served by the registry): a popup is a
// view laid over the current activity's decor view; show() adds it, dismiss() animates it out and removes it.
package com.lxj.xpopup.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /**
     * XPopup's dialog window, set by show(). This stand-in always shows popups inside the activity's view, so its
     * dialog is never shown (what is done to its window changes nothing): it finds the popup's views and dismisses the popup.
     */
    public Dialog dialog;
    protected boolean isCreated;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissWithRunnable;
    private boolean downOutside;
    private final Runnable dismissTask = this::dismiss;
    private final Runnable afterShowTask = this::finishShow;
    private final Runnable afterDismissTask = this::finishDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        if (getInnerLayoutId() > 0) LayoutInflater.from(context).inflate(getInnerLayoutId(), this, true);
    }

    /** Layout inflated into the popup itself. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** The popup's own layout, inflated into the container of the popup kind. */
    public int getImplLayoutId() {
        return 0;
    }

    /** The box that holds the popup's content; touches beyond it are outside the popup. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The popup's own layout: the first child of the content box, as in XPopup. */
    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : content;
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The window the popup stands in: the activity's, as this stand-in never shows its dialog. */
    public Window getHostWindow() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    /** Focuses the view and opens the soft keyboard for it. */
    protected void showSoftInput(View focusView) {
        KeyboardUtils.showSoftInput(focusView);
    }

    public int getAnimationDuration() {
        return popupInfo != null && popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : XPopup.getAnimationDuration();
    }

    public int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    public int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    public int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    public int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Animates the popup's content in and out instead of the popupAnimation; null for none. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** How this kind of popup comes in when the builder set no popupAnimation. */
    protected PopupAnimation getPopupAnimation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Where the popup stands in the decor view; full screen unless a kind says otherwise. */
    protected FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || getParent() != null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        handler.removeCallbacks(afterDismissTask);
        popupStatus = PopupStatus.Showing;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, createLayoutParams());
        if (dialog == null) dialog = new HostDialog(activity);
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            if (popupInfo.isDarkTheme) applyDarkTheme();
            else applyLightTheme();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        post(() -> {
            if (popupStatus != PopupStatus.Showing) return;
            doShowAnimation();
            doAfterShow();
        });
        return this;
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        clearFocus();
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        doDismissAnimation();
        doAfterDismiss();
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(dismissTask, Math.max(delay, 0));
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    /** Closes the keyboard first if it is open, then dismisses. */
    public void smartDismiss() {
        KeyboardUtils.hideSoftInput(this);
        dismiss();
    }

    protected void doShowAnimation() {
        animateShadow(true);
        animateContent(true);
    }

    protected void doDismissAnimation() {
        animateShadow(false);
        animateContent(false);
    }

    /** Marks the popup shown once the show animation has had its time. */
    public void doAfterShow() {
        handler.removeCallbacks(afterShowTask);
        handler.postDelayed(afterShowTask, getAnimationDuration());
    }

    private void finishShow() {
        if (popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        EditText editText = popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput ? firstEditText(this) : null;
        if (editText != null) {
            editText.requestFocus();
            if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(editText);
        }
    }

    /** Removes the popup once the dismiss animation has had its time. */
    public void doAfterDismiss() {
        KeyboardUtils.hideSoftInput(this);
        handler.removeCallbacks(afterShowTask);
        handler.removeCallbacks(afterDismissTask);
        handler.postDelayed(afterDismissTask, getAnimationDuration());
    }

    private void finishDismiss() {
        if (popupStatus != PopupStatus.Dismissing) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable runnable = dismissWithRunnable;
        dismissWithRunnable = null;
        if (runnable != null) runnable.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Frees what the popup holds; called after dismiss when isDestroyOnDismiss is set. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        onDestroy();
        if (popupInfo != null) {
            popupInfo.atView = null;
            popupInfo.xPopupCallback = null;
        }
    }

    protected void initPopupContent() {
    }

    public void onCreate() {
    }

    /** Colours for the light theme (isDarkTheme off); called once, after onCreate. */
    public void applyLightTheme() {
    }

    public void applyDarkTheme() {
    }

    public void beforeShow() {
    }

    public void onShow() {
    }

    public void beforeDismiss() {
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    public void onKeyboardHeightChange(int height) {
    }

    /** True when the popup has handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    private void animateShadow(boolean show) {
        if (!Boolean.TRUE.equals(popupInfo.hasShadowBg) && !Boolean.TRUE.equals(popupInfo.hasBlurBg)) return;
        int color = popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : XPopup.getShadowBgColor();
        ValueAnimator animator = show ? ValueAnimator.ofArgb(0, color) : ValueAnimator.ofArgb(color, 0);
        animator.addUpdateListener(a -> setBackgroundColor((Integer) a.getAnimatedValue()));
        animator.setDuration(getAnimationDuration()).start();
    }

    private void animateContent(boolean show) {
        View content = getPopupContentView();
        PopupAnimator animator = getPopupAnimator();
        if (animator != null) {
            if (show) animator.animateShow();
            else animator.animateDismiss();
            return;
        }
        PopupAnimation animation = getPopupAnimation();
        if (content == null || animation == PopupAnimation.NoAnimation) return;
        int w = getResources().getDisplayMetrics().widthPixels, h = getResources().getDisplayMetrics().heightPixels;
        float dx = animation == PopupAnimation.TranslateFromLeft ? -w : animation == PopupAnimation.TranslateFromRight ? w : 0;
        float dy = animation == PopupAnimation.TranslateFromTop ? -h : animation == PopupAnimation.TranslateFromBottom ? h : 0;
        float alpha = animation == PopupAnimation.ScaleAlphaFromCenter ? 0f : 1f;
        float scale = animation == PopupAnimation.ScaleAlphaFromCenter ? 0.85f : 1f;
        if (show) {
            content.setTranslationX(dx);
            content.setTranslationY(dy);
            content.setAlpha(alpha);
            content.setScaleX(scale);
            content.setScaleY(scale);
            dx = dy = 0;
            alpha = scale = 1f;
        }
        content.animate().translationX(dx).translationY(dy).alpha(alpha).scaleX(scale).scaleY(scale)
                .setDuration(getAnimationDuration()).start();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed()
                    && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))
                    && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null) return super.onTouchEvent(event);
        View content = getPopupContentView();
        Rect rect = new Rect();
        boolean outside = content == null || !content.getGlobalVisibleRect(rect)
                || !rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (popupInfo.notDismissWhenTouchInside != null) {
            for (Rect r : popupInfo.notDismissWhenTouchInside) {
                if (r.contains((int) event.getRawX(), (int) event.getRawY())) outside = false;
            }
        }
        boolean through = popupInfo.isClickThrough || popupInfo.isTouchThrough;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) downOutside = outside;
        if (outside && (through ? action == MotionEvent.ACTION_DOWN : action == MotionEvent.ACTION_UP && downOutside)
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return !(outside && through);
    }

    private class HostDialog extends Dialog {
        HostDialog(Activity activity) {
            super(activity);
        }

        @Override
        public <T extends View> T findViewById(int id) {
            return BasePopupView.this.findViewById(id);
        }

        @Override
        public boolean isShowing() {
            return isShow();
        }

        @Override
        public void dismiss() {
            BasePopupView.this.dismiss();
        }
    }

    /** Holds a popup kind's content, kept within the popup's maximum width and height. */
    protected class ContentBox extends FrameLayout {
        public ContentBox(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxW = getMaxWidth(), maxH = getMaxHeight();
            if (maxW > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxW) widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.getMode(widthMeasureSpec));
            if (maxH > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxH) heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.getMode(heightMeasureSpec));
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** Adds a content box to this popup and inflates getImplLayoutId() into it. */
    protected ContentBox addContentBox(int width, int height, int gravity) {
        ContentBox box = new ContentBox(getContext());
        addView(box, new FrameLayout.LayoutParams(width, height, gravity));
        return box;
    }

    protected void inflateImpl(ViewGroup box) {
        if (getImplLayoutId() > 0 && box.getChildCount() == 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, true);
        ViewGroup.LayoutParams lp = box.getLayoutParams();
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        if (getPopupHeight() > 0) lp.height = getPopupHeight();
        box.setLayoutParams(lp);
    }
}
