/*
 * When the XPopup popup is dismissed, clears the activity's popupView field so the activity no
 * longer holds the closed popup.
 */
package com.syravio.search;

import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class CompanyDetailPopupListener extends SimpleCallback {
    private final CompanyDetailActivity activity;

    public CompanyDetailPopupListener(CompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        super.onDismiss(popupView);
        activity.popupView = null;
    }
}
