/*
 * Implements ViewBinding with only a mutable root field, so getRoot returns whatever was last
 * assigned to rootView, or null until then.
 */
package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogHomeFilterViewBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
