/*
 * Handles the batch dialog for AISearchActivity: a blank link shows a toast instead of the buy
 * popup, and starting queues resume delivery for the selected items.
 */
package com.syravio.job

import app.common.BatchJobOperator
import com.syravio.widget.dialog.AIJobBachInfoDialog

class JobAiInfoDialogListener(private val activity: AISearchActivity): AIJobBachInfoDialog.PayStartListener {
    override fun onPay(url: String?) {
        if (url.isNullOrBlank()) {
            activity.showToast("购买链接错误，请联系客服！")
        }
        else
            activity.buyDialog.showPop(url)
    }

    override fun onStart(content: String) {
        // Selection and the batch view refresh only when the delivery is accepted.
        if (BatchJobOperator.getInstance().enqueueResumeDelivery(activity.mAdapter.selectList, content, true)) {
            activity.mAdapter.refreshOperateSelect()
            activity.updateBathView()
        }
    }
}
