package com.syravio.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import app.common.TimedFlagStore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.syravio.R;
import com.syravio.databinding.FramentDynamicWebBinding;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.DynamicUnreadTo;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.DefaultRefreshHeader;

import timber.log.Timber;

/**
 * Dynamic 顶级 H5 栏目
 **/
public class DynamicWebFragment extends BaseDynamicContentFragment {

    public FramentDynamicWebBinding binding;
    public View rootView = null;
    /**
     * When set, history is cleared once the next page finishes, so the page just loaded stays as
     * the only entry.
     */
    public boolean clearHistoryPending = false;

    public AppWebViewClient webViewClient = new AppWebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            binding.updateProgress.start();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (clearHistoryPending) {
                clearHistoryPending = false;
                binding.webView.clearHistory();

            }
        }
    };

    public DynamicWebFragment() {
    }

    private void initWebView() {
        binding.webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        //config webview
        WebViewUtils.configureWebView(binding.webView, " dynamic_examplecom_anzhuo_2.7.6");
        binding.webView.setWebViewClient(webViewClient);
        // Page scripts reach the bridge under the name "jiuyi", so renaming it breaks pages that
        // call it.
        binding.webView.addJavascriptInterface(new JsBridge(this, binding.webView), "jiuyi");
        //WebChromeClient
        WebChromeClient webChromeClient = new WebChromeClient() {

            // 配置权限 （在WebChromeClient中实现）
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only to the menu page's origin. Passing false for retain
                // means the page is asked again on each request.
                callback.invoke(origin, isMenuOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            //当WebView进度改变时更新窗口进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can still arrive after the fragment has finished.
                if (isFinish()) return;
                binding.updateProgress.setProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);

            }

            //获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Timber.i("官网加载的网址为===：%s", binding.webView.getOriginalUrl());
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Because this returns true, the helper must deliver a result to filePathCallback,
                // and onActivityResult forwards that result to it.
                FileChooserHelper.getInstance().startFromFragment(DynamicWebFragment.this, webView, filePathCallback, fileChooserParams);
                // 必须返回 true，表示自己接管了文件选择过程
                return true;
            }


        };
        binding.webView.setWebChromeClient(webChromeClient);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));


    }


    private boolean isMenuOrigin(String origin) {
        if (menu == null || origin == null || menu.getIsurl() == null) return false;
        Uri page = Uri.parse(menu.getIsurl());
        Uri request = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(request.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(request.getHost())
                && page.getPort() == request.getPort();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history except on the error page. In every other case the key
        // falls through to super.
        if (binding != null) {
            if (binding.webView.canGoBack()) {
                if (!WebViewUtils.isErrorPageUrl(binding.webView.getUrl())) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.webView.goBack();
                        return true;
                    }
                }
            }
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        if (binding != null && menu != null) {
            binding.webView.scrollTo(0, 0);
            binding.webView.loadUrl(menu.getIsurl());
            // The timed flag is consumed right after this load, so onResume does not clear the
            // cache and reload again straight away.
            TimedFlagStore.getInstance().consume(getCacheKey());
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (binding != null && menu != null) {
            binding.webView.scrollTo(0, 0);
        }
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        // The pull spinner closes at once, and the load itself shows on the progress bar.
        binding.refreshLayout.finishRefresh();
        binding.webView.scrollTo(0, 0);
        if (menu != null) {
            binding.webView.loadUrl(menu.getIsurl());
        }
        // The flag is consumed even when there is no menu, as after the no-argument constructor.
        TimedFlagStore.getInstance().consume(getCacheKey());
    }


    @Override
    public void fetchData() {
        super.fetchData();
        if (menu != null) {
            binding.webView.loadUrl(menu.getIsurl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("resultCode==" + resultCode + data);
        FileChooserHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            binding = FramentDynamicWebBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            mContext = getActivity();
            // The expiry is set only when the view is first inflated, not when the kept view is
            // returned again.
            TimedFlagStore.getInstance().setExpiry(getCacheKey(), REFRESH_INTERVAL);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        if (binding != null) {
            // The WebView is destroyed before super.onDestroy().
            WebViewUtils.destroyWebView(binding.webView);
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case EventCode.SET_RELSASE_REFRESH:
                binding.webView.scrollTo(0, 0);
                binding.webView.loadUrl(menu.getIsurl());
                break;
            case EventCode.SET_UNREAD_COMMENTS:
                // For this code the event data must be a DynamicUnreadTo. For example, hfrs 3
                // shows "您有3条未读回复", and 0 or less hides the label.
                DynamicUnreadTo numberTo = (DynamicUnreadTo) event.getData();
                int hfrs = numberTo.getHfrs();
                final String text = "您有" + hfrs + "条未读回复";
                if (hfrs > 0) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(text);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // fetchData runs only on the first resume. After that, reloads come from the timed flag,
        // refresh or events.
        if (!isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
        // 检查定时标记，标记过期后刷新
        if (TimedFlagStore.getInstance().consume(getCacheKey())) {
            // Passing true also deletes the WebView's disk cache before the reload.
            binding.webView.clearCache(true);
            binding.webView.reload();
        }
        // 检查是否在错误页面（无网络），有网络时返回可用页面
        if (WebViewUtils.isErrorPageUrl(binding.webView.getUrl())) {
            if (NetworkUtils.isConnected()) {
                binding.webView.goBack();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs each time a view is created, including when onCreateView returns the kept
        // root, so this setup may repeat on the same WebView.
        initWebView();
    }

    /**
     * The no-argument constructor is what the framework uses when it recreates the fragment. It
     * leaves menu null, and the null checks above cover that case.
     */
    public DynamicWebFragment(NumberTo.MenuBean menu) {
        super(menu);
    }
}
