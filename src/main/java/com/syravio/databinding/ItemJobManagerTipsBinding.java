/*
 * Holds an AppCompatTextView root in a public mutable field; getRoot returns it as assigned, which
 * is null until a caller sets it.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemJobManagerTipsBinding implements ViewBinding {
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
