/*
 * Binds the four children of a dialog layout whose root is a ConstraintLayout. bind looks up
 * iv_close, tv_delete, tv_move_to_left and tv_title in that order. It stops at the first one
 * absent with a NullPointerException that names it, and otherwise passes them with the cast root
 * to the constructor. getRoot then returns that root.
 */
package com.syravio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

/**
 * Every child is typed as an AppCompat widget, so the views under these ids must be
 * AppCompatImageView or AppCompatTextView or their subclasses. Otherwise the typed assignments in
 * bind throw ClassCastException.
 */
public final class DialogTopWordOperateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  public DialogTopWordOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopWordOperateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_move_to_left;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, R.id.tv_move_to_left);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (textThree == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before a wrong root type would be.
      return new DialogTopWordOperateBinding((ConstraintLayout) rootView, iconImage, textOne,
          textTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
