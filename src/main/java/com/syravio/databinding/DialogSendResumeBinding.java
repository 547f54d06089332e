/*
 * Binds a ConstraintLayout root to an AppCompatEditText, a close image and three text views. bind
 * looks up et_content, iv_close, tv_company_name, tv_confirm and tv_title in order, breaking to a
 * shared error path on the first null. It builds the binding only after all five are found.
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

public final class DialogSendResumeBinding implements ViewBinding {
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

  public DialogSendResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with this ID must be an AppCompatEditText or a subclass, or the cast on
      // assignment throws ClassCastException.
      id = R.id.et_content;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // textView1 is tv_company_name, textView2 tv_confirm and textView3 tv_title, numbered by
      // lookup order.
      id = R.id.tv_company_name;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after every child lookup has succeeded.
      return new DialogSendResumeBinding((ConstraintLayout) rootView, editText, imageView, textView1,
          textView2, textView3);
    }
    // With id left at the failed lookup, e.g. R.id.tv_confirm when only that view is missing, the
    // message names tv_confirm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
