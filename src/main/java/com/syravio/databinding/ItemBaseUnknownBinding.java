/*
 * A Space view is the whole binding; getRoot returns the public rootView field without any lookup.
 */
package com.syravio.databinding;

import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBaseUnknownBinding implements ViewBinding {
  @NonNull
  public Space rootView;

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }
}
