/*
 * Shows a web page in a bottom sheet capped at 80% of the app screen height, loading url only
 * after the sheet has finished showing. onCreate configures the NestedWebView with a user agent, a
 * JsBridge exposed to page scripts, and web and chrome clients. It also makes a touch that starts
 * on the drag handle call setScrollableOnce(false) on the WebView. The show methods store the URL,
 * then build or reuse an XPopup wrapper around this view, and onDestroy tears the WebView down
 * before the base cleanup.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.NestedWebView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 从底部上升一个H5的弹窗
 */
public class WebBottomDialog extends BottomPopupView {
    public NestedWebView webView;
    public String url;
    public ImageView dragHandle;
    public BasePopupView webPopup;
    /**
     * If this is null or empty, onCreate falls back to a fixed agent string.
     */
    public String userAgent;

    public WebBottomDialog(@NonNull Activity context) {
        super(context);
    }
    public WebBottomDialog(@NonNull Activity context,String userAgent) {
        super(context);
        this.userAgent = userAgent;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_web_bottom;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 80% of ScreenUtils.getAppScreenHeight(), truncated: 2000 gives 1600.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }

    /**
     * Hook for subclasses to supply their own bridge; returning null, as here, makes onCreate
     * build a default JsBridge from the activity.
     */
    public JsBridge createJsBridge(@NonNull WebView webView) {
        return null;
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        // Loading waits until showing is done, so url must be set before show; each show reloads
        // the current url.
        webView.loadUrl(url);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = findViewById(R.id.web_view);
        dragHandle = findViewById(R.id.drag_handle);
        webView.setRound(8);

        if(TextUtils.isEmpty(userAgent)){
            userAgent = " sampleapp_examplecom_anzhuo_2.7.6";
        }

        //设置浏览器背景色
        webView.setBackgroundColor(ContextCompat.getColor(getContext(),
                R.color.app_bg));
        WebViewUtils.configureWebView(webView,userAgent);

        JsBridge jsBridge = createJsBridge(webView);
        if (jsBridge == null) {
            // The cast holds because both constructors take an Activity.
            jsBridge = new JsBridge((Activity) getContext(), webView);
        }
        jsBridge.setDialog(this);
        // Page scripts reach the bridge object under the name jiuyi.
        webView.addJavascriptInterface(jsBridge, "jiuyi");
        webView.setWebViewClient(new AppWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() );


        dragHandle.setOnTouchListener((view, event) -> onDragTouch(view, event));

    }
    public final boolean onDragTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN acts; later events of the same gesture pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            webView.setScrollableOnce(false); // 阻止网页滚动
        }
        return false; // 让事件继续传递给其他处理器
    }
    @Override
    public void onDestroy() {
        // The WebView is torn down before the base onDestroy runs.
        WebViewUtils.destroyWebView(webView);
        super.onDestroy();
    }

    /**
     * 跳转到H5界面
     */
    public void showWebPopup(String url, XPopupCallback popupCallback) {
        this.url = url;
        // The wrapper is built on the first show and cached, so the callback and keyboard options
        // of that first call stay; later calls only change url before showing again.
        // showWebPopupUnbounded shares this same field.
        if (webPopup == null) {
            webPopup = new XPopup.Builder( getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.app_bg))
                    .moveUpToKeyboard(true)
                    .autoFocusEditText(false)
                    .setPopupCallback(popupCallback)
                    .asCustom(this);
        }
        webPopup.show();
    }

    /**
     * 跳转到H5界面
     */
    public void showWebPopupUnbounded(String url, XPopupCallback popupCallback) {
        this.url = url;
        if (webPopup == null) {
            // Same cache as showWebPopup, but the sheet is not moved up for the keyboard and soft
            // input is not opened automatically.
            webPopup = new XPopup.Builder( getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.app_bg))
                    .moveUpToKeyboard(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .setPopupCallback(popupCallback)
                    .asCustom(this);
        }
        webPopup.show();
    }
    /**
     * 跳转到H5界面
     */
    public void showWebPopupDismissible(String url) {
        this.url = url;
        // Builds a fresh wrapper on every call without storing it in webPopup, and destroys the
        // view on dismiss.
        new XPopup.Builder( getContext())
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.app_bg))
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .asCustom(this)
                .show();
    }

    public void showPop(String url) {
        // Shows with no callback, through the cached wrapper.
        showWebPopup(url,null);
    }

}
