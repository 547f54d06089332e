/*
 * Wraps a RelativeLayout root that callers assign directly to the public, non-final rootView
 * field. getRoot returns whatever was stored there.
 */
package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWebBottonBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
