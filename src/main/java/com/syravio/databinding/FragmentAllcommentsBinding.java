/*
 * Binds the fragment_allcomments layout: a LinearLayout root holding an included empty-state view,
 * a RecyclerView and a SmartRefreshLayout from com.scwang. bind finds the included view and wraps
 * it with ItemDefaultBinding.bind. It then finds the list and the refresh layout, throwing a
 * NullPointerException with the name of the first missing id. inflateAttach is the only inflate
 * method in this class, and it ends in bind.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 评论列表 Fragment 的 ViewBinding 实现。
 * 管理默认空状态与下拉刷新控件。
 */
public final class FragmentAllcommentsBinding implements ViewBinding {

  /**
   * Root 视图对应的 LinearLayout。
   */
  public final LinearLayout rootView;

  /**
   * 空评论占位视图。
   */
  public final ItemDefaultBinding EvaluateNoData;

  /**
   * 评论列表。
   */
  public final RecyclerView recCommented;

  /**
   * 下拉刷新容器。
   */
  public final SmartRefreshLayout srlCommented;

  public FragmentAllcommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDefaultBinding EvaluateNoData, @NonNull RecyclerView recCommented,
      @NonNull SmartRefreshLayout srlCommented) {
    this.rootView = rootView;
    this.EvaluateNoData = EvaluateNoData;
    this.recCommented = recCommented;
    this.srlCommented = srlCommented;
  }

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 将布局 XML 中的根视图与控件引用绑定。
   */
  @NonNull
  public static FragmentAllcommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.EvaluateNoData;
      // EvaluateNoData is an included layout. Its root is found here by id and then handed to
      // ItemDefaultBinding.bind for that subtree.
      View EvaluateNoData = ViewBindings.findChildViewById(rootView, id);
      if (EvaluateNoData == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates at once, before the recyclerView and
      // refreshLayout checks run.
      ItemDefaultBinding binding_EvaluateNoData = ItemDefaultBinding.bind(EvaluateNoData);

      id = R.id.recyclerView;
      RecyclerView recCommented = ViewBindings.findChildViewById(rootView, id);
      if (recCommented == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout srlCommented = ViewBindings.findChildViewById(rootView, id);
      if (srlCommented == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAllcommentsBinding((LinearLayout) rootView, binding_EvaluateNoData,
          recCommented, srlCommented);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new view hierarchy from the specified parent.
   */
  @NonNull
  public static FragmentAllcommentsBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // With attachToRoot set to false, the returned view stays the layout root that bind needs.
    // When addToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_allcomments, parent, false);
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
