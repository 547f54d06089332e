/*
 * Wraps one TextView as the root; rootView is null until a caller assigns it, and getRoot returns
 * it unchanged.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyRoutePlanViewBinding implements ViewBinding {
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
