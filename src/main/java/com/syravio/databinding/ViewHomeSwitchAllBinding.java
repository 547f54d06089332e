/*
 * Exposes a LinearLayout through ViewBinding; getRoot hands back the public rootView field, which
 * this class never sets.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHomeSwitchAllBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
