// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (XPopup is not served by the registry): the
// popup's layout full width right below atView (above it when popupPosition is Top); the popup and its shadow
// cover only the screen part on that side, so atView stays visible and touchable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.widget.PartShadowContainer;

public class PartShadowPopupView extends BasePopupView {
    protected PartShadowContainer attachPopupContainer;
    private FrameLayout.LayoutParams attachParams;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new PartShadowContainer(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        attachPopupContainer.popupInfo = popupInfo;
        if (getImplLayoutId() > 0 && attachPopupContainer.getChildCount() == 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) impl.getLayoutParams();
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            attachPopupContainer.addView(impl, lp);
        }
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        attachParams = super.createLayoutParams();
        doAttach();
        return attachParams;
    }

    /** Places the popup beside atView; a tap in the shadow then dismisses it when dismissOnTouchOutside is on. */
    public void doAttach() {
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            if (isShowUp()) attachParams.height = at[1] + popupInfo.offsetY;
            else attachParams.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        View impl = getPopupImplView();
        if (impl != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) impl.getLayoutParams();
            lp.gravity = isShowUp() ? Gravity.BOTTOM : Gravity.TOP;
            impl.setLayoutParams(lp);
        }
        attachPopupContainer.setOnClickOutsideListener(() -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        });
    }

    @Override
    protected PopupAnimation getPopupAnimation() {
        return isShowUp() ? PopupAnimation.TranslateFromBottom : PopupAnimation.TranslateFromTop;
    }
}
