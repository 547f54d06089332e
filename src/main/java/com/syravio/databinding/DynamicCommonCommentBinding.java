/*
 * Binds a ConstraintLayout root to its one required child, the comment list container. bind checks
 * that this child exists before it builds the object.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * 动态评论预览区 ViewBinding。
 * 管理评论列表容器。
 */
public final class DynamicCommonCommentBinding implements ViewBinding {

  /**
   * Root 视图对应的 ConstraintLayout。
   */
  public final ConstraintLayout rootView;

  /**
   * 评论列表容器。
   */
  public final LinearLayoutCompat dynamicCommentList;

  public DynamicCommonCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dynamicCommentList) {
    this.rootView = rootView;
    this.dynamicCommentList = dynamicCommentList;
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
  public static DynamicCommonCommentBinding bind(@NonNull View rootView) {
    int id;
    // If dynamic_comment_list is absent, control skips the return with id still set to that
    // resource, and the lines below report it by name.
    missingId: {
      id = R.id.dynamic_comment_list;
      LinearLayoutCompat dynamicCommentList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCommentList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DynamicCommonCommentBinding((ConstraintLayout) rootView, dynamicCommentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
