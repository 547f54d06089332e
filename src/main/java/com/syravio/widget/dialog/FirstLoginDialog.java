/*
 * A bottom sheet with a close control and two login buttons. Each button opens a login screen
 * tagged with a type code (2 or 1) and then dismisses the sheet. startLogin chooses the one-tap
 * auth screen when the JVerification SDK reports it usable, and the code login screen otherwise.
 * It passes the type inside a ToLoginParam extra named "loginParam".
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.syravio.R;
import com.syravio.databinding.DialogFirstLoginBinding;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.CodeLoginActivity;
import com.syravio.module.user.ToLoginParam;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;

public class FirstLoginDialog extends BottomPopupView {
    public DialogFirstLoginBinding binding;

    public FirstLoginDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first_login;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogFirstLoginBinding.bind(getPopupImplView());
        // The view ids do not match the roles: tips closes the sheet, title starts type 2 and
        // cancel starts type 1.
        binding.tips.setOnClickListener(this::onCloseClick);
        binding.title.setOnClickListener(this::onCodeLoginClick);
        binding.cancel.setOnClickListener(this::onAuthLoginClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCodeLoginClick(View view) {
        // ClickThrottle drops rapid repeat taps, so a double tap cannot launch the login screen
        // twice.
        if (ClickThrottle.isRepeatClick(view)) return;
        startLogin(2);
        dismiss();
    }

    private void onAuthLoginClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;
        startLogin(1);
        dismiss();
    }

    /**
     * The type only goes into the parameter object; which screen opens depends solely on
     * checkVerifyEnable.
     */
    public final void startLogin(int type) {
        Intent intent = null;
        if (JVerificationInterface.checkVerifyEnable(getContext())) {//判断判断证功能是否可用
            intent = new Intent(getContext(), AuthLoginActivity.class);
        } else {
            intent = new Intent(getContext(), CodeLoginActivity.class);
        }
        ToLoginParam toLoginParam = new ToLoginParam();
        toLoginParam.setToShenfen(type);
        intent.putExtra("loginParam", toLoginParam);
        // With an Activity host, the screen slides in from the right; otherwise it is started from
        // the plain context with no custom transition.
        Activity act = getActivity();
        if (act != null) {
            act.startActivity(intent);
            act.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            getContext().startActivity(intent);
        }
    }
}
