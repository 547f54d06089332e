/*
 * Exposes a LinearLayout root field that stays null until something assigns it.
 */
package com.syravio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityAllgroupMembersBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
