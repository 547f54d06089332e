// Stand-in for XPopup's com.lxj.xpopup.impl.BottomListPopupView (XPopup is not served by the registry): a bottom
// sheet listing strings (with optional title, icons and checked row) and a cancel row, built in code; picking
// a row tells the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
    protected final int bindLayoutId;
    protected CharSequence title;
    protected String[] data;
    protected int[] iconIds;
    protected int checkedPosition = -1;
    private OnSelectListener selectListener;

    /** Layout ids 0 give the built-in list. */
    public BottomListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    public int getImplLayoutId() {
        return bindLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        if (bindLayoutId > 0) return;
        boolean dark = popupInfo.isDarkTheme;
        int pad = XPopupUtils.dp2px(getContext(), 15);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(dark ? Color.parseColor("#303030") : Color.WHITE);
        if (!TextUtils.isEmpty(title)) row(list, title, pad, dark ? Color.WHITE : Color.parseColor("#333333")).setTextSize(16);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView row = row(rows, data[i], pad, i == checkedPosition ? XPopup.getPrimaryColor() : dark ? Color.WHITE : Color.parseColor("#333333"));
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(pad);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (Boolean.TRUE.equals(popupInfo.autoDismiss)) dismiss();
            });
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(rows);
        list.addView(scroll);
        row(list, "取消", pad, dark ? Color.parseColor("#bbbbbb") : Color.parseColor("#666666")).setOnClickListener(v -> dismiss());
        bottomPopupContainer.addView(list);
    }

    private TextView row(LinearLayout parent, CharSequence text, int pad, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view);
        return view;
    }
}
