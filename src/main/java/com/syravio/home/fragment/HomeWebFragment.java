/*
 * Hosts a home tab whose content is the web page at menu.getIsurl(), inside a pull-to-refresh
 * layout with a progress bar and a submenu strip. onCreateView inflates once and registers an
 * expiry for getCacheKey() in TimedFlagStore, and onViewCreated then configures the WebView
 * clients, a JavaScript bridge and the refresh listener. The page loads through fetchData on the
 * first onResume and through onFirstShow and pull-to-refresh. Later resumes clear the cache and
 * reload when the timed flag is consumed, and go back from the error page once the network is
 * connected. File chooser requests go to FileChooserHelper and its result returns through
 * onActivityResult.
 */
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
import com.syravio.databinding.FramentHomeWebBinding;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.DefaultRefreshHeader;

import java.util.List;

import timber.log.Timber;

public class HomeWebFragment extends BaseHomeContentFragment {
    public FramentHomeWebBinding binding;
    public View rootView = null;
    /**
     * Checked and reset in onPageFinished, so the history is cleared only once, after the next
     * page has finished loading.
     */
    public boolean clearHistoryPending = false;

    public AppWebViewClient webViewClient = new AppWebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            // Starts the progress bar; onProgressChanged then feeds it the load percentage.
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

    public HomeWebFragment() {
    }

    private void initWebView() {
        binding.webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        //config webview
        WebViewUtils.configureWebView(binding.webView, " dynamic_examplecom_anzhuo_2.7.6");
        binding.webView.setWebViewClient(webViewClient);
        // Exposes JsBridge to page scripts under the name "jiuyi", bound to this fragment and its
        // WebView.
        binding.webView.addJavascriptInterface(new JsBridge(this, binding.webView), "jiuyi");
        //WebChromeClient
        WebChromeClient webChromeClient = new WebChromeClient() {

            // 配置权限 （在WebChromeClient中实现）
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only when isMenuOrigin matches; retain is false, so the
                // decision is not remembered and each request asks again.
                callback.invoke(origin, isMenuOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            //当WebView进度改变时更新窗口进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress updates after isFinish() reports true are ignored, so the binding is
                // not touched during teardown.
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
                // FileChooserHelper keeps filePathCallback and completes it from the result that
                // onActivityResult forwards.
                FileChooserHelper.getInstance().startFromFragment(HomeWebFragment.this, webView, filePathCallback, fileChooserParams);
                // 必须返回 true，表示自己接管了文件选择过程
                return true;
            }


        };
        binding.webView.setWebChromeClient(webChromeClient);
        // Only pull-to-refresh is used; load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));


    }


    /**
     * Compares scheme and host case-insensitively and ports exactly. Example: a menu URL with
     * scheme https, host h and no port against origin https with host H gives ports -1 and -1, so
     * true; an origin with an explicit port 8080 gives false. A null menu, origin or menu URL
     * always gives false.
     */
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
        if (binding != null) {
            // Back goes one step back in web history only when there is history and the current
            // page is not the error page; all other cases fall through to the superclass.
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
            // After loading, the flag for getCacheKey() is consumed, the same call onResume uses
            // to decide on a clear-cache reload.
            binding.webView.loadUrl(menu.getIsurl());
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

    @Override
    public void setSubmenus(List submenus) {
        super.setSubmenus(submenus);
        if (binding != null) {
            // Before onCreateView the binding is null, so the list is only stored by the
            // superclass; onResume pushes it to the view again.
            binding.homeSubmenuViewAd.setData(this.submenus);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is closed at once rather than after the load; the progress bar shows
        // the page loading.
        binding.refreshLayout.finishRefresh();
        binding.webView.scrollTo(0, 0);
        if (menu != null) {
            binding.webView.loadUrl(menu.getIsurl());
        }
        // The flag is consumed even when no menu is set and nothing is loaded.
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
        // Same view caching as the search fragment; the expiry for getCacheKey() is registered
        // only on the first inflation, with HOME_CACHE_EXPIRE_MS.
        if (rootView == null) {
            binding = FramentHomeWebBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            mContext = getActivity();
            TimedFlagStore.getInstance().setExpiry(getCacheKey(), HOME_CACHE_EXPIRE_MS);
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
            // The WebView is destroyed before the superclass tears the fragment down.
            WebViewUtils.destroyWebView(binding.webView);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads the page; isDataInitiated keeps later resumes from loading it
        // again this way.
        if (!isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
        // 检查定时标记，标记过期后刷新
        if (TimedFlagStore.getInstance().consume(getCacheKey())) {
            // clearCache(true) also removes cached files on disk before the current page is
            // reloaded.
            binding.webView.clearCache(true);
            binding.webView.reload();
        }
        // 检查是否在错误页面（无网络），有网络时返回可用页面
        if (WebViewUtils.isErrorPageUrl(binding.webView.getUrl())) {
            // Returns to the page before the error page only once a connection exists; otherwise
            // the error page stays.
            if (NetworkUtils.isConnected()) {
                binding.webView.goBack();
            }
        }
        // Submenu data is reapplied on every resume.
        binding.homeSubmenuViewAd.setData(this.submenus);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, including when the cached rootView is reused, so clients,
        // bridge and refresh listener are set again on the same WebView.
        initWebView();
    }

    public HomeWebFragment(NumberTo.MenuBean menu) {
        super(menu);
    }
}
