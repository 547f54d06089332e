/*
 * Binds no children: the LinearLayout in the public rootView field is returned as the root.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RcDialogBottomBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
