/*
 * Exposes a SpinKitView root view through a public, non-final field that getRoot returns
 * unchanged.
 */
package com.syravio.databinding;

import androidx.viewbinding.ViewBinding;

import com.syravio.widget.spinkit.SpinKitView;

public final class ItemLoadRoutePlanViewBinding implements ViewBinding {
  public SpinKitView rootView;

  @Override
  public SpinKitView getRoot() {
    return rootView;
  }
}
