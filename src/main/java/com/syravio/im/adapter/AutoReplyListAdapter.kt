/*
 * Binds each QuickQuestionAnswerTo row to item_auto_reply_list, showing item.wenti as the question
 * and hiding the answer view when no answer exists.
 */
package com.syravio.im.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.ronyun.QuickQuestionAnswerTo

class AutoReplyListAdapter: BaseQuickAdapter<QuickQuestionAnswerTo, BaseViewHolder>(R.layout.item_auto_reply_list) {

    override fun convert(holder: BaseViewHolder, item: QuickQuestionAnswerTo) {
        // The answer view is hidden for a null or empty answer; BaseQuickAdapter reuses holders,
        // so this runs on every bind.
        holder.setText(R.id.tv_question, item.wenti)
            .setText(R.id.tv_answer, item.answer)
            .setGone(R.id.tv_answer, TextUtils.isEmpty(item.answer))
    }

}
