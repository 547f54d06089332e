/*
 * Gives typed access to the child views of a dialog layout rooted at a ConstraintLayout: one
 * AppCompatEditText and two TextViews. bind looks each child up by resource id in a fixed order
 * and builds the binding only when all three are found. The first lookup that returns null stops
 * the search, and its id is reported in a NullPointerException.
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

public final class DialogDynamicTemplateInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView submit;

  public DialogDynamicTemplateInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText input, @NonNull TextView label, @NonNull TextView submit) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicTemplateInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id, so every step checks the result before moving on.
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogDynamicTemplateInputBinding((ConstraintLayout) rootView, input, label,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
