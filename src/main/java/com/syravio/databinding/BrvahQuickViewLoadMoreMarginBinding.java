/*
 * Holds just a root FrameLayout; getRoot returns the public field, null until something sets it.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BrvahQuickViewLoadMoreMarginBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
