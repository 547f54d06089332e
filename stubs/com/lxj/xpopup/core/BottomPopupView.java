// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (XPopup is not served by the registry): the popup's
// layout across the bottom of the screen, sliding up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    protected ContentBox bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = addContentBox(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    public View getPopupContentView() {
        return bottomPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return bottomPopupContainer.getChildAt(0);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        inflateImpl(bottomPopupContainer);
    }

    @Override
    protected PopupAnimation getPopupAnimation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : PopupAnimation.TranslateFromBottom;
    }
}
