/*
 * Keeps final references to eleven child views of a dialog layout rooted in a ConstraintLayout:
 * one edit field, a plain View, two spinners and seven text views. bind resolves them one id at a
 * time in the order below. The first id with no matching view is turned into its resource name and
 * thrown as a NullPointerException, so bind never returns a partly filled instance. getRoot
 * returns the root given to bind.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Declared as plain View, so whatever class the layout uses for line_address is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatSpinner spinner2;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  /**
   * Argument order must match the field order; the two spinners and several TextViews share types,
   * so a swapped argument still compiles.
   */
  public DialogResumeInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull View divider,
      @NonNull AppCompatSpinner spinner, @NonNull AppCompatSpinner spinner2,
      @NonNull TextView labelText, @NonNull TextView valueText, @NonNull TextView noteText,
      @NonNull TextView statusText, @NonNull AppCompatTextView badgeText,
      @NonNull TextView actionText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.editText = editText;
    this.divider = divider;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.badgeText = badgeText;
    this.actionText = actionText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      // A view found by id but of another class fails the inferred cast with ClassCastException
      // rather than reaching the missing-view branch.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.line_address;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spinner_date;
      // spinner takes spinner_date and spinner2 takes spinner_job; the suffix follows lookup
      // order, not the ids.
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_job;
      AppCompatSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // Typed as AppCompatTextView, unlike the other text fields, so the view at tv_time must be
      // that class or a subclass.
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast, not searched: findChildViewById never looks at the root itself, and a
      // root other than ConstraintLayout throws ClassCastException here.
      return new DialogResumeInviteBinding((ConstraintLayout) rootView, editText, divider, spinner,
          spinner2, labelText, valueText, noteText, statusText, badgeText, actionText, hintText);
    }
    // id still holds the value that failed; for example, if only tv_title is absent, every earlier
    // lookup passed and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
