// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (XPopup is not served by the registry): the popup's
// layout at the top left of the screen (or centred across it), moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    protected ContentBox positionPopupContainer;

    public PositionPopupView(@NonNull Context context) {
        super(context);
        positionPopupContainer = addContentBox(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    public View getPopupContentView() {
        return positionPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return positionPopupContainer.getChildAt(0);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        inflateImpl(positionPopupContainer);
        LayoutParams lp = (LayoutParams) positionPopupContainer.getLayoutParams();
        lp.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(lp);
    }
}
