/*
 * Holds a nullable ConstraintLayout root in a public field; getRoot returns null until a caller
 * assigns it.
 */
package com.syravio.databinding;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemResumeRegInputSchoolTimeBinding implements ViewBinding {
  @Nullable
  public ConstraintLayout root;

  @Override
  @Nullable
  public ConstraintLayout getRoot() {
    return root;
  }
}
