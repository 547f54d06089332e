/*
 * Holds typed references to a ConstraintLayout row with a separator View, two ImageViews and two
 * TextViews. bind looks up the five children by ID in a fixed order. It stops at the first missing
 * ID and throws with its resource name; otherwise it passes everything to the constructor, which
 * only stores the references.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ItemMyResumeDetailEduBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Found under tv_delete_edu but typed as ImageView, so the view at that ID must be an ImageView
   * or a subclass.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Found under tv_top_edu and typed as ImageView; any other view class at that ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Stores each view as given, without checks, so instances built here directly skip the lookups
   * that bind performs.
   */
  public ItemMyResumeDetailEduBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyResumeDetailEduBinding bind(@NonNull View rootView) {
    // i records the ID of each lookup in turn, so a failed lookup leaves the missing ID in i for
    // the error message.
    int i;
    missingId: {
      i = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, i);
      if (lineView == null) {
        break missingId;
      }

      i = R.id.tv_delete_edu;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, i);
      if (iconImage == null) {
        break missingId;
      }

      i = R.id.tv_description;
      TextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }

      i = R.id.tv_name;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }

      i = R.id.tv_top_edu;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, i);
      if (arrowImage == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned non-null; the cast requires the root to
      // be a ConstraintLayout.
      return new ItemMyResumeDetailEduBinding((ConstraintLayout) rootView, lineView, iconImage,
          titleText, subtitleText, arrowImage);
    }
    // Turns the missing ID into its resource name; for example, a missing tv_description view is
    // reported by that name.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
