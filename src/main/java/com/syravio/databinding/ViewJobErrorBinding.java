/*
 * Binds a FrameLayout root that contains one included sub-layout under R.id.include. bind finds
 * that child and hands it to DialogPostStopBinding.bind, so the nested views are reached through
 * dialogBinding rather than directly.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewJobErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DialogPostStopBinding dialogBinding;

  public ViewJobErrorBinding(@NonNull FrameLayout rootView,
      @NonNull DialogPostStopBinding dialogBinding) {
    this.rootView = rootView;
    this.dialogBinding = dialogBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobErrorBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View dialogBinding = ViewBindings.findChildViewById(rootView, id);
      if (dialogBinding == null) {
        break missingId;
      }
      // The nested bind runs after the null check, outside it. If it throws, that exception leaves
      // this method unchanged instead of producing the missing-id message below.
      DialogPostStopBinding binding_dialogBinding = DialogPostStopBinding.bind(dialogBinding);

      return new ViewJobErrorBinding((FrameLayout) rootView, binding_dialogBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
