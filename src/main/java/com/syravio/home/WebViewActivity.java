/*
 * Hosts one web page in an in-app browser screen. The start address comes from the intent, and the
 * WebView gets an optional user agent, a JavaScript bridge, a chrome client for progress and
 * title, and the page client held in webClient. The url field is the screen's idea of its start
 * page. The back key, swipe-back and the back button all go through handleBack, which compares the
 * WebView's position with url to decide whether to step back or close. Events from elsewhere can
 * replace url and load a new page, and returns from payment or file-picker screens are handled in
 * onResume and onActivityResult.
 */
package com.syravio.home;

import com.lxj.xpopup.XPopup;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityWebviewBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.WebLoginParam;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JYWebView;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;
import com.syravio.widget.dialog.ShareUrlDialog;

import ui.slideback.SlideDirection;

import app.common.ClickThrottle;

import app.api.ApiClient;
import app.api.JobApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity {
    public ActivityWebviewBinding binding;
    /**
     * Start page address, set from the intent extra and replaced by the reload and web-login
     * events. handleBack, handleWalletReturn and onPageStarted compare the live page against it,
     * so changing it moves what counts as the first page.
     */
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Adjusts the content height while the soft keyboard is shown, so input fields inside the
        // page stay reachable.
        KeyboardUtils.fixAndroidBug5497(this);
        // Must run before initView, which reads url for the preview content and the first load.
        parseIntentUrl();
        binding.rootLayout.setFitsSystemWindows(true);
        binding.toolbarLayout.setVisibility(View.VISIBLE);
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.default_window_bg));

        initView();
        // All three toolbar buttons share onStartClick, which tells them apart by view id.
        binding.backImage.setOnClickListener(this::onStartClick);
        binding.closeImage.setOnClickListener(this::onStartClick);
        binding.moreImage.setOnClickListener(this::onStartClick);
    }

    // 被回收的时候销毁
    @Override
    public void onDestroy() {
        // Releases the WebView before the base class tears down the activity.
        WebViewUtils.destroyWebView(binding.webView);
        super.onDestroy();
    }

    /**
     * 解析intent中的url参数
     *
     */
    private void parseIntentUrl() {
        if (getIntent() == null) {
            return;
        }
        // With no intent, url stays null, and handleBack then closes the screen directly.
        url = getIntent().getStringExtra("URL");
    }

    private void initView() {
        // When the view has preview content for this address, it shows it as the title until the
        // page reports its own title.
        String preContent = binding.webView.getPreContent(url);
        if (!TextUtils.isEmpty(preContent)) {
            binding.titleText.setText(preContent);
        }
        String customUA = null;
        String tmpUA = getIntent().getStringExtra("customUA");
        if (!TextUtils.isEmpty(tmpUA)) {
            // Two marker prefixes are stripped, e.g. "withoutnav_Foo" becomes "Foo". With no
            // extra, a null user agent is passed to configureWebView.
            tmpUA = tmpUA.replaceAll("withoutnav_", "");
            tmpUA = tmpUA.replaceAll("mypagecenter_", "");
            customUA = tmpUA;
        }
        WebViewUtils.configureWebView(binding.webView, customUA);
        binding.webView.setWebViewClient(webClient);
        // The bridge is exposed to page scripts under the name "jiuyi". It also supplies the
        // amount that applyWithdrawal sends.
        binding.webView.addJavascriptInterface(new JsBridge(this, binding.webView), "jiuyi");

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can still arrive while the activity is finishing, and the bar
                // is left untouched then.
                if (isFinish()) {
                    return;
                }
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (binding.titleText != null) {
                    binding.titleText.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(final WebView webView,
                                             final ValueCallback<Uri[]> filePathCallback,
                                             final FileChooserParams fileChooserParams) {
                // Returning true hands the callback to the helper, which must complete it. The
                // picked files come back through onActivityResult.
                FileChooserHelper.getInstance().startFromActivity(WebViewActivity.this, webView, filePathCallback, fileChooserParams);
                return true;
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
        // When a preview page is shown, the real address is not loaded here. onPageFinished loads
        // it once the view reports that the original URL is needed.
        if (!binding.webView.isShowPrePage()) {
            binding.webView.loadUrl(url);
        }
        binding.progressBar.startProgress();
    }

    /**
     * Shows the close button only when the WebView has history to go back to. Shows the more
     * (share) button only when the finished page's address starts with the job-detail prefix; a
     * null address hides it.
     */
    public final void updateVisibility(boolean canGoBack, String url) {
        if (binding == null) {
            return;
        }
        binding.closeImage.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        boolean isDetailPage = url != null && url.startsWith("https://m.jobsite.example/gzhao/detail/");
        binding.moreImage.setVisibility(isDetailPage ? View.VISIBLE : View.GONE);
    }

    /**
     * This field initialiser runs before onCreate. Its callbacks read url only when pages load, by
     * which time parseIntentUrl has set it.
     */
    public AppWebViewClient webClient = new AppWebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
            Timber.i("当前加载的url:%s", pageUrl);
            updateVisibility(webView.canGoBack(), pageUrl);
            if (webView instanceof JYWebView) {
                JYWebView jyWebView = (JYWebView) webView;
                // Second step of the preview flow started in initView: after the preview page
                // finishes, the intent's address is loaded.
                if (jyWebView.isNeedLoadOriginalUrl()) {
                    webView.loadUrl(url);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (view != null) {
                // Here url is the parameter, so the field is reached through WebViewActivity.this.
                // A page counts as first when there is no history or it is the start address.
                // Swipe-back is allowed only on such a page, and never on the job index page.
                boolean isFirstPage = !view.canGoBack() || TextUtils.equals(url, WebViewActivity.this.url);
                setSwipeBackDirection(isFirstPage && !WebViewUtils.isJobIndexUrl(url) //首页允许左滑返回 其他不能左滑返回
                        ? SlideDirection.RIGHT : SlideDirection.NO);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so it follows the same rules as the toolbar back button
        // and swipe-back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The checks run in order. A missing view or start address closes the screen, and the wallet
     * rules get the first say. Being back at the start address closes the screen instead of
     * stepping into older history. Otherwise the WebView steps back, unless the current page is an
     * error page or has no history, in which case the screen closes.
     */
    private void handleBack() {
        if (binding.webView == null || url == null) {
            finish();
            return;
        }
        if (handleWalletReturn()) {
            Timber.d("钱包返回处理");
            return;
        }
        if (TextUtils.equals(url, binding.webView.getOriginalUrl())) {
            finish();
            return;
        }
        if (!WebViewUtils.isErrorPageUrl(binding.webView.getUrl()) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        finish();
    }

    /**
     * Returns true when it has handled back. A page carrying the return-to-pay keyword is replaced
     * by the start address. When the start address is one of the two wallet pages, back closes the
     * screen from any page except the pay page. Requires url to be non-null, which handleBack
     * checks first.
     */
    private boolean handleWalletReturn() {
        String currentUrl = binding.webView.getUrl();
        if (currentUrl != null && currentUrl.contains("return_mypay")) {
            binding.webView.loadUrl(url);
            return true;
        }
        if (url.contains("app.jobsite.example/index/epurse/index/user_id/") || url.contains("app.jobsite.example/index/epurse/myqianbao/user_id/")) {
            if (binding.webView.getUrl() == null || !binding.webView.getUrl().contains("app.jobsite.example/index/epurse/mypay")) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSupportSlideBack() {
        return true;
    }

    @Override
    public boolean isCompat35EdgeToEdgeStatusBar() {
        return true;
    }

    @Override
    public void onSlideBackSuccess() {
        super.onSlideBackSuccess();
        // A completed swipe behaves like the back key.
        handleBack();
    }

    public void onStartClick(View v) {
        // Repeated taps on the same view within the throttle window are dropped.
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        if (v.getId() == R.id.image_return) {
            handleBack();
        } else if (v.getId() == R.id.iv_close) {
            // Hides the keyboard before closing, so it does not stay up over the previous screen.
            KeyboardUtils.hideSoftInput(this);
            finish();
        } else if (v.getId() == R.id.iv_share) {
            // Shares the page currently shown, not the start address.
            String webViewUrl = binding.webView.getUrl();
            String title = binding.webView.getTitle();
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(ContextCompat.getColor(this, R.color.pop_over))
                    .asCustom(new ShareUrlDialog(this, title, webViewUrl))
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Timber.i("resultCode==" + resultCode + intent);
        // Forwards every result to the file chooser helper, which completes the pending callback
        // from onShowFileChooser.
        FileChooserHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onEventMainThread(Event event) {
        switch (event.getCode()) {
            // 微信授权返回的code
            case EventCode.USER_WX_CODE:
                // The authorization code carried by the event starts the withdrawal. An empty code
                // returns before the base handler sees the event.
                String code = String.valueOf(event.getData());
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                Timber.i("EventCode.USER_WX_CODE:%s", code);
                applyWithdrawal(code);
                break;
            // 加载指定页面，无数据时加载首页
            case EventCode.RELOAD_WEB_PAGE:
                String data = (String) event.getData();
                if (TextUtils.isEmpty(data)) {
                    // With no data, the fixed home page becomes the new start address, so back
                    // from it closes the screen.
                    url = "https://m.jobsite.example/homeandroid.html";
                } else {
                    url = data;
                }
                binding.webView.loadUrl(url);
                break;
            // 网页发起的登录成功：打开网页要继续的地址，没有时重新加载当前页
            case EventCode.WEB_AUTH_LOGIN_SUCCESS:
                WebLoginParam loginParam = (WebLoginParam) event.getData();
                if (loginParam != null && !TextUtils.isEmpty(loginParam.getUrl())) {
                    // The login target becomes the new start address. Without a target, the
                    // current page reloads.
                    url = loginParam.getUrl();
                    binding.webView.loadUrl(url);
                } else {
                    binding.webView.reload();
                }
                break;
        }
        // Runs after every handled case except the empty-code return.
        super.onEventMainThread(event);
    }

    /**
     * 调用接口申请提现到微信
     *
     */
    public final void applyWithdrawal(String weixinCode) {
        // Sends the token, the code and the amount held by the bridge asynchronously; the result
        // arrives in the callback below.
        JobApi jobApi = ApiClient.createService(JobApi.class);
        Call<MessageTo<Void>> call = jobApi.withdrawToWeixin(mUserHelper.getToken(), weixinCode, JsBridge.getWithdrawAmount());
        call.enqueue(new Callback<MessageTo<Void>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Void>> call, @NonNull Throwable t) {
                showToast("提现申请失败");
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<Void>> call, @NonNull Response<MessageTo<Void>> response) {
                // The response can arrive after the screen has closed, and binding is not touched
                // then.
                if (isFinish()) {
                    return;
                }
                // Only a body whose code is 200 counts as success, which opens the cash-record
                // page. Both paths show the server's message.
                if (response.body() != null && response.body().getCode() == 200) {
                    showToastByResponseMsg(response);
                    binding.webView.loadUrl("https://app.jobsite.example/index/epurse/cashrecord");
                } else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the screen, the original URL of the current page picks at most one of
        // three actions.
        String checkNewUrl = null;
        if (binding.webView != null) {
            checkNewUrl = binding.webView.getOriginalUrl();
        }
        if (binding.webView != null && !TextUtils.isEmpty(checkNewUrl)) {
            // Pages carrying the "etables" keyword reload, unless they are under the payment
            // gateway's path.
            if (!checkNewUrl.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/") && checkNewUrl.contains("etables")) {
                //重新加载
                binding.webView.reload();
            } else if (checkNewUrl.contains("alipay") && !checkNewUrl.contains("https://app.jobsite.example/index/returnalipay")) {
                // A payment page other than its return page steps three entries back in history.
                binding.webView.goBackOrForward(-3);
            } else if (checkNewUrl.contains("https://per.jobsite.example/returnalipaypoint")
                    || checkNewUrl.contains("https://vip.jobsite.example/returnalipay")
                    || checkNewUrl.contains("https://per.jobsite.example/returnalipaypay")
                    || checkNewUrl.contains("https://app.jobsite.example/index/epurse/myqianbao")
                    || checkNewUrl.contains("https://app.jobsite.example/index/epurse/index/user_id/")
            ) {
                // Known payment-return and wallet pages are loaded again so they show fresh state.
                binding.webView.loadUrl(checkNewUrl);
            }
        }
    }
}
