// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView (XPopup is not served by the registry): a small
// centred card with a LoadingView and an optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.LoadingView;

public class LoadingPopupView extends CenterPopupView {
    protected TextView tv_title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
        int pad = XPopupUtils.dp2px(context, 16);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CF000000"));
        bg.setCornerRadius(XPopupUtils.dp2px(context, 8));
        card.setBackground(bg);
        int size = XPopupUtils.dp2px(context, 36);
        card.addView(new LoadingView(context), new LinearLayout.LayoutParams(size, size));
        tv_title = new TextView(context);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setPadding(0, pad / 2, 0, 0);
        tv_title.setVisibility(GONE);
        card.addView(tv_title);
        centerPopupContainer.addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public LoadingPopupView setTitle(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return this;
    }
}
