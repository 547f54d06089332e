package com.syravio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** This class is used to access variable in views. */
public final class ItemAiAnalyzeJobHeaderBinding implements ViewBinding {
  /**
   * Public and mutable. getRoot returns null until something assigns rootView.
   */
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
