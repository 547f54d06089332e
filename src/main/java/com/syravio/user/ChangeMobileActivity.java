/*
 * Lets a signed-in user change the account's mobile number with a verification code. onCreate
 * closes the screen with a toast if no one is logged in, and routes both the submit button and the
 * send-code text to onStartClick, which dispatches on the clicked view's id. Sending a code
 * disables the send text until the server answers, and on success starts a 60-second countdown
 * that keeps it unclickable. Submitting calls modifyMobile; on a 200 code it updates the cached
 * user, posts LOGIN_SUCCESSFUL_REFRESH and closes the screen. The countdown is cancelled in
 * onDestroy.
 */
package com.syravio.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.api.ApiService;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityChangemobileBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.UserTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改手机号码
 */
public class ChangeMobileActivity extends BaseActivity {

    public ActivityChangemobileBinding binding;
    /**
     * Built once when the activity instance is created and shared by the send-code and submit
     * requests.
     */
    public ApiService userApi = ApiClient.createService(ApiService.class);
    /**
     * Holds the running countdown so startCountdown can cancel the previous one and onDestroy can
     * stop it; null until the first successful send.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChangemobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.title.setText("修改手机号码");
        initToolBar(binding.toolbar.toolbar);

        initView();
        // finish() does not return from onCreate, so the listeners below are attached even when
        // the screen is closing.
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("当前未登录，请先登录！");
            finish();
        }

        binding.submitButton.setOnClickListener(this::onStartClick);
        binding.sendCodeText.setOnClickListener(this::onStartClick);
    }

    @Override
    public int navigationBarColor() {
        return R.color.forget_color_end;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to the views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {}

    public void onStartClick(View v) {
        // Dispatches on view id; a view whose id matches neither case is ignored.
        switch (v.getId()) {
            case R.id.bt_password_modification:
                submitMobileChange();
                break;
            case R.id.text_verification_code:
                String mobile = null;
                if (binding.codeInput != null && binding.codeInput.getText() != null) {
                    mobile = binding.codeInput.getText().toString();
                }
                // An empty field stops here with a toast, before the send text is disabled or any
                // request is made.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号码");
                    return;
                }
                sendVerifyCode(mobile);
                break;
        }
    }

    /**
     * Reads both fields and treats a missing view or text as null. If either value is empty it
     * returns with a toast; otherwise it sends the user id, code and mobile to modifyMobile.
     */
    private void submitMobileChange() {
        String mobile = null;
        if (binding.mobileInput != null && binding.mobileInput.getText() != null) {
            mobile = binding.mobileInput.getText().toString();
        }
        String code = null;
        if (binding.codeInput != null && binding.codeInput.getText() != null) {
            code = binding.codeInput.getText().toString();
        }

        if (TextUtils.isEmpty(mobile)) {
            showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("手机号不能为空");
            return;
        }

        // code is reassigned above, so a final copy is needed for the anonymous callback to
        // capture it.
        String finalCode = code;
        userApi.modifyMobile(mUserHelper.getUserId(), code, mobile).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                showToast("修改失败");
            }

            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                // The server's message is shown for every response, success or not, before the
                // code is checked.
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().getCode() == 200) {
                    KeyboardUtils.hideSoftInput(binding.mobileInput);

                    // The updated user is stored back in mUserHelper. The posted event is the one
                    // CenterFragment's onEventMainThread answers by reloading its web view and
                    // re-selecting its search child.
                    UserTo user = mUserHelper.getUser();
                    user.setMobile(finalCode);
                    mUserHelper.setUser(user);
                    EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
                    finish();
                }
            }
        });
    }

    /**
     * Disables the send text while the request is in flight to block repeat taps, and enables it
     * again on any answer or failure; the first argument to sendLoginCode is fixed at "1".
     */
    public final void sendVerifyCode(String mobile) {
        binding.sendCodeText.setEnabled(false);
        userApi.sendLoginCode("1", mobile).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<Object>> call, @NonNull Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                binding.sendCodeText.setEnabled(true);
                // A code of 500 also resets the send text to its re-send label and clickable
                // state, as onFinish does; any other non-200 answer only shows the message.
                if (response.body() == null || response.body().getCode() != 200) {
                    if (response.body() != null && (response.body().getCode() == 500)) {
                        showToastByResponseMsg(response);
                        binding.sendCodeText.setPressed(false);
                        binding.sendCodeText.setClickable(true);
                        binding.sendCodeText.setText("重新发送");
                    } else {
                        showToastByResponseMsg(response);
                    }
                    return;
                }
                startCountdown();
                showToastByResponseMsg(response);
                countDownTimer.start();
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<Object>> call, @NonNull Throwable t) {
                if (isFinish()) {
                    return;
                }
                binding.sendCodeText.setEnabled(true);
                showToast("发送失败!");
            }
        });
    }

    /**
     * Cancels any earlier timer so two countdowns never write to the send text at once, then
     * counts 60 seconds in 1-second ticks. Each tick shows the whole seconds left, truncated by
     * integer division; for example, 59400 ms left shows "59(s)". The text stays pressed and
     * unclickable until onFinish restores it.
     */
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update if the view is missing; the same check guards onFinish.
                if (binding.sendCodeText == null) {
                    return;
                }

                long second = millisUntilFinished / 1000;
                binding.sendCodeText.setPressed(true);
                binding.sendCodeText.setClickable(false);
                binding.sendCodeText.setText(second + "(s)");
            }

            @Override
            public void onFinish() {
                if (binding.sendCodeText == null) {
                    return;
                }
                // Puts the send text back in the state the 500 branch of sendVerifyCode also uses,
                // so the user can ask for a new code.
                binding.sendCodeText.setPressed(false);
                binding.sendCodeText.setClickable(true);
                binding.sendCodeText.setText("重新发送");
            }
        }.start();
    }
}
