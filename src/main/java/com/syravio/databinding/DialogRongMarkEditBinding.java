/*
 * Binds a ConstraintLayout root to an edit text, a close image and three text views. bind looks up
 * five IDs in alphabetical order of their resource names and stops at the first absent one to
 * throw. Otherwise it passes all five views, with the cast root, to the constructor.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogRongMarkEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DialogRongMarkEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView imageView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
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
  public static DialogRongMarkEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_mark;
      // findChildViewById is generic, so the result is cast to EditText on assignment; a view with
      // this ID but an unrelated type throws ClassCastException rather than reaching the null
      // check.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The numbered fields follow lookup order, not screen order: textView1 is tv_save, textView2
      // is tv_sub_title and textView3 is tv_title.
      id = R.id.tv_save;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogRongMarkEditBinding((ConstraintLayout) rootView, editText, imageView,
          textView1, textView2, textView3);
    }
    // Reached only through a break; id then holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
