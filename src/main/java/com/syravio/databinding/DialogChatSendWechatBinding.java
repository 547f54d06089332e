/*
 * Binds a dialog layout with a ConstraintLayout root to a divider, a check box, an input field and
 * four text views. The static bind method resolves the seven children by id under an inflated
 * root. It checks them in declaration order and throws at the first missing one, using that id's
 * resource name. Otherwise it passes them all to the constructor, which stores them in public
 * final fields read by the caller.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogChatSendWechatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView confirmView;

  /**
   * Argument order must match the field order used by bind's return statement; swapping two
   * TextView parameters would compile yet wire the wrong views.
   */
  public DialogChatSendWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull CheckBox checkBox, @NonNull EditText inputEditText,
      @NonNull TextView labelView, @NonNull TextView tipView, @NonNull TextView actionView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.checkBox = checkBox;
    this.inputEditText = inputEditText;
    this.labelView = labelView;
    this.tipView = tipView;
    this.actionView = actionView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If several ids are missing, only the first in lookup order is reported; with both divider and
   * tipView absent, the message names divider.
   */
  @NonNull
  public static DialogChatSendWechatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The dividerView field is taken from the id divider, a plain View, so any view type under
      // that id is accepted.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // The generic lookup is cast to EditText on assignment, so a non-editable view under
      // inputEditText throws ClassCastException rather than reporting it as missing.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      return new DialogChatSendWechatBinding((ConstraintLayout) rootView, dividerView, checkBox,
          inputEditText, labelView, tipView, actionView, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
