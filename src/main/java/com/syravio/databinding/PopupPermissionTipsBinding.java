/*
 * Holds a FrameLayout root in a public mutable field and returns it from getRoot unchanged.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class PopupPermissionTipsBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
