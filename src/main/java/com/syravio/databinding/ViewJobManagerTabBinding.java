/*
 * Binds a ConstraintLayout root carrying three required TextViews under R.id.tv_count,
 * R.id.tv_count_right and R.id.tv_name. bind resolves them in that order. It either wraps them
 * with the root in a holder or throws a NullPointerException naming the first absent id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ViewJobManagerTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  public ViewJobManagerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTab, @NonNull TextView secondTab, @NonNull TextView thirdTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobManagerTabBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If tv_count is found but tv_count_right is not, the break fires at the second check and
      // tv_name is never searched. The message then names tv_count_right.
      id = R.id.tv_count;
      TextView firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.tv_count_right;
      TextView secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      // Field order follows lookup order: firstTab is tv_count, secondTab is tv_count_right and
      // thirdTab is tv_name.
      return new ViewJobManagerTabBinding((ConstraintLayout) rootView, firstTab, secondTab,
          thirdTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
