/*
 * Exposes a RelativeLayout root via ViewBinding; rootView is public, mutable, and null until
 * assigned.
 */
package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogDynamicFilterViewBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
