/*
 * Shows a centred tip with a close control and a confirm control and tells an OnConfirmListener
 * when confirm is tapped. Taps that ClickThrottle reports as repeats are ignored, and the popup is
 * dismissed before the listener runs.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.syravio.R;
import com.syravio.databinding.DialogEditCompanyNameTipBinding;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.ClickThrottle;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class EditCompanyNameTipDialog extends CenterPopupView {
    public DialogEditCompanyNameTipBinding binding;
    public OnConfirmListener listener;

    public EditCompanyNameTipDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_edit_company_name_tip;
    }
    @Override
    public int getMaxWidth() {
        // The width is capped at 85% of XPopupUtils.getAppWidth(...) and truncated, for example 1080 gives 918.
        return (int)(XPopupUtils.getAppWidth(getContext()) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogEditCompanyNameTipBinding.bind(getPopupImplView());

        // The icon view closes without notifying anyone; the tips view acts as the confirm
        // control.
        binding.icon.setOnClickListener(this::onCancelClick);
        binding.tips.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // A tap that the throttle reports as a repeat is dropped, so a fast double tap cannot
        // reach the listener twice.
        if( ClickThrottle.isRepeatClick(view) )return;

        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }

    }

}
