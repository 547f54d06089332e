/*
 * Holds typed references to a bottom action row made of a divider and three count texts under a
 * ConstraintLayout root. bind looks up each child by id in a fixed order and calls the constructor
 * only when all four are found. The first id that is not found ends the lookup with a
 * NullPointerException naming it, so bind never returns a partly filled binding.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.ZanTextView;

/**
 * 动态底部功能按钮区域的 ViewBinding 实现。
 */
public final class DynamicCommonButtonBinding implements ViewBinding {

  /**
   * Root 视图对应的 ConstraintLayout。
   */
  public final ConstraintLayout rootView;

  /**
   * Divider 分割线。
   */
  public final View dynamicBottomDivider;

  /**
   * 举报文本。
   */
  public final AppCompatTextView dynamicItemReportCount;

  /**
   * 浏览次数文本。
   */
  public final AppCompatTextView dynamicItemViewCount;

  /**
   * 赞按钮文本。
   */
  public final ZanTextView dynamicItemZanCount;

  public DynamicCommonButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dynamicBottomDivider, @NonNull AppCompatTextView dynamicItemReportCount,
      @NonNull AppCompatTextView dynamicItemViewCount, @NonNull ZanTextView dynamicItemZanCount) {
    this.rootView = rootView;
    this.dynamicBottomDivider = dynamicBottomDivider;
    this.dynamicItemReportCount = dynamicItemReportCount;
    this.dynamicItemViewCount = dynamicItemViewCount;
    this.dynamicItemZanCount = dynamicItemZanCount;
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
  public static DynamicCommonButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared error path. Each break leaves id
    // holding the resource that was just searched for and not found.
    missingId: {
      id = R.id.dynamic_bottom_divider;
      View dynamicBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBottomDivider == null) {
        break missingId;
      }

      id = R.id.dynamic_item_report_count;
      AppCompatTextView dynamicItemReportCount = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemReportCount == null) {
        break missingId;
      }

      id = R.id.dynamic_item_view_count;
      AppCompatTextView dynamicItemViewCount = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemViewCount == null) {
        break missingId;
      }

      id = R.id.dynamic_item_zan_count;
      ZanTextView dynamicItemZanCount = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemZanCount == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though all four children were found.
      return new DynamicCommonButtonBinding((ConstraintLayout) rootView, dynamicBottomDivider,
          dynamicItemReportCount, dynamicItemViewCount, dynamicItemZanCount);
    }
    // For example, if the layout lacks the report text, the block exits with id equal to
    // R.id.dynamic_item_report_count. getResourceName then gives a name of the form
    // package:id/dynamic_item_report_count for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
