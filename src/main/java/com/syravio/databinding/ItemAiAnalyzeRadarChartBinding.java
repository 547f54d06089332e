/*
 * Exposes one mutable ConstraintLayout field as the binding's root; getRoot returns that field as
 * it stands and does no lookup.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAiAnalyzeRadarChartBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
