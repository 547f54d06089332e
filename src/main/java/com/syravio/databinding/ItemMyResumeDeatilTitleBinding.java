package com.syravio.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes an AppCompatTextView root through a public, non-final field that getRoot returns
 * unchanged.
 */
public final class ItemMyResumeDeatilTitleBinding implements ViewBinding {
  public AppCompatTextView rootView;

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
