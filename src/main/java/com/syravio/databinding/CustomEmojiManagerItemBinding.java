/*
 * Wraps only a root FrameLayout; getRoot returns the public field, which is null until assigned.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomEmojiManagerItemBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
