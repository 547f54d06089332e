/*
 * Centered dialog with a confirm action and two switches for the target in reportTargetId. The
 * first switch reflects a ban kept on the server. onCreate queries its state, and toggling it
 * calls addBan or removeBan; each disables the switch until its request answers, then sets the
 * switch from the result. The status query and addBan store banId, which removeBan sends. The
 * second switch reflects NoSeeManager's local hidden list and changes it directly. Confirm
 * dismisses and then calls the listener passed to the constructor.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;
import app.common.ClickThrottle;
import app.common.NoSeeManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogReportPostBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.MyResumeAddBanResultTo;
import com.syravio.module.job.QueryBanItemTo;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 举报弹窗
 */
public class ReportPostDialog extends CenterPopupView {

    public String reportTargetId;
    public String targetType;
    public String banId;

    /**
     * 默认显示屏蔽信息
     */
    public boolean showBanSection = true;

    public OnConfirmListener confirmListener;

    public DialogReportPostBinding binding;

    /**
     * Built with the object, before onCreate, and shared by the status, add and remove requests.
     */
    public JobApiService reportApi = ApiClient.createService(JobApiService.class);


    public ReportPostDialog(Context context, String reportTargetId, String targetType, OnConfirmListener confirmCallback) {
        super(context);
        this.reportTargetId = reportTargetId;
        this.targetType = targetType;
        this.confirmListener = confirmCallback;
    }

    public ReportPostDialog(Context context, String reportTargetId, String targetType, boolean showBanSection, OnConfirmListener confirmCallback) {
        super(context);
        this.reportTargetId = reportTargetId;
        this.targetType = targetType;
        this.showBanSection = showBanSection;
        this.confirmListener = confirmCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_report_post;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogReportPostBinding.bind(getPopupImplView());

        // Hiding the group does not skip the ban status request below, which runs either way.
        if (!showBanSection) {
            binding.group.setVisibility(View.GONE);
        }

        binding.imageView.setOnClickListener(this::closeDialog);
        binding.separator2.setOnClickListener(this::onConfirmClicked);

        // The status request starts before the click listener is attached, and the switch stays
        // disabled until it answers.
        getBanStatus();
        binding.switchCompat1.setOnClickListener(this::onBanToggleClicked);

        // 隐藏状态
        boolean isHidden = NoSeeManager.getInstance().isHidden(reportTargetId);
        // The hidden switch is set from local state right away, with no network call.
        setSwitchState(binding.switchCompat2, isHidden);
        binding.switchCompat2.setOnClickListener(this::onSubscribeToggled);
    }

    @Override
    public int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getAppScreenHeight() * 0.95);
    }

    private void closeDialog(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        // Taps that ClickThrottle reports as repeats are ignored, so one accepted tap closes the
        // dialog and calls the listener once.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        dismiss();
        // Dismissal is requested before the listener runs. With a null listener, confirm only
        // closes the dialog.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * 获取当前的屏蔽状态
     */
    private void getBanStatus() {
        // Disabled while the request is pending, so the switch cannot be toggled before its state
        // is known.
        if (binding != null) {
            binding.switchCompat1.setEnabled(false);
        }
        reportApi.getNoSeeTable(reportTargetId, UserSession.getInstance().getTablesId()).enqueue(new Callback() {

            @Override
            public void onResponse(final Call call, final Response response) {
                if (binding == null) {
                    return;
                }
                binding.switchCompat1.setEnabled(true);
                // A successful body means the target is banned, and its data id is kept as banId
                // for removeBan. Any other answer, including a null body, shows the switch as off.
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    // 当前已屏蔽
                    setSwitchState(binding.switchCompat1, true);
                    banId = ((QueryBanItemTo) ((MessageTo) response.body()).getData()).getId();

                } else {
                    setSwitchState(binding.switchCompat1, false);
                }
            }

            @Override
            public void onFailure(final Call call, final Throwable throwable) {
                if (binding == null) {
                    return;
                }
                binding.switchCompat1.setEnabled(true);
                // A network failure shows the switch as off, with no toast.
                setSwitchState(binding.switchCompat1, false);
            }
        });
    }

    public final void addBan() {
        if (binding != null) {
            binding.switchCompat1.setEnabled(false);
        }
        reportApi.addBan(UserSession.getInstance().getToken(), UserSession.getInstance().getPersonId(), UserSession.getInstance().getTablesId(), reportTargetId).enqueue(new Callback() {

            @Override
            public void onResponse(final Call call, final Response response) {
                if (ReportPostDialog.this.binding == null) {
                    return;
                }
                ReportPostDialog.this.binding.switchCompat1.setEnabled(true);
                // On success banId is replaced by add_id from the response. Otherwise the switch
                // reverts to off and any non-empty server message is toasted.
                if (response.body() != null && ((MyResumeAddBanResultTo) response.body()).isSuccess()) {
                    // 当前已屏蔽成功
                    setSwitchState(binding.switchCompat1, true);
                    banId = ((MyResumeAddBanResultTo) response.body()).getAdd_id();
                } else {
                    setSwitchState(binding.switchCompat1, false);

                    String msg = response.body() != null ? ((MyResumeAddBanResultTo) response.body()).getMsg() : null;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(msg);
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final Throwable throwable) {
                if (binding == null) {
                    return;
                }
                binding.switchCompat1.setEnabled(true);
                setSwitchState(binding.switchCompat1, false);
                ToastUtil.show("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            }
        });
    }

    public final void removeBan() {
        if (binding != null) {
            binding.switchCompat1.setEnabled(false);
        }
        // banId comes from getBanStatus or the last successful addBan; if neither has set it, null
        // is sent.
        reportApi.deleteBan(UserSession.getInstance().getToken(), UserSession.getInstance().getPersonId(), UserSession.getInstance().getTablesId(), banId).enqueue(new Callback() {

            @Override
            public void onResponse(final Call call, final Response response) {
                if (binding == null) {
                    return;
                }
                binding.switchCompat1.setEnabled(true);
                // A failed removal reverts the switch to on, the opposite of addBan's fallback,
                // because the ban is taken to still stand.
                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    // 取消屏蔽成功
                    setSwitchState(binding.switchCompat1, false);
                } else {
                    setSwitchState(binding.switchCompat1, true);

                    String msg = response.body() != null ? ((MessageTo) response.body()).getMsg() : null;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(msg);
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final Throwable throwable) {
                if (binding == null) {
                    return;
                }
                binding.switchCompat1.setEnabled(true);
                setSwitchState(binding.switchCompat1, true);

                ToastUtil.show("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            }
        });
    }

    /**
     * Calls setChecked only when the state differs, so a switch that already matches is left
     * untouched; a null target is ignored.
     */
    public final void setSwitchState(SwitchCompat target, boolean checked) {
        if (target == null) {
            return;
        }
        if (target.isChecked() != checked) {
            target.setChecked(checked);
        }
    }

    private void onBanToggleClicked(View view) {
        // SwitchCompat flips its checked state before its click listener runs, so checked here
        // means the user has just turned the ban on.
        if (binding.switchCompat1.isChecked()) {
            // 点击屏蔽
            addBan();
        } else {
            removeBan();
        }
    }

    private void onSubscribeToggled(View view) {
        // The switch is read after its flip, just like the ban switch. Adding records targetType
        // along with the id, while removing needs only the id.
        if (binding.switchCompat2.isChecked()) {
            NoSeeManager.getInstance().addItem(targetType, reportTargetId);
        } else {
            NoSeeManager.getInstance().removeItem(reportTargetId);
        }
    }
}
