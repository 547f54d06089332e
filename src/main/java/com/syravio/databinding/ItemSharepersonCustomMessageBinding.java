package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the public rootView field unchanged, which is null unless a LinearLayout was
 * assigned to it.
 */
public final class ItemSharepersonCustomMessageBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
