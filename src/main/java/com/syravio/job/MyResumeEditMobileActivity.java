/*
 * Lets the user replace the account's mobile number through an SMS code and, when opened from the
 * resume editor, also switch whether that number is shown. Launch extras are read first by
 * initData, and initView depends on the flags and objects it stores. Sending a code calls one
 * service and starts a 60-second countdown when the server accepts. Submitting calls a second
 * service with ids from the passed result, saves the new number on the stored user and posts a
 * refresh event. Unless onlyEditPhone is set, the launching Intent is handed back carrying the
 * number and a visibility flag, both on submit and on back.
 */
package com.syravio.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.JobApiService;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumeEditMobileBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.MyResumeMobileStatusResultTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.user.UserTo;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改手机号
 */
public class MyResumeEditMobileActivity extends BaseActivity {
    /**
     * Both service proxies are built in the constructor: resumeApi only sends codes, while
     * mobileApi changes the number and reads the visibility state.
     */
    public ApiService resumeApi;
    public JobApiService mobileApi;
    public ActivityMyResumeEditMobileBinding binding;
    /**
     * resumeInput carries the current number text in its content and the visibility flag in its
     * extra; it may be absent when only the phone is edited.
     */
    public ResumeRegInputTo resumeInput;
    public ResumeRegPerResultTo resumePerResult;
    /**
     * onlyEditPhone hides the visibility controls and skips setResult on both submit and back.
     */
    public boolean onlyEditPhone;
    /**
     * mobileVisible holds the last known visibility, seeded from resumeInput and replaced by
     * server answers; it becomes the "1" or "0" extra returned to the caller.
     */
    public boolean mobileVisible;
    /**
     * Rebuilt on each send and cancelled in onDestroy so ticks stop once the screen is gone.
     */
    public CountDownTimer countDownTimer;

    public MyResumeEditMobileActivity() {
        this.resumeApi = ApiClient.createService(ApiService.class);
        this.mobileApi = ApiClient.createService(JobApiService.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumeEditMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.imageView);
        // initData must run before initView, which reads onlyEditPhone and resumeInput.
        initData();
        initView();
    }

    private void onBackClicked(View v) {
        doOnBackPressed();
    }

    private void onSendCodeClicked(View v) {
        sendSmsCode();
    }

    private void onSubmitClicked(View v) {
        submitMobile();
    }

    private void sendSmsCode() {
        // The formatting watcher inserts spaces as the user types, so they are stripped before
        // use: "123 4567 8901" becomes "12345678901".
        final String mobile = binding.phoneEdit.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入新手机号");
            binding.phoneEdit.requestFocus();
            KeyboardUtils.showSoftInput(binding.phoneEdit);
            return;
        }
        // The timer is created here but only started once the server answers with code 200; it
        // ticks each second for 60 seconds.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59400 ms gives 59 in the button label.
                long i = millisUntilFinished / 1000;
                // While counting, the send button stays pressed and unclickable so no second code
                // can be requested from it.
                if (binding != null) {
                    binding.thirdTextView.setPressed(true);
                    binding.thirdTextView.setClickable(false);
                    binding.thirdTextView.setText(i + "秒后获取");
                }
            }

            @Override
            public void onFinish() {
                // On finish the button becomes clickable again with a resend label and the default
                // colour.
                if (binding != null) {
                    binding.thirdTextView.setPressed(false);
                    binding.thirdTextView.setClickable(true);
                    binding.thirdTextView.setTextColor(ContextCompat.getColor(MyResumeEditMobileActivity.this, R.color.color_press_default));
                    binding.thirdTextView.setText("重新发送");
                }
            }
        };
        // The number field is locked while the request is in flight and unlocked again on either
        // outcome.
        binding.phoneEdit.setEnabled(false);
        resumeApi.sendLoginCode("1", mobile).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // Each callback returns early when isFinish() is true, leaving the views
                // untouched.
                if (isFinish()) {
                    return;
                }
                binding.phoneEdit.setEnabled(true);
                showToastByResponseMsg(response);
                // Only code 200 in response.body() counts as success; any other outcome just shows
                // the server message.
                if (response.body() != null && response.body().getCode() == 200) {
                    countDownTimer.start();
                    // Success also switches the label to the active colour and moves focus and the
                    // keyboard to the code field.
                    binding.thirdTextView.setTextColor(ContextCompat.getColor(MyResumeEditMobileActivity.this, R.color.color_too_blue));
                    binding.codeEdit.requestFocus();
                    KeyboardUtils.showSoftInput(binding.codeEdit);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                binding.phoneEdit.setEnabled(true);
                showToast("发送失败!");
            }
        });
    }

    private void initData() {
        // Missing extras, a missing result object, or a missing resumeInput outside phone-only
        // mode each show an error toast and finish the screen.
        if (getIntent() != null && getIntent().getExtras() != null) {
            onlyEditPhone = getIntent().getBooleanExtra("isOnlyEditPhone", false);
            resumeInput = getIntent().getParcelableExtra("default");
            resumePerResult = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
            if (resumePerResult == null || (!onlyEditPhone && resumeInput == null)) {
                showToast("数据错误");
                finish();
            }
        } else {
            showToast("数据错误");
            finish();
        }
    }

    private void initView() {
        binding.imageView.setOnClickListener(view -> MyResumeEditMobileActivity.this.onBackClicked(view));
        // Formats input by the country code of Locale.CHINA, inserting spaces while typing.
        binding.phoneEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.CHINA.getCountry()));
        binding.thirdTextView.setOnClickListener(view -> MyResumeEditMobileActivity.this.onSendCodeClicked(view));
        binding.secondTextView.setOnClickListener(view -> MyResumeEditMobileActivity.this.onSubmitClicked(view));
        // Phone-only mode hides the visibility row and returns here, so the toggle is never wired
        // and resumeInput is not read.
        if (onlyEditPhone) {
            binding.linearLayout.setVisibility(View.GONE);
            binding.firstTextView.setVisibility(View.GONE);
            return;
        }
        // Only the exact string "1" counts as visible; null or any other value starts the toggle
        // off.
        mobileVisible = TextUtils.equals("1", resumeInput.getExtra());
        if (mobileVisible) {
            binding.toggleButton.setToggleOn();
        } else {
            binding.toggleButton.setToggleOff();
        }
        binding.toggleButton.setOnToggleChanged(visible -> MyResumeEditMobileActivity.this.updateMobileVisibility(visible));
    }

    /**
     * Checks the number first and then the code, focusing the first empty field; the code is sent
     * as typed, without trimming.
     */
    public final void submitMobile() {
        final String mobile = binding.phoneEdit.getText().toString().trim().replaceAll(" ", "");
        String code = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入新手机号");
            binding.phoneEdit.requestFocus();
            KeyboardUtils.showSoftInput(binding.phoneEdit);
            return;
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            binding.codeEdit.requestFocus();
            KeyboardUtils.showSoftInput(binding.codeEdit);
            return;
        }
        KeyboardUtils.hideSoftInput(binding.codeEdit);
        // The user token plus the person and table ids from resumePerResult key the change;
        // initData finishes the screen when that object is absent.
        mobileApi.modifyMobile(mUserHelper.getToken(), resumePerResult.getPerson_id(), resumePerResult.getTables_id(), mobile, code).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                showToastByResponseMsg(response);
                if (response.body() != null && response.body().getCode() == 200) {
                    // On success the stored user gets the new number and is saved, then a
                    // LOGIN_SUCCESSFUL_REFRESH event is posted on the default EventBus.
                    UserTo userTo = mUserHelper.getUser();
                    userTo.setMobile(mobile);
                    mUserHelper.saveUser(userTo);
                    EventBus.getDefault().post(new Event<>(EventCode.LOGIN_SUCCESSFUL_REFRESH));
                    if (!onlyEditPhone) {
                        // The launching Intent is reused as the result, so its other extras go
                        // back too; "result" is overwritten here with the new number string.
                        Intent data = getIntent();
                        data.putExtra("result", mobile);
                        data.putExtra("extra", mobileVisible ? "1" : "0");
                        setResult(Activity.RESULT_OK, data);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                showToast("提交失败，请重试！");
            }
        });
    }

    /**
     * 是否显示手机号
     */
    public final void updateMobileVisibility(final boolean visible) {
        // The toggle stays disabled until the status call answers, which stops overlapping
        // requests from it.
        binding.toggleButton.setEnabled(false);
        mobileApi.getMobileStatus(mUserHelper.getToken(), resumePerResult.getPerson_id(), resumePerResult.getTables_id()).enqueue(new Callback<MessageTo<MyResumeMobileStatusResultTo>>() {
            @Override
            public void onResponse(Call<MessageTo<MyResumeMobileStatusResultTo>> call, Response<MessageTo<MyResumeMobileStatusResultTo>> response) {
                if (isFinish()) {
                    return;
                }
                binding.toggleButton.setEnabled(true);
                if (response.body() != null && response.body().getCode() == 200) {
                    // A code 200 answer sets mobileVisible from getP_qq() == 1; any other answer
                    // keeps the previous value and shows the server message.
                    mobileVisible = response.body().getData().getP_qq() == 1;
                } else {
                    showToastByResponseMsg(response);
                }
                // Whatever the answer, the toggle is redrawn from mobileVisible, so it shows the
                // server value or the prior one rather than the tap itself.
                if (mobileVisible) {
                    binding.toggleButton.setToggleOn();
                } else {
                    binding.toggleButton.setToggleOff();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<MyResumeMobileStatusResultTo>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                binding.toggleButton.setEnabled(true);
                // A failed call puts the toggle back to the value held before the tap.
                if (mobileVisible) {
                    binding.toggleButton.setToggleOn();
                } else {
                    binding.toggleButton.setToggleOff();
                }
                showToast("提交失败，请重试！");
            }
        });
    }

    @Override
    public void doOnBackPressed() {
        // Back returns the original number text with the current visibility, so a visibility
        // change made here reaches the caller even without a new number.
        if (!onlyEditPhone) {
            Intent data = getIntent();
            data.putExtra("result", resumeInput.getContent());
            data.putExtra("extra", mobileVisible ? "1" : "0");
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int navigationBarColor() {
        // Supplies the navigation bar colour resource for this screen.
        return R.color.color_half_gray;
    }
}
