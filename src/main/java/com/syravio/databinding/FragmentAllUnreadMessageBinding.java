/*
 * Wraps the fragment_all_unread_message layout: a ConstraintLayout root holding a
 * SmartRefreshLayout from the io.rong.imkit package and a RecyclerView. inflate loads the layout
 * and passes its root to bind. bind looks up both children and throws a NullPointerException
 * naming the first id it cannot find. The constructor only stores the three references.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

/**
 * 未读消息列表 Fragment 的 ViewBinding 实现。
 * 持有下拉刷新与列表控件，对应布局 fragment_all_unread_message.xml。
 */
public final class FragmentAllUnreadMessageBinding implements ViewBinding {

  /**
   * 根视图，恒定为 ConstraintLayout。
   */
  public final ConstraintLayout rootView;

  /**
   * 下拉刷新容器。
   */
  public final SmartRefreshLayout listRefreshLayout;

  /**
   * 消息列表 RecyclerView。
   */
  public final RecyclerView messageRecyclerView;

  public FragmentAllUnreadMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout listRefreshLayout, @NonNull RecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.listRefreshLayout = listRefreshLayout;
    this.messageRecyclerView = messageRecyclerView;
  }

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 将布局 XML 中的根视图与控件引用绑定。
   */
  @NonNull
  public static FragmentAllUnreadMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_refresh_layout;
      SmartRefreshLayout listRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshLayout == null) {
        break missingId;
      }

      // The list is found under the shared id recyclerView, which other bindings in this package
      // also use. The search stays inside this root.
      id = R.id.recyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      return new FragmentAllUnreadMessageBinding((ConstraintLayout) rootView, listRefreshLayout,
          messageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 不指定父容器加载未读消息列表布局。
   */
  @NonNull
  public static FragmentAllUnreadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  /**
   * 在指定父容器中加载未读消息列表布局。
   *
   * @param attachToParent {@code true} 时自动将视图加入父容器。
   */
  @NonNull
  public static FragmentAllUnreadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the returned view is the layout root that bind expects.
    // Attaching is done below by hand when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_unread_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
