/*
 * Shows a centered popup in which the signed-in user confirms their phone number with an SMS code
 * before confirmCallback runs. The send button calls requestVerifyCode, which asks the server to
 * text the session's mobile number. Only on a code 200 reply does it start a 60-second countdown
 * that locks the button. The submit button calls submitVerifyCode, which posts the typed code with
 * the user, person and table ids, then runs confirmCallback and closes on code 200. Both requests
 * write to the binding made in onCreate, so the popup must be created (via showDialog) before
 * either click can fire.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.punch.UserSession;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syravio.R;
import com.syravio.databinding.DialogMyResumePrivacyVerifyBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.widget.LoadingDialogHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.api.ApiClient;
import app.api.JobApiService;

import com.lxj.xpopup.XPopup;

/**
 * 简历隐私保护-验证码校验弹窗
 */
public class MyResumePrivacyVerifyDialog extends CenterPopupView {

    /**
     * Runs once after the server accepts the code, just before the popup closes; when null, a
     * successful submit only closes the popup.
     */
    public OnConfirmListener confirmCallback;
    public DialogMyResumePrivacyVerifyBinding binding;
    /**
     * Replaced by every requestVerifyCode call; onDestroy cancels whichever instance is current at
     * that moment.
     */
    public CountDownTimer countDownTimer;
    /**
     * Built once per dialog instance at construction, so the send and submit requests share one
     * service.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);
    /**
     * Supplies the person and table ids sent with the code, so it must be non-null before a
     * submit.
     */
    public ResumeRegPerResultTo resumeInfo;
    /**
     * XPopup wrapper created lazily by showDialog around this same view.
     */
    public BasePopupView popupView = null;

    public MyResumePrivacyVerifyDialog(Context context, ResumeRegPerResultTo resumeInfo, OnConfirmListener callback) {
        super(context);
        this.resumeInfo = resumeInfo;
        this.confirmCallback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_my_resume_privacy_verify;
    }

    @Override
    public int getMaxWidth() {
        // 85% of the app width, truncated to int; for example a width of 1080 px gives 918 px.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding exists only from here on; the click handlers and every request callback read
        // it.
        binding = DialogMyResumePrivacyVerifyBinding.bind(getPopupImplView());
        // 关闭弹窗
        binding.imageView.setOnClickListener(this::onCancelClick);
        // 发送验证码
        binding.secondTextView.setOnClickListener(this::onSendCodeClick);
        // 提交验证码
        binding.firstTextView.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so a running countdown does not keep writing to the views after the
        // popup is torn down.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    // 关闭弹窗
    private void onCancelClick(View view) {
        dismiss();
    }

    // 发送验证码
    private void onSendCodeClick(View view) {
        requestVerifyCode();
    }

    // 提交验证码
    private void onSubmitClick(View view) {
        submitVerifyCode();
    }

    /**
     * 提交验证码
     */
    public final void submitVerifyCode() {
        String verifyCode = binding.editText.getText().toString();
        // An empty field never reaches the server; the user gets a prompt and the keyboard is
        // reopened instead.
        if (!TextUtils.isEmpty(verifyCode)) {
            KeyboardUtils.hideSoftInput(binding.editText);
            LoadingDialogHelper.showLoading(getContext());
            String mobile = UserSession.getInstance().getMobile();
            api.verifyMobile(
                            UserSession.getInstance().getUserId(),
                            resumeInfo.getPerson_id(),
                            resumeInfo.getTables_id(),
                            mobile,
                            verifyCode)
                    .enqueue(new Callback<MessageTo<Object>>() {
                        @Override
                        public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                            // The loading indicator is closed before the visibility check in both
                            // callbacks, so it does not stay up when the popup was dismissed
                            // mid-request.
                            LoadingDialogHelper.dismissLoading(getContext());
                            // A reply that arrives after the popup has closed is dropped, so no
                            // toast appears over another screen.
                            if (!isShow()) return;
                            ToastUtil.showToast("提交失败，请重试！");
                        }

                        @Override
                        public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                            LoadingDialogHelper.dismissLoading(getContext());
                            if (!isShow()) return;
                            // Only a body with code 200 counts as success; a missing body or any
                            // other code falls to the error branch.
                            if (response.body() != null && response.body().getCode() == 200) {
                                // The listener runs before dismiss, so its work starts while this
                                // popup is still on screen.
                                if (confirmCallback != null) {
                                    confirmCallback.onConfirm();
                                }
                                dismiss();
                            } else {
                                // The server's message replaces the generic retry text when it is
                                // present and non-empty.
                                String msg = "提交失败，请重试！";
                                if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                                    msg = response.body().getMsg();
                                }
                                ToastUtil.showToast(msg);
                            }
                        }
                    });
        } else {
            ToastUtil.showToast("请输入验证码!");
            binding.editText.requestFocus();
            KeyboardUtils.showSoftInput(binding.editText);
        }
    }

    /**
     * 发送验证码
     */
    public final void requestVerifyCode() {
        // 60 s in total with 1 s ticks; the timer is only built here and is started later, only if
        // the send request succeeds.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 将剩余时间换算为秒数
                long secondsUntilFinished = millisUntilFinished / 1000;
                if (binding == null) {
                    return;
                }
                // The button is held pressed and unclickable for the whole countdown, so no new
                // code can be requested until onFinish.
                binding.secondTextView.setPressed(true);
                binding.secondTextView.setClickable(false);
                // Remaining time is floored to whole seconds, so 59,800 ms left shows as 59秒后获取.
                binding.secondTextView.setText(secondsUntilFinished + "秒后获取");
            }

            @Override
            public void onFinish() {
                if (binding == null) {
                    return;
                }
                // Restores the button: clickable again, grey text and the resend label.
                binding.secondTextView.setPressed(false);
                binding.secondTextView.setClickable(true);
                binding.secondTextView.setTextColor(0xFF333333);
                binding.secondTextView.setText("重新发送");
            }
        };
        String mobile = UserSession.getInstance().getMobile();
        api.sendVerifyCode(mobile)
                .enqueue(new Callback<MessageTo<Object>>() {
                    @Override
                    public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                        // Guards callbacks that could arrive before onCreate has set the binding.
                        if (binding == null) {
                            return;
                        }
                        ToastUtil.showToast("获取验证码失败!");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                        if (binding == null) {
                            return;
                        }
                        // The server message is toasted whether or not the request succeeded.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                            ToastUtil.showToast(response.body().getMsg());
                        }
                        if (response.body() != null && response.body().getCode() == 200) {
                            // Because the countdown starts only here, a failed send leaves the
                            // button usable for an immediate retry.
                            countDownTimer.start();
                            // Highlight color for the counting state; onFinish puts the grey back.
                            binding.secondTextView.setTextColor(0xFFF6405C);
                            binding.editText.requestFocus();
                            KeyboardUtils.showSoftInput(binding.editText);
                        }
                    }
                });
    }

    /**
     * 展示弹窗
     */
    public void showDialog() {
        // The wrapper is built once and reused, since asCustom takes this view itself.
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .asCustom(this);
        }
        // Showing only when dismissed keeps repeated calls from opening the popup twice.
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }
}
