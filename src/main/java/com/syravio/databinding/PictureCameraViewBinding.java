/*
 * Exposes a plain View root through getRoot from a public field this class never assigns.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PictureCameraViewBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
