/*
 * Binds only a root ConstraintLayout; getRoot hands back the public, non-final rootView field
 * without any view lookup.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAiSearchJobBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
