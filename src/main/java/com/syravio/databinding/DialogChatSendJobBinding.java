/*
 * Binds a dialog layout with a ConstraintLayout root to a close icon, a divider, a title and a
 * JYWebView. It does this by looking each child up by id under an inflated root. Lookups run in
 * the order below, and bind stops at the first miss and throws with that id's resource name.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.JYWebView;

public final class DialogChatSendJobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final JYWebView webView;

  public DialogChatSendJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull View dividerView, @NonNull TextView titleView,
      @NonNull JYWebView webView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSendJobBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The closeIcon field comes from the id iconView and must be an AppCompatImageView; a view
      // of another type under that id fails with ClassCastException on assignment.
      id = R.id.iconView;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Written fully qualified, but this is the same com.syravio.R class imported above.
      id = com.syravio.R.id.line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup is cast to JYWebView on assignment, so the layout must place that exact
      // view type, or a subclass, under webView.
      JYWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new DialogChatSendJobBinding((ConstraintLayout) rootView, closeIcon, dividerView,
          titleView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
