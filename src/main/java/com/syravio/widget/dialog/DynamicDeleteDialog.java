/*
 * Asks for confirmation in a bottom sheet. Cancel only dismisses, while delete runs the optional
 * OnConfirmListener and then dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import app.common.ClickThrottle;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.syravio.R;

public class DynamicDeleteDialog extends BottomPopupView {

    /**
     * Set by the two-argument constructor and null when the one-argument constructor is used.
     */
    public OnConfirmListener listener;

    public DynamicDeleteDialog(@NonNull Context context) {
        super(context);
    }

    public DynamicDeleteDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.text_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.text_delete).setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // A repeat click reported by ClickThrottle is ignored, so the listener runs once per tap;
        // with no listener set, the sheet still closes.
        if (ClickThrottle.isRepeatClick(view)) return;
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }
}
