package com.syravio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 顶部填充提示的 ViewBinding 实现。
 * 元素固定为 TextView，不包含额外控件。
 */
public final class FillTipViewBinding implements ViewBinding {

  /**
   * 根视图即 TextView。
   */
  public TextView rootView;

  /**
   * 返回与该绑定对象关联的根视图。
   */
  @Override
  public TextView getRoot() {
    // Returns null until rootView is assigned from outside; the field is not final.
    return rootView;
  }
}
