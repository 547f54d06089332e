/*
 * Hosts a WebView that loads the URL passed in the launching Intent and shows a toolbar with the
 * page title and load progress. Back presses, slide-back gestures and the back/close buttons all
 * go through one back-handling routine. The WebViewClient callbacks keep the close button and the
 * slide direction in step with the WebView history. The chrome client feeds progress, title and
 * file-input requests, and file choices are completed through onActivityResult. EventBus events
 * can reload the page or close it after a payment, and a static resume counter closes the screen
 * and posts a payment-completed event on the second resume.
 */
package com.syravio.home;

import org.greenrobot.eventbus.EventBus;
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

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityWebviewBinding;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.FileChooserHelper;
import com.syravio.webview.JsBridge;
import com.syravio.webview.WebViewUtils;

import ui.slideback.SlideDirection;

import timber.log.Timber;

public class PaymentWebViewActivity extends BaseActivity {
    @Override
    public boolean isCompat35EdgeToEdgeStatusBar() {
        return true;
    }

    @Override
    public boolean isSupportSlideBack() {
        return true;
    }

    public ActivityWebviewBinding binding;

    public String url;
    public String rank;

    // 统计 onResume 次数，所有实例共享，第二次进入时关闭页面
    public static int count;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("resultCode=="+resultCode+""+data);
        // Forwards the result so the helper can hand the picked files to the callback it stored in
        // onShowFileChooser.
        FileChooserHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Applies the library workaround so the content area adjusts when the soft keyboard opens.
        KeyboardUtils.fixAndroidBug5497(this);
        // Must run before initView, which loads the url field read here.
        readIntentExtras();
        binding.rootLayout.setFitsSystemWindows(true);


        binding.toolbarLayout.setVisibility(View.VISIBLE);

        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        initView();

        // Both buttons share onStartClick, which decides by view id.
        binding.backImage.setOnClickListener(this::onStartClick);
        binding.closeImage.setOnClickListener(this::onStartClick);
    }

    public AppWebViewClient webViewClient = new AppWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The close button is shown only while the WebView has history to go back through.
            setBackButtonVisible(view.canGoBack());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (view != null) {
                // On the first load canGoBack is false, so atOriginal is true and swiping right is
                // allowed unless the page is the job index. After moving to another URL, canGoBack
                // is true and the URLs differ, so the slide is disabled and back goes through
                // handleBack instead.
                boolean atOriginal = !view.canGoBack() || TextUtils.equals(url, PaymentWebViewActivity.this.url);
                boolean atIndexPage = WebViewUtils.isJobIndexUrl(url);
                setSwipeBackDirection((atOriginal && !atIndexPage) ? SlideDirection.RIGHT : SlideDirection.NO);
            }
        }
    };

    private void initView() {
        String customUserAgent = null;
        String intentUA = getIntent().getStringExtra("customUA");

        if (!TextUtils.isEmpty(intentUA)) {
            // Strips these markers from the extra before it is used as the user agent; without the
            // extra, null is passed on.
            customUserAgent = intentUA
                    .replaceAll("withoutnav_", "")
                    .replaceAll("mypagecenter_", "");
        }

        WebViewUtils.configureWebView(binding.webView, customUserAgent);

        binding.webView.setWebViewClient(webViewClient);

        binding.webView.loadUrl(url);
        binding.progressBar.start();

        Timber.i("webview加载的url%s", url);

        // 添加JavaScript接口
        binding.webView.addJavascriptInterface(new JsBridge(this, binding.webView), "jiuyi");

        // 设置WebChromeClient
        WebChromeClient webChromeClient = new WebChromeClient() {
            // 加载进度变化回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Skips progress updates once isFinish() reports true.
                if (isFinish()) return;

                binding.progressBar.setProgress(newProgress);
            }

            // 页面标题变化回调
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (binding.titleText != null) {
                    binding.titleText.setText(title);
                }
            }

            /**
             * 处理网页中 <input type="file"> 标签触发的文件选择
             * 系统会调用此方法来获取用户选择的文件
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
                FileChooserHelper.getInstance().startFromActivity(PaymentWebViewActivity.this, webView, filePathCallback, fileChooserParams);
                // Returning true takes ownership of filePathCallback, which is completed later via
                // onActivityResult.
                return true;
            }
        };

        binding.webView.setWebChromeClient(webChromeClient);
    }

    public final void setBackButtonVisible(boolean visible) {
        // Guards against callbacks that arrive while binding is still unset.
        if (binding == null) return;
        binding.closeImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onStartClick(View v) {
        int id = v.getId();
        // image_return goes through the full back flow, while iv_close hides the keyboard and
        // closes at once.
        if (id == R.id.image_return) {
            handleBack();
        } else if (id == R.id.iv_close) {
            KeyboardUtils.hideSoftInput(this);
            finish();
        }
    }

    @Override
    public void onSlideBackSuccess() {
        super.onSlideBackSuccess();
        handleBack();
    }

    public final void handleBack(){
        // Checks run in a fixed order: wallet rules, then initial page, error page, history, and
        // finally closing. A null url or WebView closes the screen at once, which also keeps
        // handleWalletReturn from seeing a null url.
        if (binding.webView == null || url == null) {
            finish();
            return;
        }

        // 1. 处理特殊URL逻辑
        if (handleWalletReturn()) {
            // 如果处理了特殊逻辑，就不执行下面的常规逻辑了
            Timber.d("钱包返回处理");
            return;
        }

        // 2. 检查是否在初始页面
        if (TextUtils.equals(url, binding.webView.getOriginalUrl())) {
            finish();
            return;
        }

        // 3. 检查是否是错误页
        if (WebViewUtils.isErrorPageUrl(binding.webView.getUrl())) {
            finish();
            return;
        }

        // 4. 如果都不是，并且WebView可以后退，就执行后退
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }

        // 5. 其他情况（比如没有历史记录了），直接关闭页面
        finish();

    }


    /**
     * 专门处理钱包相关的返回逻辑
     */
    public final boolean handleWalletReturn() {
        // 情况A：如果当前页面是支付回调页，
        // 点击返回，重新加载原始URL。
        if (binding.webView.getUrl() != null && binding.webView.getUrl().contains("return_mypay")) {
            // Reloads the start URL instead of popping history.
            binding.webView.loadUrl(url);
            return true; // 表示我们已处理完毕
        }

        // 情况B：如果原始URL是钱包索引页，且当前页面不是钱包支付页。
        // 点击返回，应该直接关闭Activity。
        if ((url.contains("app.company.example/index/epurse/index/user_id/") || url.contains("app.company.example/index/epurse/myqianbao/user_id/"))
                && !(binding.webView.getUrl() != null && binding.webView.getUrl().contains("app.company.example/index/epurse/mypay"))) {
            finish();
            return true; // 表示我们已处理完毕
        }

        // 如果以上特殊情况都不满足，则返回false，让常规后退流程处理
        return false;
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra leaves url null, so handleBack then just finishes.
        url = intent.getStringExtra("URL");
        rank = getIntent().getStringExtra("Rank");
    }

    @Override
    public void onEventMainThread(Event data) {
        if (data.getCode() == EventCode.RELOAD_WEB_PAGE) {
            // 使用事件携带的地址，为空时使用默认首页地址
            String loadUrl = (String) data.getData();
            if (TextUtils.isEmpty(loadUrl)) {
                // Fallback used when the event carries no address. Replacing url also changes
                // which page handleBack treats as the start.
                loadUrl = "https://m.company.example/homeandroid.html";
            }
            url = loadUrl;
            binding.webView.loadUrl(url);
        } else if (data.getCode() == EventCode.WE_CHAT_PAY_SUCCESS) {
            // 微信支付成功：关闭支付页并通知支付完成
            finish();
            // The event is still posted, because finish() only schedules the close.
            EventBus.getDefault().post(new Event<>(EventCode.PAYMENT_COMPLETD));
        }

        // Base handling runs after this class's own handling of the event.
        super.onEventMainThread(data);
    }

    @Override
    public void onDestroy() {
        // 调用封装的方法来销毁WebView
        WebViewUtils.destroyWebView(binding.webView);
        super.onDestroy();
        // Resets the shared counter so the next instance starts again from zero.
        count=0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Timber.i("走了回退");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Consuming the key stops the default back behaviour from closing the activity behind
            // handleBack.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation makes count 1, and the next resume (for example, on
        // returning from another app) makes it 2. That closes the page and reports payment
        // completion. The count is shared by all instances.
        count++;
        if (count==2){
            finish();
            EventBus.getDefault().post(new Event<>(EventCode.PAYMENT_COMPLETD));
        }

    }
}
