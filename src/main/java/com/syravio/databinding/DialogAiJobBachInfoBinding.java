/*
 * Holds references to the views of an inflated dialog layout rooted in a ConstraintLayout: one
 * AppCompatEditText and four text views. bind takes the inflated root and resolves the five
 * children by id in a fixed order. It then either returns a binding over that root or throws,
 * naming the first id it could not find.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogAiJobBachInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.et_content; a view of another class under that id makes the typed assignment in
   * bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public DialogAiJobBachInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.editText = editText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiJobBachInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_content, tv_cancel, tv_confirm, tv_pay_tips, tv_tips; a null result breaks
    // out here with id unchanged, skipping the rest.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new DialogAiJobBachInfoBinding((ConstraintLayout) rootView, editText, firstText,
          secondText, thirdText, fourthText);
    }
    // If tv_pay_tips is absent, id still holds it, so the exception names that entry and not any
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
