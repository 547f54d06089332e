/*
 * Binds ten child views of a dialog layout with a ConstraintLayout root: two image views, two
 * plain Views, a SwitchCompat and five TextViews. bind looks them up by id in a fixed order and
 * throws a NullPointerException with the first missing id's resource name. Once every view is
 * found, the constructor stores them and getRoot returns the root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogResumeReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as AppCompatImageView, narrower than iconImage, so the view at iv_report must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final View topDivider;

  /**
   * Bound to space_click_report as a plain View, so any view class there passes.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * A SwitchCompat from AppCompat; bind requires the view at tb_nosee_status to be one.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView actionText;

  /**
   * Several parameters share TextView or View types, so swapped arguments compile; bind passes
   * them in its lookup order.
   */
  public DialogResumeReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull AppCompatImageView arrowImage,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView reasonText,
      @NonNull TextView detailText, @NonNull TextView noteText, @NonNull TextView tipText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.toggleSwitch = toggleSwitch;
    this.reasonText = reasonText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.tipText = tipText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches only below the root and returns null for a root that is not a
   * ViewGroup, which fails the first lookup, iv_close.
   */
  @NonNull
  public static DialogResumeReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_report;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.line;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.space_click_report;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.tb_nosee_status;
      // A view at this id of another class throws ClassCastException from the inferred cast before
      // the null check runs.
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_nosee_content;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_nosee_title;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all ten ids resolved; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new DialogResumeReportBinding((ConstraintLayout) rootView, iconImage, arrowImage,
          topDivider, bottomDivider, toggleSwitch, reasonText, detailText, noteText, tipText,
          actionText);
    }
    // Example: with every view but tv_report_title present, id holds tv_report_title and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
