/*
 * Holds typed references to the children of an already inflated layout with a ConstraintLayout
 * root, an image view, two text views and three AppCompat text views. The static bind method finds
 * each child by id under the given root and either builds the binding or throws, naming the first
 * id it could not find. Callers then use the public final fields for the children and getRoot for
 * the root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogChatRequestResumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatTextView actionTextView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  @NonNull
  public final AppCompatTextView cancelTextView;

  /**
   * Stores the views exactly as passed, with no checks; bind is the path that ensures every
   * argument was actually found.
   */
  public DialogChatRequestResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull AppCompatTextView actionTextView, @NonNull AppCompatTextView confirmTextView,
      @NonNull AppCompatTextView cancelTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionTextView = actionTextView;
    this.confirmTextView = confirmTextView;
    this.cancelTextView = cancelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must contain every id looked up below and must itself be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogChatRequestResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The titleView field is filled from the view whose id is headlineView, so field names and
      // layout ids do not line up one to one here.
      id = R.id.headlineView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.actionTextView;
      AppCompatTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // cancelTextView is read from the id titleView, so when it is absent the error message names
      // titleView.
      id = R.id.titleView;
      AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      return new DialogChatRequestResumeBinding((ConstraintLayout) rootView, iconView, titleView,
          subtitleView, actionTextView, confirmTextView, cancelTextView);
    }
    // Reached only through a break, so id still holds the lookup that returned null; with the icon
    // present but headlineView absent, the message ends in headlineView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
