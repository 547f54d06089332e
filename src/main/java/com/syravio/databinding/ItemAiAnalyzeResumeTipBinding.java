/*
 * Keeps only a public ConstraintLayout root; getRoot returns the field's current value, which
 * stays null until something assigns it.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAiAnalyzeResumeTipBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
