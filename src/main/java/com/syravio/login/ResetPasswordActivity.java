/*
 * Resets a password with an SMS verification code; the phone field is pre-filled from the "phone"
 * extra. Sending a code disables the send text while the request is pending. After a code-200
 * reply it starts a 60-second countdown that keeps the text unclickable. Submitting checks four
 * fields, compares the hashed passwords, calls modifyPassword and finishes on code 200. The
 * countdown timer is shared between sendVerifyCode and onDestroy, which cancels it.
 */
package com.syravio.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.ClickThrottle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResetPasswordBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.ModifyPasswordTo;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {

    public ActivityResetPasswordBinding binding;
    public ApiService userApi = ApiClient.createService(ApiService.class);
    /**
     * Replaced by a new timer on each send attempt, but started only after a successful send.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvMsg.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        // Formats the number as typed; the phone is space-stripped before each request.
        binding.etAccount.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.CHINA.getCountry()));
        initData();
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public boolean isCompat35EdgeToEdgeStatusBar() {
        return true;
    }

    private void sendVerifyCode() {
        // An empty phone stops here, before any timer is built or request is sent.
        String phone = binding.etAccount.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            binding.etAccount.requestFocus();
            KeyboardUtils.showSoftInput(binding.etAccount);
            return;
        }

        // Runs for 60000 ms in 1000 ms ticks; each tick shows the whole seconds left, for example
        // 59500 ms left gives 59. onFinish makes the text clickable again and restores its colour.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                binding.tvMsg.setPressed(true);
                binding.tvMsg.setClickable(false);
                binding.tvMsg.setText(time + "秒后获取");
            }

            @Override
            public void onFinish() {
                binding.tvMsg.setPressed(false);
                binding.tvMsg.setClickable(true);
                binding.tvMsg.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.listItemTitleTv));
                binding.tvMsg.setText("重新发送");
            }
        };
        // Disabled while the request is pending so it cannot be resent; both callbacks re-enable
        // it. After a successful send, the countdown keeps it unclickable.
        binding.tvMsg.setEnabled(false);
        userApi.sendLoginCode(null, phone)
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        // Returns early so that no views are touched once the activity is
                        // finishing.
                        if (isFinish()) return;
                        binding.tvMsg.setEnabled(true);
                        showToastByResponseMsg(response);
                        // A toast with the server message is shown for any response, but the
                        // countdown starts only on code 200.
                        if (response.body() != null && response.body().getCode() == 200) {
                            countDownTimer.start();
                            binding.tvMsg.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.color_F6405C));
                            binding.etCode.requestFocus();
                            KeyboardUtils.showSoftInput(binding.etCode);
                        }

                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        if (isFinish()) return;
                        binding.tvMsg.setEnabled(true);
                        showToast("发送失败!");
                    }
                });
    }

    private void initData() {
        if (getIntent() != null) {
            // The field is set only when the intent carries extras.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String phone = getIntent().getStringExtra("phone");
                binding.etAccount.setText(phone);
            }
        }
    }

    /**
     * 重置密码
     */
    public final void resetPassword() {
        // The fields are checked in screen order; the first empty one gets a toast, focus and the
        // keyboard, and the method returns.
        if (TextUtils.isEmpty(binding.etAccount.getText())) {
            showToast("请输入手机号");
            binding.etAccount.requestFocus();
            KeyboardUtils.showSoftInput(binding.etAccount);
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText())) {
            showToast("请输入验证码");
            binding.etCode.requestFocus();
            KeyboardUtils.showSoftInput(binding.etCode);
            return;
        }
        if (TextUtils.isEmpty(binding.etPwd.getText())) {
            showToast("请输入新密码");
            binding.etPwd.requestFocus();
            KeyboardUtils.showSoftInput(binding.etPwd);
            return;
        }
        if (TextUtils.isEmpty(binding.etRePwd.getText())) {
            showToast("请输入确认密码");
            binding.etRePwd.requestFocus();
            KeyboardUtils.showSoftInput(binding.etRePwd);
            return;
        }
        String phoneCode = binding.etCode.getText().toString();
        // Both entries are hashed before comparison, so equal input gives equal hashes; only the
        // hash is sent.
        String password = SignUtils.MD5(binding.etPwd.getText().toString());
        String passwordConfirm = SignUtils.MD5(binding.etRePwd.getText().toString());
        // Only the phone is trimmed and space-stripped; the code and passwords are used as typed.
        String username = binding.etAccount.getText().toString().trim().replaceAll(" ", "");
        if (!TextUtils.equals(password, passwordConfirm)) {
            showToast("您两次输入的密码不一致");
            binding.etRePwd.requestFocus();
            KeyboardUtils.showSoftInput(binding.etRePwd);
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        userApi.modifyPassword(null, username, phoneCode, password)
                .enqueue(new Callback<ModifyPasswordTo>() {
                    @Override
                    public void onResponse(Call<ModifyPasswordTo> call, Response<ModifyPasswordTo> response) {
                        if (isFinish()) return;
                        showToastByResponseMsg(response);
                        // On code 200 the screen closes and returns to the one that opened it; on
                        // any other code only the toast is shown.
                        if (response.body() != null && response.body().getCode() == 200) {
                            KeyboardUtils.hideSoftInput(binding.etRePwd);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModifyPasswordTo> call, Throwable t) {
                        if (isFinish()) return;
                        showToast("修改失败,请重试！");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from updating views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks on the same view within 800 ms are ignored.
        if (ClickThrottle.isRepeatClickWithin(v, 800L)) return;
        int id = v.getId();
        if (id == R.id.tv_msg) sendVerifyCode();
        else if (id == R.id.btn_submit) resetPassword();
        else if (id == R.id.img_close) finish();
    }
}
