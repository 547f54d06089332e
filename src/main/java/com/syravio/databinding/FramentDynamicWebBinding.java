/*
 * Gives typed access to the frament_dynamic_web layout, whose root is a SmartRefreshLayout.
 * inflate builds the layout and hands it to bind. bind casts the root, then looks up three child
 * views by id in a fixed order. It builds the binding only when all three are found; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.SuperJYWebView;
import com.syravio.widget.WebProgress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** This class is used to access variable in views. */
public final class FramentDynamicWebBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * The same object as rootView: bind fills both from a single cast of the root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound to the view with id tv_unread_msg.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebProgress updateProgress;

  @NonNull
  public final SuperJYWebView webView;

  public FramentDynamicWebBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView titleText,
      @NonNull WebProgress updateProgress, @NonNull SuperJYWebView webView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.updateProgress = updateProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentDynamicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root while still building its layout
    // parameters for parent.
    View root = inflater.inflate(R.layout.frament_dynamic_web, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentDynamicWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another class therefore fails with
      // ClassCastException before any missing id can be reported.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_unread_msg;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      SuperJYWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FramentDynamicWebBinding((SmartRefreshLayout) rootView, refreshLayout, titleText,
          updateProgress, webView);
    }
    // Names the first id whose lookup failed. For example, web_progress is named when both
    // web_progress and web_view are absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
