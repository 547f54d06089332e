/*
 * Binds a layout with a ConstraintLayout root to an icon, a RecyclerView list and a title. The
 * static bind method finds these three children by id under an inflated root, in that order. It
 * returns the binding if all are present and otherwise throws, naming the first missing id.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogDepartmentMoreJobsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView jobsList;

  @NonNull
  public final TextView titleView;

  public DialogDepartmentMoreJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull RecyclerView jobsList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.jobsList = jobsList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepartmentMoreJobsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // jobsList takes the view with the generic id recyclerView.
      id = R.id.recyclerView;
      RecyclerView jobsList = ViewBindings.findChildViewById(rootView, id);
      if (jobsList == null) {
        break missingId;
      }

      // Checked last, so with both the icon and titleView missing, the error names iconView.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root only after all three children resolve; a root of another type throws
      // ClassCastException here.
      return new DialogDepartmentMoreJobsBinding((ConstraintLayout) rootView, iconView, jobsList,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
