/*
 * Bottom-sheet popup for choosing where a new avatar comes from, optionally showing the current
 * avatar above the choices. Each of the three option views closes the popup first and then reports
 * a fixed code (1, 2 or 3) to the optional SourceListener; cancel only closes it. The caller
 * decides what each code means.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.databinding.DialogUploadAvaterBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.punch.UserSession;

import app.common.ClickThrottle;
import app.common.SessionHelper;

public class UploadAvatarDialog extends BottomPopupView {
    /**
     * Receives 1 from textThree, 2 from textOne and 3 from line4, and only after the popup has
     * been dismissed.
     */
    public interface SourceListener {
        void onSourceSelected(int source);
    }

    public String avatarUrl;
    public SourceListener listener;

    public DialogUploadAvaterBinding binding;

    /**
     * Without a listener or URL, the options only close the popup and no avatar preview is shown.
     */
    public UploadAvatarDialog(@NonNull Context context) {
        super(context);
    }

    public UploadAvatarDialog(Context context, String avatarUrl, SourceListener listener) {
        super(context);
        this.avatarUrl = avatarUrl;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_upload_avater;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogUploadAvaterBinding.bind(getPopupImplView());

        // The preview group stays hidden unless a URL is given; while loading, Glide shows a role
        // icon chosen from the logged-in user's sex.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(SessionHelper.getRoleIconRes(UserSession.getInstance().getUser().getSex()))
                    .into(binding.imageView);

            binding.group.setVisibility(View.VISIBLE);
        }

        binding.textTwo.setOnClickListener(this::onCancelClick);
        binding.textThree.setOnClickListener(this::onSourceOneClick);
        binding.textOne.setOnClickListener(this::onSourceTwoClick);
        binding.line4.setOnClickListener(this::onSourceThreeClick);
    }

    private void onCancelClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        dismiss();
    }

    private void onSourceOneClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        // Dismissing before calling back means any screen the listener opens does not appear
        // underneath this still-open sheet.
        dismiss();
        if (listener != null) {
            listener.onSourceSelected(1);
        }
    }

    private void onSourceTwoClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        dismiss();
        if (listener != null) {
            listener.onSourceSelected(2);
        }
    }

    private void onSourceThreeClick(View v) {
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }

        dismiss();
        if (listener != null) {
            listener.onSourceSelected(3);
        }
    }
}
