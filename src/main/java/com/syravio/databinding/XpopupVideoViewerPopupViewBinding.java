/*
 * getRoot returns the public, mutable FrameLayout rootView field, which stays null until something
 * assigns it.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class XpopupVideoViewerPopupViewBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
