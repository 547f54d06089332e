/*
 * Lets the signed-in user change a password by asking for a verification code for the stored
 * mobile number and then submitting that code with a new password. Clicks on the submit button and
 * on the hint text both go through onStartClick, which picks changePassword or
 * sendVerificationCode by the clicked view's id. Sending a code disables the hint text until the
 * request returns. On code 200 it starts a 60-second countdown held in the timer field, which
 * onDestroy cancels. A successful change writes the new password value and the returned token into
 * the user held by mUserHelper, reorders RecentAccounts and closes the screen.
 */
package com.syravio.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.RecentAccounts;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gz91.test.SignUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityChangepasswordBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.ModifyPasswordTo;
import com.syravio.module.user.UserTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    public ActivityChangepasswordBinding binding;
    /**
     * A new CountDownTimer replaces this on every send request, so only the latest one can be
     * cancelled in onDestroy.
     */
    public CountDownTimer timer;

    /**
     * One Retrofit service per activity instance serves both the code request and the password
     * change.
     */
    public ApiService userApi = ApiClient.createService(ApiService.class);

    private void initView() {



    }

    @Override
    public int navigationBarColor() {
        return R.color.bottomNavigationBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityChangepasswordBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.toolbar.title.setText("修改密码");

        // 设置导航栏属性
        initToolBar(binding.toolbar.toolbar);

        initView();

        // Both listeners share onStartClick, which acts only on the two ids it checks, so a view
        // with any other id does nothing when clicked.
        binding.submitButton.setOnClickListener(this::onStartClick);

        binding.hintText.setOnClickListener(this::onStartClick);

    }

    @Override
    public void onDestroy() {

        if (null != timer) {
            // Cancelling stops pending ticks so onTick and onFinish no longer write to hintText
            // after the activity is destroyed.
            timer.cancel();
        }

        super.onDestroy();
    }

    // 点击事件处理
    public void onStartClick(View v) {

        int id = v.getId();

        if (id == R.id.bt_password_modification) {
            changePassword();
        } else if (id == R.id.text_verification_code) {
            sendVerificationCode();
        }
    }

    private void changePassword() {


        // The checks stop at the first empty field, so at most one toast appears; oldPasswordInput
        // holds the verification code here.
        if (TextUtils.isEmpty(binding.oldPasswordInput.getText())) {
            showToast("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.newPasswordInput.getText())) {
            showToast("密码输入不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.confirmPasswordInput.getText())) {
            showToast("密码输入不能为空");
            return;
        }

        String verifyCode = binding.oldPasswordInput.getText().toString();
        // Both entries go through SignUtils.MD5 before they are compared, so the match test, the
        // request and the stored user all use the transformed strings, not the raw text.
        String newPassword = SignUtils.MD5(binding.newPasswordInput.getText().toString());
        String confirmPassword = SignUtils.MD5(binding.confirmPasswordInput.getText().toString());

        if (!TextUtils.equals(newPassword, confirmPassword)) {
            showToast("您两次输入的密码不一致");
            return;
        }

        // Sends the user id, stored mobile, raw verification code and transformed new password
        // asynchronously; the callbacks run later, possibly after the user has left the screen.
        userApi.modifyPassword(mUserHelper.getUserId(), mUserHelper.getUser().getMobile(), verifyCode, newPassword)
                .enqueue(new Callback<ModifyPasswordTo>() {
                    @Override
                    public void onResponse(Call<ModifyPasswordTo> call, Response<ModifyPasswordTo> response) {

                        if (isFinish()) {
                            return;
                        }

                        // Runs before the code check, so the server's message is shown on both
                        // success and rejection.
                        showToastByResponseMsg(response);

                        // 如果返回code不等于200, 直接返回
                        if (response.body() == null || response.body().getCode() != 200) {
                            return;
                        }

                        KeyboardUtils.hideSoftInput(binding.confirmPasswordInput);

                        // Updates the user object from mUserHelper with the new password value and
                        // returned token, then writes it back through setUser.
                        UserTo user = mUserHelper.getUser();
                        user.setPassword(newPassword);
                        user.setToken(response.body().getToken());

                        mUserHelper.setUser(user);

                        // loadFromPrefs runs first, and moveToTop is then applied to its result
                        // with the updated user.
                        RecentAccounts.getInstance().loadFromPrefs().moveToTop(mUserHelper.getUser());

                        finish();
                    }

                    @Override
                    public void onFailure(Call<ModifyPasswordTo> call, Throwable t) {
                        // Transport-level failures only show a toast; the inputs are kept so the
                        // user can submit again.
                        showToast("修改失败");
                    }
                });
    }


    private void sendVerificationCode() {



        if (TextUtils.isEmpty(mUserHelper.getUser().getMobile())) {
            showToast("手机号码不能为空");
            return;
        }

        // Counts 60 s in 1 s steps; it is built here but started only after the server accepts the
        // request.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division floors the remaining time, e.g. 42999 ms gives 42 and the label
                // reads "42(s)"; the label stays unclickable for the whole countdown.
                long second = millisUntilFinished / 1000;
                binding.hintText.setPressed(true);
                binding.hintText.setClickable(false);
                binding.hintText.setText(second + "(s)");
            }

            @Override
            public void onFinish() {
                // Restores clickability and shows the resend label once the 60 s have elapsed.
                binding.hintText.setPressed(false);
                binding.hintText.setClickable(true);
                binding.hintText.setText("重新发送");
            }
        };

        // 防止重复按
        binding.hintText.setEnabled(false);

        userApi.sendLoginCode("", mUserHelper.getUser().getMobile())
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {

                        if (isFinish()) {
                            return;
                        }

                        // Re-enabled on every response, rejections included, so a failed send can
                        // be retried at once; during a countdown setClickable(false) blocks taps
                        // instead.
                        binding.hintText.setEnabled(true);

                        showToastByResponseMsg(response);

                        if (response.body() == null || response.body().getCode() != 200) {
                            return;
                        }

                        // Starts only for code 200; in every other case no countdown runs and the
                        // label keeps its text.
                        timer.start();
                    }

                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {

                        if (isFinish()) {
                            return;
                        }

                        binding.hintText.setEnabled(true);
                        showToast("发送失败!");
                    }
                });
    }
}
