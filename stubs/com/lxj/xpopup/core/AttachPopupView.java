// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (XPopup is not served by the registry): the popup's
// layout next to atView, below it (above when popupPosition is Top or there is no room below), moved by
// offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected ContentBox attachPopupContainer;
    /** Whether the popup stands above atView. */
    public boolean isShowUp;
    /** atView's horizontal centre, relative to the content. */
    protected int atCenterX;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = addContentBox(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    public View getPopupContentView() {
        return attachPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return attachPopupContainer.getChildAt(0);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        inflateImpl(attachPopupContainer);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupInfo != null && popupInfo.atView != null) doAttach();
    }

    /** Places the content beside atView. */
    public void doAttach() {
        int[] at = new int[2], self = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        getLocationInWindow(self);
        Rect rect = new Rect(at[0] - self[0], at[1] - self[1], at[0] - self[0] + popupInfo.atView.getWidth(), at[1] - self[1] + popupInfo.atView.getHeight());
        int w = attachPopupContainer.getMeasuredWidth(), h = attachPopupContainer.getMeasuredHeight();
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || popupInfo.popupPosition != PopupPosition.Bottom && rect.bottom + h > getHeight() && rect.top - h >= 0;
        int x = popupInfo.isCenterHorizontal ? rect.centerX() - w / 2 : rect.left;
        x = Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - w));
        int y = isShowUp ? rect.top - h - popupInfo.offsetY : rect.bottom + popupInfo.offsetY;
        atCenterX = rect.centerX() - x;
        attachPopupContainer.layout(x, y, x + w, y + h);
    }
}
