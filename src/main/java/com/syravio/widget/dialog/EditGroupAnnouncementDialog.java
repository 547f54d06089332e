/*
 * Shows a bottom sheet for editing an announcement, prefilled with the current text when one is
 * given, and hands the edited text to an OnAnnouncementConfirmListener on confirm. The text is
 * passed untrimmed and unchecked, so an empty announcement reaches the listener.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syravio.R;
import com.syravio.databinding.DialogGroupannouncementBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;

public class EditGroupAnnouncementDialog extends BottomPopupView {
    public DialogGroupannouncementBinding binding;
    public OnAnnouncementConfirmListener listener;
    public String announcement;

    public interface OnAnnouncementConfirmListener {
        void onConfirm(String announcement);
    }

    public EditGroupAnnouncementDialog(Context context, String announcement, OnAnnouncementConfirmListener listener) {
        super(context);
        this.announcement = announcement;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_groupannouncement;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogGroupannouncementBinding.bind(getPopupImplView());

        // A null or empty announcement leaves the field as the layout defines it.
        if(!TextUtils.isEmpty(announcement)){
            binding.etManx.setText(announcement);
        }

        binding.icon.setOnClickListener(this::onCancelClick);
        binding.btnGroupannouncement.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Repeated taps are dropped so a double tap cannot call the listener twice; the listener
        // runs before the sheet is dismissed.
        if( ClickThrottle.isRepeatClick(view) )return;

        if (listener!= null) {
            listener.onConfirm(binding.etManx.getText().toString());
        }
        dismiss();
    }
}
