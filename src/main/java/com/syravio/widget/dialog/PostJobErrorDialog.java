/*
 * Shows a centered dialog after a job-posting error, with an optional title and three actions. The
 * close icon and the link text only notify the ErrorDialogListener and pass this dialog along, so
 * the listener decides whether to dismiss it. The chat text dismisses the dialog itself and opens
 * a private conversation with the user from the init data.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.SessionHelper;
import app.util.ToastUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostJobErrorBinding;
import com.syravio.module.job.PostJobInitTo;
import com.lxj.xpopup.core.CenterPopupView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class PostJobErrorDialog extends CenterPopupView {

    public ErrorDialogListener listener;
    public PostJobInitTo initData;
    public DialogPostJobErrorBinding binding;
    public String title;
    public String appId;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_job_error;
    }

    @Override
    public int getMaxWidth() {
        // The width is 85% of the screen width; for example, 1080 px gives 918.
        return (int) (ScreenUtils.getScreenWidth() * .85);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogPostJobErrorBinding.bind(getPopupImplView());

        // The layout's own title text stays unless a non-empty title was passed in.
        if (!TextUtils.isEmpty(title)) {
            binding.thirdText.setText(title);
        }

        binding.firstIcon.setOnClickListener(v -> {
            onCancelClick(v);
        });
        binding.firstText.setOnClickListener(v -> {
            onOpenLinkClick(v);
        });
        binding.secondText.setOnClickListener(v -> {
            onChatClick(v);
        });
    }

    private void onChatClick(View v) {
        // Chat needs a non-empty user id other than "0"; otherwise a toast is shown and the dialog
        // stays open.
        if (TextUtils.isEmpty(initData.getAppuser_id()) || "0".equals(initData.getAppuser_id())) {
            ToastUtil.show("参数错误");
            return;
        }

        // The dialog is dismissed before routing to the conversation screen.
        dismiss();

        Bundle options = new Bundle();
        // The nickname is passed to the conversation screen as its title option.
        options.putString("title", initData.getNicname());

        RouteUtils.routeToConversationActivity(
                getContext(), Conversation.ConversationType.PRIVATE, initData.getAppuser_id(), options);
    }

    private void onOpenLinkClick(View v) {
        if (listener != null) {
            // SessionHelper signs a fixed base path with appId as the pid parameter, and a fixed
            // suffix is then appended. Nothing happens when no listener is set.
            String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", appId)
                    + "/tourl/zxcz/from/addjob.html";
            this.listener.onOpenLink(this, url);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            this.listener.onCancel(this);
        }
    }

    public interface ErrorDialogListener {
        void onOpenLink(PostJobErrorDialog dialog, String url);
        void onCancel(PostJobErrorDialog dialog);
    }

    public PostJobErrorDialog(@NonNull Context context) {
        super(context);
    }

    public PostJobErrorDialog(Context context, String title, String appId, PostJobInitTo initData, ErrorDialogListener listener) {
        super(context);
        this.title = title;
        this.appId = appId;
        this.listener = listener;
        this.initData = initData;
    }

}
