/*
 * Exposes a LinearLayout root via ViewBinding; rootView is public, mutable, null until assigned.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogDynamicMenuBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
