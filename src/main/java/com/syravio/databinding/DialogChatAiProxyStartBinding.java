/*
 * Binds an inflated dialog layout rooted in a ConstraintLayout to an image view, an EditText, an
 * AppCompatSpinner and three text views. bind looks each view up by id under the supplied root and
 * stops and throws at the first one that is absent. On success it returns a binding whose getRoot
 * gives back the same root.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class DialogChatAiProxyStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.rc_close, the first id bind checks.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogChatAiProxyStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull EditText editText, @NonNull AppCompatSpinner spinner,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.editText = editText;
    this.spinner = spinner;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAiProxyStartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rc_close, rc_content, spinner_job, tv_pay_tips, tv_send, tv_tips; each null
    // result leaves this block with id still set to the id that failed.
    missingId: {
      id = R.id.rc_close;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rc_content;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.spinner_job;
      // The generic lookup result is cast on assignment, so a non-spinner view under spinner_job
      // throws ClassCastException here rather than the missing-view error.
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new DialogChatAiProxyStartBinding((ConstraintLayout) rootView, imageView, editText,
          spinner, firstText, secondText, thirdText);
    }
    // If spinner_job is absent, rc_close and rc_content were already found but are discarded, and
    // the message names com.syravio:id/spinner_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
