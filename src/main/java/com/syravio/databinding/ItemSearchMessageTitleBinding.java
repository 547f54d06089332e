package com.syravio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the TextView held in the public rootView field, which is null until one is
 * assigned.
 */
public final class ItemSearchMessageTitleBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
