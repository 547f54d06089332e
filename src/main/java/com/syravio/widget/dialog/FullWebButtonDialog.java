/*
 * A draggable bottom sheet that hosts a NestedWebView with a JavaScript bridge and loads the URL
 * given to showPop once the show animation finishes. CustomSmartDragLayout reports whether the
 * sheet is at HALF or another height, and the drag listener swaps the header controls to match.
 * Touch and drag hooks turn off web scrolling for a gesture, so the gesture moves the sheet
 * instead of the page. Each showPop builds a fresh wrapper that destroys the view on dismiss, so
 * onDestroy also tears down the web view.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.NestedWebView;
import com.syravio.widget.xpopup.CustomSmartDragLayout;
import com.syravio.widget.xpopup.TwoDragBottomPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class FullWebButtonDialog extends TwoDragBottomPopupView {
    public NestedWebView webView;
    /**
     * Set by showPop before showing and read in doAfterShow, so loading waits until the sheet is
     * on screen.
     */
    public String url;
    public ImageView closeIcon;
    public View toolbar;
    public AppCompatImageView fullscreenIcon;

    public FullWebButtonDialog(Activity context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_more_post;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = findViewById(R.id.web_view);
        closeIcon = findViewById(R.id.close_icon);
        fullscreenIcon = findViewById(R.id.fullscreen_icon);
        toolbar = findViewById(R.id.toolbar);

        webView.setRound(8);
        webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dialogBackground));
        WebViewUtils.configureWebView(webView);

        // The Activity cast holds because the constructor only accepts an Activity. Pages reach
        // the bridge through the global name given to addJavascriptInterface.
        JsBridge jsBridge = new JsBridge((Activity) getContext(), webView);
        jsBridge.setDialog(this.dialog);
        webView.addJavascriptInterface(jsBridge, "jiuyi");
        webView.setWebViewClient(new AppWebViewClient());
        // Both the fullscreen icon and the toolbar simply dismiss, whatever their names suggest.
        fullscreenIcon.setOnClickListener(this::onBackClick);
        toolbar.setOnClickListener(this::onCloseClick);
        // Returning false from the touch handler lets normal click handling continue. On
        // ACTION_DOWN it blocks web scrolling once, so the gesture drags the sheet.
        closeIcon.setOnTouchListener(this::onWebTouch);
        bottomPopupContainer.setShowDragListener(this::onDragStateChanged);
        webView.setActionUpEvent(this::resetScroll);
    }

    /**
     * Runs on each action-up reported by the web view. Unless the sheet is FULL, the page jumps
     * back to the top, so a partly open sheet always shows the start of the page.
     */
    private void resetScroll() {
        if (bottomPopupContainer.getShowTwoDragType() != CustomSmartDragLayout.FULL) {
            webView.scrollTo(0, 0);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private boolean onWebTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            webView.setScrollableOnce(false);
        }
        return false;
    }

    /**
     * HALF shows only the close icon; every other state shows the fullscreen icon and toolbar and
     * hides the close icon.
     */
    private void onDragStateChanged(int state) {
        if (state == CustomSmartDragLayout.HALF) {
            fullscreenIcon.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            fullscreenIcon.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Because the sheet is built with isDestroyOnDismiss, this runs after every dismiss and
        // frees the web view before the base teardown.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }


    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Puts the header back into its HALF-state look before the closing animation runs.
        fullscreenIcon.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        webView.loadUrl(url);
    }

    /**
     * Builds a new popup on every call. The navigation bar takes the sheet's background color, and
     * isThreeDrag enables the multi-stage drag.
     */
    public void showPop(String url) {
        this.url = url;
        new XPopup.Builder(getContext())
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .isThreeDrag(true)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void onDrag(BasePopupView basePopupView, int scrollOffset, float percent, boolean rightSlide) {
                        super.onDrag(basePopupView, scrollOffset, percent, rightSlide);
                        // Any percent below 1.0 means the sheet is not fully open, so web
                        // scrolling is blocked for the next gesture; at exactly 1.0 it is left
                        // alone.
                        if (percent < 1.0f) {
                            webView.setScrollableOnce(false);
                        }
                    }
                })
                .asCustom(this)
                .show();
    }
}
