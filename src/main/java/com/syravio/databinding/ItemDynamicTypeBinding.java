/*
 * getRoot returns the public, mutable rootView TextView, which is null until something outside
 * this class assigns it.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDynamicTypeBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
