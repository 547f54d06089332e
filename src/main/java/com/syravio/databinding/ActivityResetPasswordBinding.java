/*
 * Binds the activity_reset_password layout, whose root is a LinearLayout, to typed fields for its
 * input fields, submit button, close image and message text. inflate builds the view tree without
 * letting the inflater attach it, attaches it by hand when asked, and then hands it to bind. bind
 * checks seven ids in order and throws, naming the first missing id, before any binding exists, so
 * every field of a returned instance is non-null.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the tree
 * it was bound from.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    /**
     * etAccount, etCode, etPwd and etRePwd are four separate AppCompatEditText fields; bind
     * requires all four and checks them in that order.
     */
    @NonNull
    public final AppCompatEditText etAccount;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPwd;

    @NonNull
    public final AppCompatEditText etRePwd;

    /**
     * Bound from R.id.img_close, not from an id matching the field name.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvMsg;

    /**
     * Only assigns fields; the non-null guarantee comes from bind, which is the usual way to get
     * an instance.
     */
    public ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
                                        @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etCode,
                                        @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etRePwd,
                                        @NonNull ImageView ivBack, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPwd = etPwd;
        this.etRePwd = etRePwd;
        this.ivBack = ivBack;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id keeps the id of the current lookup, so after a break it names the missing view; for
     * example, if et_code is absent, id is R.id.et_code and the message names it.
     */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_account;
            AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_code;
            AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_re_pwd;
            AppCompatEditText etRePwd = ViewBindings.findChildViewById(rootView, id);
            if (etRePwd == null) {
                break missingId;
            }

            // The local is named ivBack but the required id is img_close; an error here reports
            // img_close.
            id = R.id.img_close;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven lookups succeed, so a root of
            // another class fails here with ClassCastException, not with the missing-id error.
            return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSubmit, etAccount, etCode,
                    etPwd, etRePwd, ivBack, tvMsg);
        }
        // The resource name is built only on failure, and only the first missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
