/*
 * Holds a ShadowLayout root in a public, non-final field that callers assign; getRoot returns
 * whatever was last stored there.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syravio.widget.shadow.ShadowLayout;

public final class ItemRecruitmentDataBinding implements ViewBinding {
  @NonNull
  public ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
