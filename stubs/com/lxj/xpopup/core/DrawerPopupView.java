// Stand-in for XPopup's com.lxj.xpopup.core.DrawerPopupView (XPopup is not served by the registry): the popup's
// layout as a full-height drawer at the left, or at the right when popupPosition is Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    protected ContentBox drawerContentContainer;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
        drawerContentContainer = addContentBox(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
    }

    private boolean isRight() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    public View getPopupContentView() {
        return drawerContentContainer;
    }

    @Override
    public View getPopupImplView() {
        return drawerContentContainer.getChildAt(0);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        inflateImpl(drawerContentContainer);
        LayoutParams lp = (LayoutParams) drawerContentContainer.getLayoutParams();
        lp.gravity = isRight() ? Gravity.END : Gravity.START;
        drawerContentContainer.setLayoutParams(lp);
    }

    @Override
    protected PopupAnimation getPopupAnimation() {
        return isRight() ? PopupAnimation.TranslateFromRight : PopupAnimation.TranslateFromLeft;
    }
}
