/*
 * Exposes a FrameLayout root via ViewBinding; rootView is public, mutable, null until assigned.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogDynamicSearchHistoryBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
