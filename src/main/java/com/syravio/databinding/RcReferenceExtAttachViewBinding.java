/*
 * Wraps a RelativeLayout stored in a public mutable field; getRoot simply returns the field's
 * current value.
 */
package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RcReferenceExtAttachViewBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
