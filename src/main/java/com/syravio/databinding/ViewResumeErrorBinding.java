/*
 * Binds a FrameLayout root whose descendant with id include is itself wrapped in a
 * DialogResumeErrorBinding, so the included layout's views are reached through dialogView. No
 * inflate method is defined here, so the caller inflates the layout and passes its root to bind.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewResumeErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The nested binding, built in bind from the view found under id include.
   */
  @NonNull
  public final DialogResumeErrorBinding dialogView;

  public ViewResumeErrorBinding(@NonNull FrameLayout rootView,
      @NonNull DialogResumeErrorBinding dialogView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeErrorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include;
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }
      DialogResumeErrorBinding binding = DialogResumeErrorBinding.bind(dialogView);

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewResumeErrorBinding((FrameLayout) rootView, binding);
    }
    // Reached only through the break, when include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
