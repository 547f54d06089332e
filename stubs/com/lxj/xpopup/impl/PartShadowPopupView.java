// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (XPopup is not served by the registry): the
// popup's layout full width right below atView (above it when popupPosition is Top); the shadow covers only
// the screen part on that side, so atView itself stays visible.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    protected ContentBox attachPopupContainer;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = addContentBox(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    private boolean isShowUp() {
        return popupInfo.popupPosition == PopupPosition.Top;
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
    protected FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams lp = super.createLayoutParams();
        if (popupInfo.atView == null) return lp;
        int[] at = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        if (isShowUp()) {
            lp.height = at[1] + popupInfo.offsetY;
        } else {
            lp.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        box.gravity = isShowUp() ? Gravity.BOTTOM : Gravity.TOP;
        attachPopupContainer.setLayoutParams(box);
        return lp;
    }

    @Override
    protected PopupAnimation getPopupAnimation() {
        return isShowUp() ? PopupAnimation.TranslateFromBottom : PopupAnimation.TranslateFromTop;
    }
}
