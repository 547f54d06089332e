/*
 * When the popup is dismissed, clears the activity's voicePopup field so the activity no longer
 * holds the closed popup.
 */
package com.syravio.search;

import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PostDetailPopupListener extends SimpleCallback {
    private final PostDetailActivity activity;

    public PostDetailPopupListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        super.onDismiss(popupView);
        activity.voicePopup = null;
    }
}
