/*
 * Maps an already inflated view tree with a ConstraintLayout root and two TextViews, tabLabelOne
 * and tabLabelTwo, onto typed fields. bind is the only factory, so callers inflate the layout
 * themselves and pass its root in.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ViewCompanyTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tabLabelOne;

  @NonNull
  public final TextView tabLabelTwo;

  public ViewCompanyTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabLabelOne,
      @NonNull TextView tabLabelTwo) {
    this.rootView = rootView;
    this.tabLabelOne = tabLabelOne;
    this.tabLabelTwo = tabLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompanyTabBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tabLabelOne;
      TextView tabLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelOne == null) {
        break missingId;
      }

      id = R.id.tabLabelTwo;
      TextView tabLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabLabelTwo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root class fails here with
      // ClassCastException instead of the NullPointerException below.
      return new ViewCompanyTabBinding((ConstraintLayout) rootView, tabLabelOne, tabLabelTwo);
    }
    // Lookups run in order, so if tabLabelOne is absent, tabLabelTwo is never searched and the
    // message names tabLabelOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
