/*
 * Wraps a layout whose root is itself a SuperRangeSeekBar. bind throws a NullPointerException for
 * a null root and a ClassCastException for a root of another type.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syravio.widget.SuperRangeSeekBar;

public final class ItemHomeNearbyRangeBinding implements ViewBinding {
  @NonNull
  public final SuperRangeSeekBar rootView;

  @NonNull
  public final SuperRangeSeekBar minSeekBar;

  public ItemHomeNearbyRangeBinding(@NonNull SuperRangeSeekBar rootView,
      @NonNull SuperRangeSeekBar minSeekBar) {
    this.rootView = rootView;
    this.minSeekBar = minSeekBar;
  }

  @Override
  @NonNull
  public SuperRangeSeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNearbyRangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SuperRangeSeekBar minSeekBar = (SuperRangeSeekBar) rootView;

    // The same seek bar fills both rootView and minSeekBar, so both fields always refer to one
    // view.
    return new ItemHomeNearbyRangeBinding(minSeekBar, minSeekBar);
  }
}
