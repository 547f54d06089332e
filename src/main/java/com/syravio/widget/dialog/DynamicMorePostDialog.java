/*
 * Shows a post's extra content in a web view inside a bottom sheet that can sit half open or be
 * dragged to full height. showMorePanel stores the post and a navigation parameter, builds the
 * XPopup wrapper on the first call and shows it. doAfterShow then loads the post's more_url with
 * that parameter each time the sheet appears. Touches on the drag handle and drags short of full
 * height call setScrollableOnce(false) on the web view. Lifting a finger while the sheet is not at
 * full height scrolls the page back to the top, and onDestroy tears the web view down.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.module.post.DynamicsTo;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.NestedWebView;
import com.syravio.widget.xpopup.CustomSmartDragLayout;
import com.syravio.widget.xpopup.TwoDragBottomPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class DynamicMorePostDialog extends TwoDragBottomPopupView {
    public ImageView dragIcon;
    public AppCompatImageView collapseIcon;
    public View headerView;
    public NestedWebView webView;
    public DynamicsTo dynamics;
    public String navParam;
    public DynamicMorePostDialog(Activity activity) {
        super(activity);
    }
    public BasePopupView popup;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_more_post;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = findViewById(R.id.web_view);
        dragIcon = findViewById(R.id.iv_drag);
        collapseIcon = findViewById(R.id.img_close);
        headerView = findViewById(R.id.view_close_expand);

        webView.setRound(8);
        webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dialogBackground));

        WebViewUtils.configureWebView(webView);
        // The cast requires the context to be the Activity passed to the constructor, and the
        // bridge is exposed to page scripts under the name jiuyi.
        JsBridge jsBridge = new JsBridge((Activity) getContext(), webView);
        jsBridge.setDialog(this.dialog);
        webView.addJavascriptInterface(jsBridge, "jiuyi");
        webView.setWebViewClient(new AppWebViewClient());

        collapseIcon.setOnClickListener(this::onCloseClick);
        headerView.setOnClickListener(this::onMaskClick);
        dragIcon.setOnTouchListener(this::onTouch);
        bottomPopupContainer.setShowDragListener(this::onDragChanged);
        webView.setActionUpEvent(this::onActionUp);
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        // The parameter is appended with &n=, so more_url must already carry a query string, and
        // showMorePanel must have set dynamics before the sheet is shown.
        webView.loadUrl(dynamics.getMore_url() + "&n=" + navParam);
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Visibility is reset to the half-open look, so a later show starts with the drag handle
        // rather than the collapse controls.
        collapseIcon.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        dragIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class runs its own teardown.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onMaskClick(View view) {
        dismiss();
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            webView.setScrollableOnce(false);
        }
        // Returning false leaves the event unconsumed, so it still reaches the other touch
        // handling.
        return false;
    }

    public final void onDragChanged(int type) {
        if (type == CustomSmartDragLayout.HALF) {
            collapseIcon.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
            dragIcon.setVisibility(View.VISIBLE);
        } else {
            collapseIcon.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            dragIcon.setVisibility(View.GONE);
        }
    }

    public final void onActionUp() {
        // At full height the page keeps its scroll position; in any other state, lifting a finger
        // returns it to the top.
        if (bottomPopupContainer.getShowTwoDragType() == CustomSmartDragLayout.FULL) return;
        webView.scrollTo(0, 0);
    }

    public void showMorePanel(DynamicsTo dynamics, String navParam) {
        this.dynamics = dynamics;
        this.navParam = navParam;

        if(popup == null) {
            popup = new XPopup.Builder(getContext()).navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                    .hasShadowBg(Boolean.FALSE).enableDrag(false).isViewMode(true).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
                            super.onDrag(popupView, value, percent, upOrLeft);
                            // Any drag short of full height, meaning percent below 1, calls
                            // setScrollableOnce(false) on the web view.
                            if (percent < 1) {
                                webView.setScrollableOnce(false);
                            }
                        }
                    }).asCustom(this);
        }
        popup.show();
    }
}
