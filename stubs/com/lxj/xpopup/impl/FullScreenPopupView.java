// Stand-in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView (XPopup is not served by the registry): the
// popup's layout over the whole screen, sliding in from the right.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class FullScreenPopupView extends BasePopupView {
    protected ContentBox fullPopupContainer;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
        fullPopupContainer = addContentBox(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }

    @Override
    public View getPopupContentView() {
        return fullPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return fullPopupContainer.getChildAt(0);
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        inflateImpl(fullPopupContainer);
    }

    @Override
    protected PopupAnimation getPopupAnimation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : PopupAnimation.TranslateFromRight;
    }
}
