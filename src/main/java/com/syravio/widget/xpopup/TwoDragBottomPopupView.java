package com.syravio.widget.xpopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.syravio.R;

/**
 * Bottom popup in a CustomSmartDragLayout. Built with isThreeDrag(true) it opens half way and can
 * be dragged fully open; a drag down closes it. Drags are reported to the popup callback.
 */
public class TwoDragBottomPopupView extends BasePopupView {
    public CustomSmartDragLayout bottomPopupContainer;

    public TwoDragBottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = (CustomSmartDragLayout) getPopupContentView();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.xpopup_custom_bottom_popup_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bottomPopupContainer.getChildCount() == 0) {
            View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
            bottomPopupContainer.addView(contentView);
        }
        bottomPopupContainer.setThreeDrag(popupInfo.isThreeDrag);
        bottomPopupContainer.enableDrag(popupInfo.enableDrag);
        bottomPopupContainer.setOnDragListener(new CustomSmartDragLayout.OnDragListener() {
            @Override
            public void onDrag(int value, float percent, boolean upOrLeft) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onDrag(TwoDragBottomPopupView.this, value, percent, upOrLeft);
                }
            }

            @Override
            public void onClose() {
                dismiss();
            }
        });
    }

    @Override
    protected void doShowAnimation() {
        bottomPopupContainer.open();
    }

    @Override
    protected void doDismissAnimation() {
        bottomPopupContainer.close();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return null;
    }
}
