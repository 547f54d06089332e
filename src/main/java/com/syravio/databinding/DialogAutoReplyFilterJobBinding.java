/*
 * Exposes a FrameLayout as the ViewBinding root; getRoot returns whatever the public rootView
 * field holds.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogAutoReplyFilterJobBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
