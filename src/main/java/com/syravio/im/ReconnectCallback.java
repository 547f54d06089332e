/*
 * Reconnect callback for ConversationActivity.onConnectionStatus: success closes loading and runs
 * the stored finisher; error shows a toast and leaves; both do nothing once the activity is
 * finishing.
 */
package com.syravio.im;

public class ReconnectCallback implements RongImManager.ConnectCallback {
    private final ConversationActivity activity;

    public ReconnectCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.isFinish()) return;
        activity.closeLoading();
        if (activity.finisher != null) {
            activity.finisher.finish();
        }
    }

    @Override
    public void onError() {
        if (activity.isFinish()) return;
        activity.closeLoading();
        activity.showToast("未连接到聊天服务器,请稍后重试!");
        activity.doOnBackPressed();
    }
}
