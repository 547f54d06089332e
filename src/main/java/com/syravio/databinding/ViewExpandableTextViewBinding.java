/*
 * Binds a ConstraintLayout layout holding six required descendants: a QMUISpanTouchFixTextView
 * under R.id.expandable_text, two AppCompatTextViews, two plain Views and a Space. bind looks them
 * up one by one in a fixed order. It either returns a holder whose final fields point at those
 * views or throws naming the first id it could not find. The class only references views that
 * already exist and inflates nothing itself.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

public final class ViewExpandableTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final QMUISpanTouchFixTextView contentText;

  @NonNull
  public final View collapseView;

  @NonNull
  public final View expandView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView actionText;

  public ViewExpandableTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView expandText, @NonNull QMUISpanTouchFixTextView contentText,
      @NonNull View collapseView, @NonNull View expandView, @NonNull Space spacer,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.expandText = expandText;
    this.contentText = contentText;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.spacer = spacer;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableTextViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, expand_collapse first and tv_auto_ellipsize last. If both
      // line_left and space_click are absent, only line_left is reported, because the break leaves
      // the block at the first null.
      id = R.id.expand_collapse;
      AppCompatTextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      QMUISpanTouchFixTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.line_left;
      View collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.line_right;
      View expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.space_click;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_auto_ellipsize;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even after every child is found.
      return new ViewExpandableTextViewBinding((ConstraintLayout) rootView, expandText, contentText,
          collapseView, expandView, spacer, actionText);
    }
    // getResourceName turns the int id into its full name, such as <package>:id/space_click, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
