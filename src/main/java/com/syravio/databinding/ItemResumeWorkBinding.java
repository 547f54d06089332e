/*
 * Binds a work-history row: a ConstraintLayout root with three divider views, a separate line view
 * and three text views. bind looks up the seven children in a fixed order and either builds the
 * binding or throws naming the first missing id. The binding keeps those references in final
 * fields, and getRoot returns the root. There is no inflate method, so the root must be inflated
 * before bind is called.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemResumeWorkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final View middleDividerView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final View lineView;

  /**
   * Stores each reference as given; the null checks happen in bind, not here.
   */
  public ItemResumeWorkBinding(@NonNull ConstraintLayout rootView, @NonNull View topDividerView,
      @NonNull View middleDividerView, @NonNull View bottomDividerView,
      @NonNull TextView titleTextView, @NonNull TextView timeTextView,
      @NonNull TextView companyTextView, @NonNull View lineView) {
    this.rootView = rootView;
    this.topDividerView = topDividerView;
    this.middleDividerView = middleDividerView;
    this.bottomDividerView = bottomDividerView;
    this.titleTextView = titleTextView;
    this.timeTextView = timeTextView;
    this.companyTextView = companyTextView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches only the root's descendants. The root must be a ConstraintLayout,
   * because the cast at the end fails at runtime otherwise.
   */
  @NonNull
  public static ItemResumeWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned ahead of each lookup, so a break exits with the failing id. If the middle
    // divider is missing, id is R.id.middleDividerView and the bottom divider is never searched.
    missingId: {
      id = R.id.topDividerView;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      id = R.id.middleDividerView;
      View middleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (middleDividerView == null) {
        break missingId;
      }

      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      // The titleTextView field is found under R.id.nameTextView.
      id = R.id.nameTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast follows all seven lookups, so a missing child is reported before a wrong root
      // type.
      return new ItemResumeWorkBinding((ConstraintLayout) rootView, topDividerView, middleDividerView,
          bottomDividerView, titleTextView, timeTextView, companyTextView, lineView);
    }
    // Reached only through a break; the failed id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
