/*
 * Shows a bottom sheet with a WebView that loads a job-sending page built from the session user's
 * mobile number and the target user id. onCreate binds the layout and sets up the WebView. It
 * registers a JsBridge2 for page scripts and sends file-chooser requests through the held
 * fragment. beforeShow loads the page; it needs the binding that onCreate sets. Bridge events
 * reach the optional listener through a wrapper, and onDestroy tears the WebView down before the
 * popup finishes destroying.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.punch.UserSession;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogChatSendJobBinding;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JsBridge2;
import com.syravio.webview.WebJsListener;
import com.syravio.webview.WebViewUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.lang.ref.SoftReference;

import timber.log.Timber;

public class ChatSendJobDialog extends BottomPopupView {

    /**
     * Null until onCreate binds the popup view, so beforeShow and onDestroy check it before
     * touching the WebView.
     */
    public @Nullable DialogChatSendJobBinding binding;

    public String toUserId;
    /**
     * Held softly, so get() can return null once the reference is cleared; the bridge and the file
     * chooser receive whatever get() returns when they are called.
     */
    public SoftReference<Fragment> fragmentRef;

    public @Nullable WebJsListener listener;

    /**
     * Leaves toUserId, fragmentRef and listener null; only the three-argument constructor fills
     * them.
     */
    public ChatSendJobDialog(@NonNull Context context) {
        super(context);
    }

    public ChatSendJobDialog(String toUserId, Fragment fragment, @Nullable WebJsListener listener) {
        super(fragment.getContext());
        this.toUserId = toUserId;
        this.fragmentRef = new SoftReference<>(fragment);
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // The URL is rebuilt on every show from the current session mobile and toUserId, so each
        // reopening reloads the page.
        if (binding != null)
            binding.webView.loadUrl("https://m.gz91.com/appmsg/sendjob/mobile/" + UserSession.getInstance().getMobile() + "/touser_id/" + toUserId);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_send_job;
    }

    @Override
    public int getMaxHeight() {
        // Height is capped at 0.8 of ScreenUtils.getAppScreenHeight(). For example, 2000 gives 1600.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }

    /**
     * Wraps the caller's listener so a null listener is tolerated. onChangyongyu events are dropped here.
     */
    public final JsBridge2 createJsBridge(WebView webView) {
        JsBridge2 jsBridge2 = new JsBridge2(fragmentRef.get(), webView, toUserId);
        jsBridge2.setDialog(this);
        // The wrapper reads the listener field when each event fires, so a listener assigned after
        // the bridge is built still receives onAction and onJobsToHt.
        jsBridge2.setListener(new WebJsListener() {
            @Override
            public void onAction() {
                if (listener != null) listener.onAction();
            }

            @Override
            public void onChangyongyu(String taskJson) {
            }

            @Override
            public void onJobsToHt(String json) {
                if (listener != null) listener.onJobsToHt(json);
            }
        });
        return jsBridge2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogChatSendJobBinding.bind(getPopupImplView());

        binding.titleView.setOnClickListener(this::onCloseClick);

        binding.webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_gray2));

        String userAgentSuffix = " gz91com_anzhuo_jobsim";
        WebViewUtils.configureWebView(binding.webView, userAgentSuffix);

        // Registered before beforeShow loads the page, so the page's scripts can reach the bridge
        // under the JavaScript name jiuyi.
        binding.webView.addJavascriptInterface(createJsBridge(binding.webView), "jiuyi");

        binding.webView.setWebViewClient(new AppWebViewClient());

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // 文件选择
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView the app owns the callback, so FileChooserHelper
                // must complete it (with a result or null) before another chooser can open.
                FileChooserHelper.getInstance().startFromFragment(fragmentRef.get(), webView, callback, params);
                return true;
            }
        };
        binding.webView.setWebChromeClient(chromeClient);

    }

    @Override
    public void onDestroy() {
        Timber.e("onDestroy");
        if (binding != null) {
            // The WebView is destroyed before super.onDestroy so its resources go while the
            // binding still references it.
            WebViewUtils.destroyWebView(binding.webView);
        }
        super.onDestroy();
    }
}
