/*
 * Binds the fragment_center layout: a LinearLayoutCompat root holding a divider view, a
 * FrameLayout container and a SyncStatusWebView. inflateAttach inflates the layout and calls bind.
 * bind finds the three children by id in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.webview.SyncStatusWebView;

/**
 * 中心页 Fragment 的 ViewBinding 实现。
 */
public final class FragmentCenterBinding implements ViewBinding {

  /**
   * Root 视图为 LinearLayoutCompat。
   */
  public final LinearLayoutCompat rootView;

  /**
   * WebView 上方分割线。
   */
  public final View centerDivider;

  /**
   * 原生容器。
   */
  public final FrameLayout container;

  /**
   * 内容 WebView。
   */
  public final SyncStatusWebView contentWebview;

  /**
   * Stores the three views as given. Only bind guarantees that none of them is null.
   */
  public FragmentCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View centerDivider, @NonNull FrameLayout container,
      @NonNull SyncStatusWebView contentWebview) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.container = container;
    this.contentWebview = contentWebview;
  }

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * 将布局 XML 中的根视图与控件引用绑定。
   */
  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      // This fully qualified reference uses the same com.syravio.R class as the import above.
      id = com.syravio.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_webview;
      SyncStatusWebView contentWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentCenterBinding((LinearLayoutCompat) rootView, centerDivider, container,
          contentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new view hierarchy from the specified parent.
   */
  @NonNull
  public static FragmentCenterBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // With attachToRoot set to false, the inflater returns the layout root for bind instead of
    // parent. When addToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
