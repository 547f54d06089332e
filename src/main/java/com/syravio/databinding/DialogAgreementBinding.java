/*
 * Binds an already inflated dialog view: a ConstraintLayout root with a close image, an XPopup
 * LoadingView and a JYWebView. With no inflate methods, callers pass the root to bind, which finds
 * img_close, load_view and web_view in that order. It returns a binding only when all three exist,
 * and otherwise throws a NullPointerException that names the first missing id.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.JYWebView;
import com.lxj.xpopup.widget.LoadingView;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final JYWebView webView;

  public DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull LoadingView loadingView,
      @NonNull JYWebView webView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.web_view;
      JYWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new DialogAgreementBinding((ConstraintLayout) rootView, closeImage, loadingView,
          webView);
    }
    // If img_close exists but load_view does not, id is still R.id.load_view and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
