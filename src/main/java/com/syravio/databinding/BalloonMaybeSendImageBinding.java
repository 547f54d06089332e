/*
 * Wraps only a root LinearLayoutCompat; getRoot returns the public field, which stays null until
 * something assigns it.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class BalloonMaybeSendImageBinding implements ViewBinding {
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
