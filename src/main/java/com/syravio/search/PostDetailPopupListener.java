package com.syravio.search;

import com.lxj.xpopup.core.BasePopupView;

import popup.PopupCallbackAdapter;

public class PostDetailPopupListener extends PopupCallbackAdapter {
    private final PostDetailActivity activity;

    public PostDetailPopupListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        super.onDismiss(popupView);
        PostDetailActivity.setVoicePopup(activity, null);
    }
}
