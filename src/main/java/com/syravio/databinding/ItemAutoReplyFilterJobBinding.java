/*
 * Exposes one LinearLayout as the binding root through getRoot, with no child views bound or
 * looked up.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAutoReplyFilterJobBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
