package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the RelativeLayout in the public rootView field, or null if none was assigned.
 */
public final class ItemSelectLocationPoiBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
