/*
 * Gives typed, final access to the root and nine required children of the activity_password_login
 * layout. inflate builds the tree, optionally attaches it by hand, and passes the root to bind.
 * bind looks each id up in a fixed order and either builds the binding from all nine views or
 * throws a NullPointerException naming the first missing id.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the Button found under R.id.bt_login, which is the first id bind checks.
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Holds the TextView found under R.id.login_text.
   */
  @NonNull
  public final TextView registerText;

  /**
   * Holds the RelativeLayout found under R.id.text_wxlogin.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * agreementText, privacyText and helpText hold the text views found under tv_code_landing,
   * tv_reset_psd and tv_telephone respectively.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView helpText;

  public ActivityPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button loginButton, @NonNull AppCompatEditText phoneInput,
      @NonNull AppCompatEditText passwordInput, @NonNull ImageView clearIcon,
      @NonNull TextView registerText, @NonNull RelativeLayout bottomLayout,
      @NonNull TextView agreementText, @NonNull TextView privacyText, @NonNull TextView helpText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.clearIcon = clearIcon;
    this.registerText = registerText;
    this.bottomLayout = bottomLayout;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent-derived LayoutParams are applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the layout's own root. A
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      // edit_mobile and et_password are both AppCompatEditText, so only their ids keep phoneInput
      // and passwordInput from being swapped.
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.text_wxlogin;
      // The assignment checks the found view's class, so text_wxlogin must be a RelativeLayout or
      // a subclass of it, or a ClassCastException is thrown here.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_code_landing;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_reset_psd;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityPasswordLoginBinding((LinearLayout) rootView, loginButton, phoneInput,
          passwordInput, clearIcon, registerText, bottomLayout, agreementText, privacyText,
          helpText);
    }
    // For example, if every lookup through tv_reset_psd succeeded but tv_telephone is absent, the
    // message ends with com.syravio:id/tv_telephone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
