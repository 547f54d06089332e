/*
 * Binds a ConstraintLayout root to an AppCompatEditText, a delete image and four text views. bind
 * resolves six IDs one by one, and each null result breaks out to a shared error path that names
 * the failed ID. Only when all six resolve does it build the binding, with the root cast to
 * ConstraintLayout.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogSalaryInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public DialogSalaryInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalaryInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_input is checked first, so if it is missing the error names it even when later views
      // are missing too.
      id = R.id.et_input;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The four TextView fields are numbered by lookup order: textView1 is tv_cancel, textView2
      // tv_confirm, textView3 tv_switch and textView4 tv_title.
      id = R.id.tv_cancel;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException, and only after all six lookups have succeeded.
      return new DialogSalaryInputBinding((ConstraintLayout) rootView, editText, imageView,
          textView1, textView2, textView3, textView4);
    }
    // For example, a layout lacking tv_switch reaches this line with id equal to R.id.tv_switch,
    // and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
