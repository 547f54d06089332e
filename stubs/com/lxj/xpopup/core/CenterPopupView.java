// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (XPopup is not served by the registry): the popup's
// layout centred over the activity, at most 80% of the screen wide unless getMaxWidth() says otherwise; a layout
// laid out match_parent gets the popup width, or else that max width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected ContentBox centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = addContentBox(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    public View getPopupContentView() {
        return centerPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return centerPopupContainer.getChildAt(0);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        inflateImpl(centerPopupContainer);
        // As XPopup sizes it: content laid out match_parent gets the popup width, else the max width.
        View impl = getPopupImplView();
        if (getPopupWidth() <= 0 && impl != null && impl.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT)
            centerPopupContainer.getLayoutParams().width = Math.min(getMaxWidth(), getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    public void applyLightTheme() {
        applyCard(Color.WHITE);
    }

    @Override
    public void applyDarkTheme() {
        applyCard(Color.parseColor("#303030"));
    }

    private void applyCard(int color) {
        if (popupInfo.borderRadius <= 0) return;
        GradientDrawable card = new GradientDrawable();
        card.setColor(color);
        card.setCornerRadius(popupInfo.borderRadius);
        centerPopupContainer.setBackground(card);
    }

    @Override
    public int getMaxWidth() {
        return popupInfo != null && popupInfo.maxWidth > 0 ? popupInfo.maxWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
