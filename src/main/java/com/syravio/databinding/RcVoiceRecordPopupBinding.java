/*
 * Wraps a FrameLayout held in a public assignable field; getRoot hands back the field unchanged.
 */
package com.syravio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RcVoiceRecordPopupBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
