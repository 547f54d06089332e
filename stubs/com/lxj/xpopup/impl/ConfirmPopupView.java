// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (XPopup is not served by the registry): a centred
// card with a title, a message and cancel / confirm buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;
    protected TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad / 2);
        tv_title = text(card, 18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_content = text(card, 15);
        tv_content.setPadding(0, pad / 2, 0, pad / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        card.addView(buttons);
        tv_cancel = text(buttons, 15);
        tv_cancel.setText("取消");
        tv_confirm = text(buttons, 15);
        tv_confirm.setText("确定");
        tv_cancel.setPadding(pad, pad / 2, pad, pad / 2);
        tv_confirm.setPadding(pad, pad / 2, 0, pad / 2);
        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
        });
        centerPopupContainer.addView(card);
    }

    private TextView text(LinearLayout parent, int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        parent.addView(view);
        return view;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        tv_title.setText(title);
        tv_content.setText(content);
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        if (!TextUtils.isEmpty(cancelText)) tv_cancel.setText(cancelText);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        if (!TextUtils.isEmpty(confirmText)) tv_confirm.setText(confirmText);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public TextView getTitleTextView() {
        return tv_title;
    }

    public TextView getContentTextView() {
        return tv_content;
    }

    public TextView getCancelTextView() {
        return tv_cancel;
    }

    public TextView getConfirmTextView() {
        return tv_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean dark = popupInfo.isDarkTheme;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? Color.parseColor("#303030") : Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 10));
        centerPopupContainer.getChildAt(0).setBackground(bg);
        tv_title.setTextColor(dark ? Color.WHITE : Color.parseColor("#333333"));
        tv_content.setTextColor(dark ? Color.parseColor("#dddddd") : Color.parseColor("#666666"));
        // Button colours the caller set before show() stay; the others get the theme's.
        if (tv_cancel.getTextColors().isStateful()) tv_cancel.setTextColor(dark ? Color.parseColor("#bbbbbb") : Color.parseColor("#666666"));
        if (tv_confirm.getTextColors().isStateful()) tv_confirm.setTextColor(XPopup.getPrimaryColor());
        XPopupUtils.setVisible(tv_title, !TextUtils.isEmpty(tv_title.getText()));
        XPopupUtils.setVisible(tv_cancel, !isHideCancel);
    }
}
