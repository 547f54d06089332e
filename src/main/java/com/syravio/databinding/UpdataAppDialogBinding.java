/*
 * Keeps a LinearLayout in a public, reassignable field; getRoot returns exactly the reference
 * stored there.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UpdataAppDialogBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
