/*
 * Binds the activity_login layout to typed final fields: a button, two AppCompatEditText inputs,
 * two image views, a CheckBox, a RelativeLayout and seven text views. inflate builds the tree and
 * hands its root to bind, which resolves each id in a fixed order and only then constructs the
 * binding. A missing id stops the sequence at once and is reported by name in a
 * NullPointerException.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  /**
   * Bound from id edit_mobile.
   */
  @NonNull
  public final AppCompatEditText phoneInput;

  /**
   * Bound from id et_password.
   */
  @NonNull
  public final AppCompatEditText passwordInput;

  /**
   * Bound from id im_prompt_agreement.
   */
  @NonNull
  public final ImageView clearPhoneIcon;

  /**
   * Bound from id img_close.
   */
  @NonNull
  public final ImageView togglePasswordIcon;

  /**
   * Bound from id login_text.
   */
  @NonNull
  public final TextView forgotPasswordText;

  /**
   * Bound from id text_consent_agreement; that view must be a CheckBox.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Bound from id text_wxlogin; that view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout agreementLayout;

  /**
   * Bound from id tv_agreement.
   */
  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView otherLoginText;

  /**
   * Bound from id tv_verification_code, the final lookup in bind.
   */
  @NonNull
  public final TextView wechatLoginText;

  /**
   * Stores the given views as they are; validation happens only in bind.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText passwordInput,
      @NonNull ImageView clearPhoneIcon, @NonNull ImageView togglePasswordIcon,
      @NonNull TextView forgotPasswordText, @NonNull CheckBox agreeCheckBox,
      @NonNull RelativeLayout agreementLayout, @NonNull TextView registerText,
      @NonNull TextView titleText, @NonNull TextView agreementText, @NonNull TextView privacyText,
      @NonNull TextView otherLoginText, @NonNull TextView wechatLoginText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.clearPhoneIcon = clearPhoneIcon;
    this.togglePasswordIcon = togglePasswordIcon;
    this.forgotPasswordText = forgotPasswordText;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementLayout = agreementLayout;
    this.registerText = registerText;
    this.titleText = titleText;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.otherLoginText = otherLoginText;
    this.wechatLoginText = wechatLoginText;
  }

  /**
   * Returns the LinearLayout root that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without parent layout params and stays detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView below does the attaching; with attachToParent
    // true, a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before every lookup, so once a break occurs it names the view that was not found.
    int id;
    // Labeled block whose breaks skip the constructor call and fall through to the error path.
    missingId: {
      // Checks run in source order; with both bt_login and tv_privacy missing, only bt_login is
      // reported.
      id = R.id.bt_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      // Both inputs must be AppCompatEditText; a plain EditText under this id fails the assignment
      // with ClassCastException.
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.im_prompt_agreement;
      ImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIcon == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView togglePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (togglePasswordIcon == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.text_consent_agreement;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.text_wxlogin;
      RelativeLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_password_landing;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView wechatLoginText = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException is thrown after all child checks
      // have passed.
      return new ActivityLoginBinding((LinearLayout) rootView, loginButton, phoneInput,
          passwordInput, clearPhoneIcon, togglePasswordIcon, forgotPasswordText, agreeCheckBox,
          agreementLayout, registerText, titleText, agreementText, privacyText, otherLoginText,
          wechatLoginText);
    }
    // Converts the failed id to its package:type/entry name; an id these resources do not define
    // raises Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
