/*
 * Shows a centred popup holding a WebView that loads a given URL, with a loading view that is
 * hidden once the page finishes. onCreate binds the layout and installs the client, doAfterShow
 * then loads the URL, and onDestroy tears the WebView down. The shared binding field links these
 * steps, so loading relies on onCreate having run first.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogAgreementBinding;
import com.syravio.webview.AppWebViewClient;
import com.syravio.webview.WebViewUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class LoginAboutWebDialog extends CenterPopupView {

  public DialogAgreementBinding binding;
  public String url;

  public LoginAboutWebDialog(@NonNull Context context) {
    super(context);
  }

  public LoginAboutWebDialog(Context context, String url) {
    super(context);
    this.url = url;
  }

  /**
   * Hides the loading view when the page finishes; the null check guards against a callback
   * arriving while binding is unset.
   */
  public AppWebViewClient webViewClient = new AppWebViewClient() {

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      if (binding != null) {
        binding.loadingView.setVisibility(View.GONE);
      }
    }
  };

  @Override
  public int getMaxWidth() {
    // Caps the width at 95% of the app screen width, e.g. a 1080 px screen gives (int) 1026.0 =
    // 1026.
    return (int) (ScreenUtils.getAppScreenWidth() * 0.95);
  }

  @Override
  public int getPopupHeight() {
    // Fixes the height at 70% of the app screen height, e.g. 2400 px gives 1680.
    return (int) (ScreenUtils.getAppScreenHeight() * 0.7);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_agreement;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    binding = DialogAgreementBinding.bind(getPopupImplView());
    binding.webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
    WebViewUtils.configureWebView(binding.webView);
    binding.webView.setWebViewClient(webViewClient);
    findViewById(R.id.closeImage).setOnClickListener(this::onCloseClicked);
  }

  private void onCloseClicked(View v) {
    dismiss();
  }

  @Override
  public void doAfterShow() {
    super.doAfterShow();
    // Loading waits until the popup has been shown, and uses whatever url the constructor stored.
    binding.webView.loadUrl(url);
  }

  @Override
  public void onDestroy() {
    // binding stays null if onCreate never ran, and then there is no WebView to destroy.
    if (binding != null) {
      WebViewUtils.destroyWebView(binding.webView);
    }
    super.onDestroy();
  }
}
