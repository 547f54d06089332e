/*
 * Binds an inflated dialog layout rooted in a ConstraintLayout to one EditText and five text
 * views. bind searches the given root for each view by id in a fixed order and returns a binding
 * over that root. If any view is absent it throws, so bind never returns a binding with a null
 * field.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogApplySeniorTalentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  public DialogApplySeniorTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.editText = editText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplySeniorTalentBinding bind(@NonNull View rootView) {
    int id;
    // Order is et_input, tv_cancel, tv_confirm, tv_content, tv_subtitle, tv_title; the first null
    // breaks out here with id left at that entry.
    missingId: {
      id = R.id.et_input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_content;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // firstText to fifthText follow the lookup order above, so fifthText is the view under
      // tv_title and thirdText the one under tv_content.
      return new DialogApplySeniorTalentBinding((ConstraintLayout) rootView, editText, firstText,
          secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName turns the int id back into a name such as com.syravio:id/tv_subtitle for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
