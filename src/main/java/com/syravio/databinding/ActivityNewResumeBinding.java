/*
 * getRoot returns whatever a caller last stored in the public rootView field, which is null until
 * the field is assigned.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewResumeBinding implements ViewBinding {
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
