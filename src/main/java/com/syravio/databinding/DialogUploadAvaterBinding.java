/*
 * Binds a dialog layout under a ConstraintLayout root that holds a constraint Group, a
 * CircleImageView, four plain views and four text views. bind looks up the ten children in a fixed
 * order, breaks out at the first null and throws with its resource name, and otherwise constructs
 * the binding. getRoot returns the root. Field names do not always follow the ids: tvCancel holds
 * tv_resume, textTwo holds tv_cancel and line4 holds resume_click.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class DialogUploadAvaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout. It is looked up and required like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * line4 is found under resume_click and is typed only as View, so a view of any class under that
   * id satisfies this lookup.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * tvCancel is bound to tv_resume, while the view under tv_cancel is textTwo.
   */
  @NonNull
  public final TextView tvCancel;

  public DialogUploadAvaterBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull CircleImageView imageView, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAvaterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.group_user;
      Group group = ViewBindings.findChildViewById(rootView, R.id.group_user);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_resume_head;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_resume_head);
      if (imageView == null) {
        break missingId;
      }

      // The first divider id is plain line, so line1, line2 and line3 map to line, line2 and
      // line3.
      id = R.id.line;
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      // com.syravio.R is the same R imported above, and the fully qualified form changes nothing.
      id = com.syravio.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, com.syravio.R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.resume_click;
      View line4 = ViewBindings.findChildViewById(rootView, R.id.resume_click);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView textOne = ViewBindings.findChildViewById(rootView, R.id.tv_album);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView textThree = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_resume);
      if (tvCancel == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only once all ten children have been found.
      return new DialogUploadAvaterBinding((ConstraintLayout) rootView, group, imageView, line1,
          line2, line3, line4, textOne, textTwo, textThree, tvCancel);
    }
    // id still holds the failing lookup, for example R.id.tv_album when the first six succeed and
    // tv_album is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
