/*
 * Holds a nullable LinearLayoutCompat root in a public field; getRoot returns null until a caller
 * assigns it.
 */
package com.syravio.databinding;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemResumeRegInputBinding implements ViewBinding {
  @Nullable
  public LinearLayoutCompat root;

  @Override
  @Nullable
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
