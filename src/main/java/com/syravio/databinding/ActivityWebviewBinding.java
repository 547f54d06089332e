/*
 * Binds the activity_webview layout: a root LinearLayout with a toolbar row (back, close and more
 * images, title text), a WebProgress bar and a JYWebView. inflate creates the tree and passes it
 * to bind, which fetches the seven children one by one in a fixed order. It constructs the binding
 * only if all of them are present. The root is stored twice, as rootView and as rootLayout, so
 * both fields point at the same object. The first absent child ends binding with a
 * NullPointerException that names its resource id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.JYWebView;
import com.syravio.widget.WebProgress;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final JYWebView webView;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView moreImage, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull WebProgress progressBar,
      @NonNull JYWebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.moreImage = moreImage;
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's XML layout parameters are not
   * applied until it is added somewhere.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_return;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The view with id iv_share fills the moreImage field.
      id = R.id.iv_share;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when later children are missing.
      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      JYWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding(rootLayout, backImage, closeImage, moreImage,
          toolbarLayout, rootLayout, titleText, progressBar, webView);
    }
    // The break leaves id at the lookup that failed, so the exception names that one view; for
    // example, when only the web view is absent the name ends in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
