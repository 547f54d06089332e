/*
 * getRoot returns the public, mutable rootView field, which stays null until something assigns it.
 */
package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewVideoPlayerBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
