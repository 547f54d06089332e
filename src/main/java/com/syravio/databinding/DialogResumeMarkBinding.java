/*
 * Gives typed access to eight child views of a dialog layout with a ConstraintLayout root: two
 * edit fields, a RecyclerView and five text views. bind looks up their ids in the order shown and
 * throws a NullPointerException naming the first id with no view. Only after every lookup succeeds
 * does it call the constructor, which stores each reference unchanged. getRoot returns the root
 * passed to bind.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogResumeMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView countText;

  /**
   * Parameters share types, so a wrong order still compiles; bind passes them in lookup order.
   */
  public DialogResumeMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatEditText editText2,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull TextView headerText,
      @NonNull TextView bodyText, @NonNull TextView footerText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText2 = editText2;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeMarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      // The found view is cast to the variable's type, so a view with this id but another class
      // throws ClassCastException before the null check.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_sign;
      // editText2 is the et_sign field; the 2 marks the second edit field, not a second copy of
      // et_content.
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.iv_voice_open;
      // Declared as TextView though the id begins iv_; binding succeeds only if the layout puts a
      // TextView or subclass there.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; the root cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new DialogResumeMarkBinding((ConstraintLayout) rootView, editText, editText2, titleText,
          recyclerView, headerText, bodyText, footerText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
