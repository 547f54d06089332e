/*
 * Centered consent popup that shows an agreement page in a WebView, with two links that open the
 * user agreement and privacy policy in WebViewActivity. The agree and disagree buttons hand the
 * dialog to AuthClickListener without dismissing it. The WebView is configured in onCreate and
 * loads its page in doAfterShow. The loading view is hidden once the page finishes, and the
 * WebView is destroyed in onDestroy.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogChoiceAgreementBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.WebViewUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyAuthDialog extends CenterPopupView {
    public DialogChoiceAgreementBinding binding;
    public AuthClickListener authClickListener;

    public PrivacyAuthDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 显示后加载协议页面
     */
    @Override
    public void doAfterShow() {
        super.doAfterShow();

        // The page is requested only once the popup has shown, after onCreate has configured the
        // WebView and its client.
        binding.webView.loadUrl("https://app.jobportal.example/index/index/openkk");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_choice_agreement;
    }

    @Override
    public int getPopupHeight() {
        // 70% of ScreenUtils.getAppScreenHeight(), so 2000 gives 1400.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.7);
    }

    @Override
    public int getMaxWidth() {
        // 80% of ScreenUtils.getAppScreenWidth(), so 1080 gives 864.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.8);
    }

    /**
     * 展开视图创建回调
     */
    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogChoiceAgreementBinding.bind(getPopupImplView());

        binding.webView.setBackgroundResource(R.color.dialogBackground);
        // Configuration and the client are set before any URL loads, so the first page already
        // goes through webViewClient.
        WebViewUtils.configureWebView(binding.webView);
        binding.webView.setWebViewClient(webViewClient);

        // The two text links open pages in a separate activity and leave this popup open.
        binding.contentView.setOnClickListener(v -> openUserAgreement(v));
        binding.titleView.setOnClickListener(v -> openPrivacyPolicy(v));
        binding.firstButton.setOnClickListener(v -> onDisagreeClick(v));
        binding.secondButton.setOnClickListener(v -> onAgreeClick(v));
    }

    /**
     * 弹窗销毁回收WebView资源
     */
    @Override
    public void onDestroy() {
        // binding is null if the popup was never created; the WebView is destroyed before
        // super.onDestroy().
        if (binding != null) {
            WebViewUtils.destroyWebView(binding.webView);
        }

        super.onDestroy();
    }

    /**
     * 用户点击阅读协议内容回调
     */
    private void openUserAgreement(View v) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The page address reaches WebViewActivity under the "URL" extra; openPrivacyPolicy does
        // the same with another address.
        intent.putExtra("URL", "https://app.jobportal.example/index/index/userxy");
        getContext().startActivity(intent);
    }

    /**
     * 用户点击阅读隐私政策
     */
    private void openPrivacyPolicy(View v) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", "https://app.jobportal.example/index/index/userys");
        getContext().startActivity(intent);
    }

    /**
     * 点击同意回调
     */
    private void onAgreeClick(View v) {
        // Neither button dismisses the popup; the listener gets the dialog and decides whether to
        // close it.
        if (authClickListener != null) {
            authClickListener.onAgree(this);
        }
    }

    /**
     * 点击拒绝回调
     */
    private void onDisagreeClick(View v) {
        if (authClickListener != null) {
            authClickListener.onDisagree(this);
        }
    }

    /**
     * 设置权限回调监听
     */
    public void setAuthClickListener(AuthClickListener authClickListener) {
        this.authClickListener = authClickListener;
    }

    /**
     * Created at construction, before binding exists, hence the null check when a page finishes.
     */
    public AppWebViewClient webViewClient = new AppWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (binding != null) {
                binding.loadingView.setVisibility(GONE);
            }
        }
    };

    /**
     * 权限操作回调接口
     */
    public interface AuthClickListener {
        void onAgree(PrivacyAuthDialog dialog);

        void onDisagree(PrivacyAuthDialog dialog);
    }
}
