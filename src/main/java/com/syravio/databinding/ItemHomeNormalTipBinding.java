/*
 * Wraps a layout whose root is one AppCompatTextView, used as both rootView and tvTip.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeNormalTipBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTip;

  public ItemHomeNormalTipBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNormalTipBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what keeps a null root out of the binding. A
    // non-null root of another type still throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvTip = (AppCompatTextView) rootView;

    return new ItemHomeNormalTipBinding(tvTip, tvTip);
  }
}
