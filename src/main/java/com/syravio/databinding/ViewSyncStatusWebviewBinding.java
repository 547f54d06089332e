/*
 * Wraps a FrameLayout root that contains an XPopup LoadingView and a JYWebView, found by the ids
 * load_view and web_view. bind requires both and throws a NullPointerException naming the first
 * missing id. No inflate method is defined, so the caller inflates the layout itself.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.JYWebView;
import com.lxj.xpopup.widget.LoadingView;

public final class ViewSyncStatusWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The LoadingView with id load_view, from the XPopup library.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * The JYWebView with id web_view, from com.syravio.webview.
   */
  @NonNull
  public final JYWebView webView;

  public ViewSyncStatusWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull JYWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncStatusWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewSyncStatusWebviewBinding((FrameLayout) rootView, loadingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
