/*
 * Binds nothing beyond a TextView root, which getRoot returns straight from the public field.
 */
package com.syravio.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBaseSpinnerBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
