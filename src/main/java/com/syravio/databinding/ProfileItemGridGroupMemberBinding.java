/*
 * Exposes a RelativeLayout root via getRoot from a public, non-final field that this class never
 * assigns.
 */
package com.syravio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileItemGridGroupMemberBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
