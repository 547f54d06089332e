/*
 * Binds an agreement dialog layout with a ConstraintLayout root to two buttons, a LoadingView from
 * the xpopup widget package, a title, a content text view and a JYWebView. The static bind method
 * finds the six children by id in a fixed order under an inflated root. It builds the binding only
 * if all are present and otherwise throws, naming the first id that is absent.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.JYWebView;
import com.lxj.xpopup.widget.LoadingView;

public final class DialogChoiceAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final JYWebView webView;

  /**
   * Holds both a plain content TextView and a JYWebView, and this class leaves the choice of which
   * one shows the content to the caller.
   */
  public DialogChoiceAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull LoadingView loadingView, @NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull JYWebView webView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.loadingView = loadingView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The titleView field comes from the id agreementTitleView; an error for this slot names
      // agreementTitleView.
      id = R.id.agreementTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The last lookup, so a missing webView is reported only when every earlier child was found.
      id = R.id.webView;
      JYWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogChoiceAgreementBinding((ConstraintLayout) rootView, firstButton,
          secondButton, loadingView, titleView, contentView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
