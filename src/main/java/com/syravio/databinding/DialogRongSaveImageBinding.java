/*
 * Exposes a LinearLayoutCompat root via getRoot; having no constructor or bind, it returns null
 * until a caller sets rootView.
 */
package com.syravio.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogRongSaveImageBinding implements ViewBinding {
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
