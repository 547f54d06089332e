/*
 * Holds typed references into activity_changepassword: a button, three AppCompatEditText inputs, a
 * text view and a divider under a LinearLayout root, plus an included toolbar wrapped as a
 * MainToolbarBinding. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves seven ids in a fixed order, stopping at the first one missing and throwing with its
 * resource name. Otherwise it returns the object.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * oldPasswordInput is bound from edit_verification_code, newPasswordInput from et_password1 and
   * confirmPasswordInput from et_password2.
   */
  @NonNull
  public final AppCompatEditText oldPasswordInput;

  @NonNull
  public final AppCompatEditText newPasswordInput;

  @NonNull
  public final AppCompatEditText confirmPasswordInput;

  @NonNull
  public final MainToolbarBinding toolbar;

  /**
   * Bound from text_verification_code. dividerView comes from view1 and submitButton from
   * bt_password_modification.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerView;

  public ActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull AppCompatEditText oldPasswordInput,
      @NonNull AppCompatEditText newPasswordInput,
      @NonNull AppCompatEditText confirmPasswordInput, @NonNull MainToolbarBinding toolbar,
      @NonNull TextView hintText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind casts. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // id is set before every lookup, so after a break it names the missing view. For example, if
    // et_password2 is absent, the exception reports it and include_toolbar, text_verification_code
    // and view1 are never searched.
    missingId: {
      id = R.id.bt_password_modification;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      AppCompatEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_password1;
      AppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_password2;
      AppCompatEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include view must exist before it is handed to MainToolbarBinding.bind, so that call
      // never gets null from here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.text_verification_code;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.view1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // All seven lookups passed. A root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ActivityChangepasswordBinding((LinearLayout) rootView, submitButton,
          oldPasswordInput, newPasswordInput, confirmPasswordInput, binding_toolbar, hintText,
          dividerView);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
