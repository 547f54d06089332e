/*
 * Shows a bottom popup with a close action and three choices, which are reported to
 * HeadOptionListener as 1, 2 or 3. When the session has an avatar URL, Glide loads it into
 * avatarImage and the head group is made visible.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.punch.UserSession;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.databinding.DialogResumeRegUploadHeadBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;
import app.common.SessionHelper;

/**
 * Each click handler ignores repeated taps through ClickThrottle and dismisses the popup before
 * calling the listener.
 */
public class ResumeRegUploadHeadDialog extends BottomPopupView {

    public DialogResumeRegUploadHeadBinding binding;
    public HeadOptionListener listener;

    public interface HeadOptionListener{
        void onOptionSelected(int option);
    }

    /**
     * Without a listener, the option views only dismiss the popup.
     */
    public ResumeRegUploadHeadDialog(@NonNull Context context) {
        super(context);
    }

    public ResumeRegUploadHeadDialog(Context context, HeadOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_reg_upload_head;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeRegUploadHeadBinding.bind(getPopupImplView());

        // With no avatar URL, the head group keeps its layout visibility. While the image loads,
        // the placeholder icon is chosen from the user's sex.
        if(!TextUtils.isEmpty(UserSession.getInstance().getAvatar())){
            Glide.with(this)
                    .load(UserSession.getInstance().getAvatar())
                    .placeholder(SessionHelper.getRoleIconRes(UserSession.getInstance().getUser().getSex()))
                    .into(binding.avatarImage);
            binding.headGroup.setVisibility(VISIBLE);
        }

        // phoneText closes the popup, and descText, nameText and footerDivider report options 1, 2
        // and 3.
        binding.phoneText.setOnClickListener(this::onCloseClick);
        binding.descText.setOnClickListener(this::onOptionOneClick);
        binding.nameText.setOnClickListener(this::onOptionTwoClick);
        binding.footerDivider.setOnClickListener(this::onOptionThreeClick);
    }

    private void onCloseClick(View view){
        // A tap that ClickThrottle treats as a repeat returns before dismissing, so it reports
        // nothing.
        if(ClickThrottle.isRepeatClick(view)){
            return;
        }
        dismiss();
    }

    private void onOptionOneClick(View view){
        if(ClickThrottle.isRepeatClick(view)){
            return;
        }
        dismiss();

        if(listener != null){
            listener.onOptionSelected(1);
        }
    }

    private void onOptionTwoClick(View view){
        if(ClickThrottle.isRepeatClick(view)){
            return;
        }
        dismiss();

        if(listener != null){
            listener.onOptionSelected(2);
        }
    }

    private void onOptionThreeClick(View view){
        if(ClickThrottle.isRepeatClick(view)){
            return;
        }
        dismiss();

        if(listener != null){
            listener.onOptionSelected(3);
        }
    }
}
