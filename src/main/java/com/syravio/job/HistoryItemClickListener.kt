/*
 * Forwards a keyword picked in the history dialog to AISearchActivity, which searches with it.
 */
package com.syravio.job

import com.syravio.widget.dialog.AIKeyWordHistoryDialog

class HistoryItemClickListener(private val activity: AISearchActivity): AIKeyWordHistoryDialog.OnItemClickListener {
    override fun onItemClick(item: String) {
        activity.requestData(item)
    }
}
