/*
 * Holds a TextView in a public field that callers may reassign; getRoot returns the field as is.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RcTextMessageItemBinding implements ViewBinding {
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
