/*
 * Binds the fragment_dyanmic_zan_tab layout: a RelativeLayout root holding an included empty-state
 * view, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind. bind wraps
 * the included view with ItemDefaultBinding.bind, then looks up the list and the refresh layout.
 * It stops with a NullPointerException at the first id it cannot find.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 动态点赞列表 Fragment 的 ViewBinding 实现。
 * 暴露默认空状态、RecyclerView 以及下拉刷新控件。
 */
public final class FragmentDyanmicZanTabBinding implements ViewBinding {

  /**
   * Root 视图对应的 RelativeLayout。
   */
  public final RelativeLayout rootView;

  /**
   * 空状态占位控件。
   */
  public final ItemDefaultBinding dynamicNoData;

  /**
   * 点赞列表 RecyclerView。
   */
  public final RecyclerView dynamicZanList;

  /**
   * 下拉刷新组件。
   */
  public final SmartRefreshLayout dynamicZanListRefreshLayout;

  /**
   * Stores the nested empty-state binding and the two views unchanged, so nothing here checks them
   * for null.
   */
  public FragmentDyanmicZanTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemDefaultBinding dynamicNoData, @NonNull RecyclerView dynamicZanList,
      @NonNull SmartRefreshLayout dynamicZanListRefreshLayout) {
    this.rootView = rootView;
    this.dynamicNoData = dynamicNoData;
    this.dynamicZanList = dynamicZanList;
    this.dynamicZanListRefreshLayout = dynamicZanListRefreshLayout;
  }

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 将布局 XML 中的根视图与控件引用绑定。
   */
  @NonNull
  public static FragmentDyanmicZanTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dynamic_no_data;
      // dynamic_no_data is the root of the include. It is passed to ItemDefaultBinding.bind only
      // after it has been found.
      View dynamicNoData = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNoData == null) {
        break missingId;
      }
      // An exception from this nested bind propagates directly, before the list and refresh
      // lookups run.
      ItemDefaultBinding binding_dynamicNoData = ItemDefaultBinding.bind(dynamicNoData);

      // recyclerView and refreshLayout are the same ids that FragmentAllcommentsBinding looks up.
      // Each binding searches only under its own root.
      id = R.id.recyclerView;
      RecyclerView dynamicZanList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicZanList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout dynamicZanListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicZanListRefreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentDyanmicZanTabBinding((RelativeLayout) rootView, binding_dynamicNoData,
          dynamicZanList, dynamicZanListRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 不指定父容器加载动态点赞 Tab 的布局。
   */
  @NonNull
  public static FragmentDyanmicZanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  /**
   * 在指定父容器加载动态点赞 Tab 的布局。
   *
   * @param attachToParent {@code true} 时自动将视图加入父容器。
   */
  @NonNull
  public static FragmentDyanmicZanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout root instead of parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_dyanmic_zan_tab, parent, false);
    if (attachToParent) {
      // This step runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    // bind runs after the view has been added. If an id is missing, the view stays inside parent
    // when the exception is thrown.
    return bind(root);
  }
}
