/*
 * Exposes a LinearLayout root via getRoot; lacking a constructor or bind, it returns null until a
 * caller sets rootView.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectDynamicTagItemViewBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
