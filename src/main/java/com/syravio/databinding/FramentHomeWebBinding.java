/*
 * Gives typed access to the frament_home_web layout, whose root is a SmartRefreshLayout. inflate
 * builds the layout and passes it to bind. bind looks up three child views by id and takes the
 * root itself as the refresh layout. The binding is built only when every lookup succeeds.
 * Otherwise a NullPointerException names the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.HomeSubmenuView;
import com.syravio.widget.SuperJYWebView;
import com.syravio.widget.WebProgress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** This class is used to access variable in views. */
public final class FramentHomeWebBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Bound to the view with id home_submenu_view, the first lookup in bind.
   */
  @NonNull
  public final HomeSubmenuView homeSubmenuViewAd;

  /**
   * The same object as rootView: bind assigns both from the root view it receives.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WebProgress updateProgress;

  @NonNull
  public final SuperJYWebView webView;

  public FramentHomeWebBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull HomeSubmenuView homeSubmenuViewAd, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WebProgress updateProgress, @NonNull SuperJYWebView webView) {
    this.rootView = rootView;
    this.homeSubmenuViewAd = homeSubmenuViewAd;
    this.refreshLayout = refreshLayout;
    this.updateProgress = updateProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root, which bind expects, while parent still shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.frament_home_web, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentHomeWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.home_submenu_view;
      HomeSubmenuView homeSubmenuViewAd = ViewBindings.findChildViewById(rootView, id);
      if (homeSubmenuViewAd == null) {
        break missingId;
      }

      // This cast is unchecked. It runs after home_submenu_view is found, so a root that is not a
      // SmartRefreshLayout throws ClassCastException here instead of NullPointerException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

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

      return new FramentHomeWebBinding((SmartRefreshLayout) rootView, homeSubmenuViewAd,
          refreshLayout, updateProgress, webView);
    }
    // id holds the first id whose lookup returned null. For example, web_view is named when it is
    // the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
