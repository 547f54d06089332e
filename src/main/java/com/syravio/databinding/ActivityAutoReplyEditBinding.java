/*
 * Holds typed references into activity_auto_reply_edit: an edit field, two icons, a title row, six
 * text views and a divider under a ConstraintLayout root. inflate creates the tree and forwards
 * its root to bind. bind resolves eleven ids in order, stops at the first one missing and throws
 * with its resource name; otherwise it returns the object. containerLayout is never looked up,
 * because it is the root itself, so it and rootView refer to the same view.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityAutoReplyEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * iconLeft is bound from iv_back and iconRight from iv_delete.
   */
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  /**
   * The same object as rootView. bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * firstText through fifthText map in order to tv_edit_save, tv_number, tv_number_all,
   * tv_question and tv_save.
   */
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

  /**
   * Bound from view_line as a plain View, so callers get no narrower type.
   */
  @NonNull
  public final View dividerView;

  public ActivityAutoReplyEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull LinearLayoutCompat compatLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.compatLayout = compatLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoReplyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoReplyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This name is fully qualified because the short R in this file resolves to com.syravio.R.
    View root = inflater.inflate(com.syravio.R.layout.activity_auto_reply_edit, parent,
        false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoReplyEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was missing. For example, if et_content and iv_back are found but iv_delete is not, the
    // exception reports iv_delete and no later id is looked up.
    missingId: {
      id = R.id.et_content;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // text_title or any later id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.text_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_edit_save;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_number_all;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast repeats the one above, so at this point it always succeeds. All eleven looked-up
      // views are non-null here.
      return new ActivityAutoReplyEditBinding((ConstraintLayout) rootView, editText, iconLeft,
          iconRight, compatLayout, containerLayout, titleText, firstText, secondText, thirdText,
          fourthText, fifthText, dividerView);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
