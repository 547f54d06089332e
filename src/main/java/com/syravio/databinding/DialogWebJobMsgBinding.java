/*
 * Binds a dialog layout with an AppCompatEditText and five text views under a ConstraintLayout
 * root. bind resolves the six children by id in order and throws with the resource name of the
 * first one missing. Otherwise it passes them with the cast root to the constructor, which just
 * stores them, and getRoot returns that root.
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

public final class DialogWebJobMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * etRemarkInfo is bound to et_content and must be an AppCompatEditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etRemarkInfo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  public DialogWebJobMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etRemarkInfo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.etRemarkInfo = etRemarkInfo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebJobMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etRemarkInfo = ViewBindings.findChildViewById(rootView, R.id.et_content);
      if (etRemarkInfo == null) {
        break missingId;
      }

      // The view under iv_voice_open is typed as TextView here, so its class in the layout must
      // extend TextView.
      id = R.id.iv_voice_open;
      TextView textOne = ViewBindings.findChildViewById(rootView, R.id.iv_voice_open);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textThree = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView textFour = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView textFive = ViewBindings.findChildViewById(rootView, R.id.tv_reply);
      if (textFive == null) {
        break missingId;
      }

      // Only reached once every lookup has returned a view. The cast assumes a ConstraintLayout
      // root.
      return new DialogWebJobMsgBinding((ConstraintLayout) rootView, etRemarkInfo, textOne, textTwo,
          textThree, textFour, textFive);
    }
    // id names the lookup that failed, for example R.id.tv_name when the first four children are
    // present and tv_name is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
