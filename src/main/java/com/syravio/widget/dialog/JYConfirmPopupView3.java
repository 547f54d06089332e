/*
 * Restyles the confirmation popup's light theme with 10 dp rounded corners, drawable backgrounds
 * on both buttons and fixed button text colors, while the constructors just forward to the parent.
 * The dark theme is inherited unchanged.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.syravio.R;

public class JYConfirmPopupView3 extends JYConfirmPopupView {
    public JYConfirmPopupView3(Context context, CharSequence title, CharSequence content, CharSequence confirmText,
                               OnConfirmListener confirmCallback) {
        super(context, title, content, confirmText, confirmCallback);
    }

    public JYConfirmPopupView3(Context context, CharSequence title, CharSequence content, CharSequence confirmText, OnConfirmListener confirmCallback, CharSequence cancelText, OnCancelListener cancelCallback) {
        super(context, title, content, confirmText, confirmCallback, cancelText, cancelCallback);
    }

    public JYConfirmPopupView3(Context context, CharSequence title, CharSequence content, CharSequence confirmText, OnConfirmListener confirmCallback, CharSequence cancelText, OnCancelListener cancelCallback, boolean isContentDelayed) {
        super(context, title, content, confirmText, confirmCallback, cancelText, cancelCallback, isContentDelayed);
    }

    @Override
    public void applyLightTheme() {
        // Set before calling super so the base theme code sees the 10 dp radius.
        popupInfo.borderRadius = XPopupUtils.dp2px(getContext(),10);
        super.applyLightTheme();
        // These calls overwrite any cancelColor or confirmColor that super applied.
        cancelView.setTextColor(ContextCompat.getColor(getContext(),R.color.dialogBottomBtnLeftTv));
        cancelView.setBackgroundResource(R.drawable.bg_dialog_confirm_btn_left);
        confirmView.setTextColor(Color.WHITE);
        confirmView.setBackgroundResource(R.drawable.bg_dialog_confirm_btn_right);
        // The content gets this color only in popups without a title and without a custom content
        // color; when a title is present, the parent's color stays.
        if (TextUtils.isEmpty(titleText) && contentColor == -1) {
            contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.listItemTitleTv));
        }
    }
}
