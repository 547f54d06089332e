/*
 * Exposes a LinearLayoutCompat root via ViewBinding; rootView is public, mutable, and null until
 * assigned.
 */
package com.syravio.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogChoicePostWayBinding implements ViewBinding {
  public LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
