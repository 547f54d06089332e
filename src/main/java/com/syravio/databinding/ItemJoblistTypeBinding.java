/*
 * Exposes a LinearLayout root through a public, non-final field that getRoot returns as is.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemJoblistTypeBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
