/*
 * getRoot returns the public, mutable CustomSmartDragLayout rootView field, which stays null until
 * something assigns it.
 */
package com.syravio.databinding;

import androidx.viewbinding.ViewBinding;

import com.syravio.widget.xpopup.CustomSmartDragLayout;

public final class XpopupCustomBottomPopupViewBinding implements ViewBinding {
  public CustomSmartDragLayout rootView;

  @Override
  public CustomSmartDragLayout getRoot() {
    return rootView;
  }
}
