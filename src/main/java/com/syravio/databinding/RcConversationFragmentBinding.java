/*
 * Exposes the ConstraintLayout stored in the public rootView field as the root; there is no
 * inflate or bind method.
 */
package com.syravio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RcConversationFragmentBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
