/*
 * Creates or wraps a ConstraintLayout item with three TextViews for a job row. inflate builds the
 * layout and passes its root to bind. bind looks up tv_area, tv_money and tv_name in order, then
 * either throws naming the first missing id or returns a binding that stores all four references.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ItemCompanyDetailJobBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final TextView titleText;

  public ItemCompanyDetailJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationText, @NonNull TextView salaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.salaryText = salaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyDetailJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself; a non-null parent still provides
    // its LayoutParams.
    View root = inflater.inflate(R.layout.item_company_detail_job, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyDetailJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With tv_money missing, tv_area succeeds, the break skips tv_name, and the message names
    // tv_money.
    missingId: {
      id = R.id.tv_area;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs last, after all three children are found.
      return new ItemCompanyDetailJobBinding((ConstraintLayout) rootView, locationText, salaryText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
