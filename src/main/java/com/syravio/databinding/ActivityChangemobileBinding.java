/*
 * Holds typed references into activity_changemobile: a button, two AppCompatEditText inputs, a
 * text view and a divider under a LinearLayout root, plus an included toolbar wrapped as a
 * MainToolbarBinding. inflate creates the tree and passes its root to bind. bind resolves six ids
 * in a fixed order and either returns the object or throws with the resource name of the first id
 * it could not find.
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

public final class ActivityChangemobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * mobileInput is bound from edit_verification_code and codeInput from et_mobile. submitButton
   * comes from bt_password_modification.
   */
  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final TextView sendCodeText;

  /**
   * Bound from view1. sendCodeText comes from text_verification_code.
   */
  @NonNull
  public final View dividerView;

  public ActivityChangemobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull AppCompatEditText mobileInput,
      @NonNull AppCompatEditText codeInput, @NonNull MainToolbarBinding toolbar,
      @NonNull TextView sendCodeText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.mobileInput = mobileInput;
    this.codeInput = codeInput;
    this.toolbar = toolbar;
    this.sendCodeText = sendCodeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangemobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangemobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params, and false makes inflate return the layout
    // root for bind. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_changemobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangemobileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. If
    // et_mobile is absent, for example, include_toolbar and the later ids are never searched.
    missingId: {
      id = R.id.bt_password_modification;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      AppCompatEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Only a found include view reaches MainToolbarBinding.bind, whose result fills the toolbar
      // field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      id = R.id.text_verification_code;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.view1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six lookups
      // have passed.
      return new ActivityChangemobileBinding((LinearLayout) rootView, submitButton, mobileInput,
          codeInput, binding_toolbar, sendCodeText, dividerView);
    }
    // The message carries the package:type/entry resource name of the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
