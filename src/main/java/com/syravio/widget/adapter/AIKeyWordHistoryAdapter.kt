/*
 * Lists AI keyword search history and turns each entry's createTime into a relative label. During
 * binding, each row's label is compared with the previous row's, so consecutive entries with the
 * same label show it only once, much like a section header.
 */
package com.syravio.widget.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.job.AIKeyWordHistoryItemTo

import java.util.Calendar

class AIKeyWordHistoryAdapter : BaseQuickAdapter<AIKeyWordHistoryItemTo, BaseViewHolder>(R.layout.item_my_ai_job_key_word_history) {


    /**
     * Returns midnight at the start of today in the default time zone, as epoch milliseconds.
     */
    private fun getWeeOfToday(): Long {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    private fun toTime(time: Long):String{
        val duration = System.currentTimeMillis() - time
        val todayStart: Long = getWeeOfToday()
        return when {
            // Anything under an hour old is "刚刚", including times ahead of the clock, since a
            // negative duration also passes this test.
            duration < 3600000L -> {
                "刚刚"
            }
            // At 10:00, an entry from 08:30 is 1.5h old but after midnight, so it falls here.
            time >= todayStart -> {
                "一小时前"
            }
            // One day before today's midnight gives yesterday's midnight, so an entry from 23:00
            // yesterday gives "昨天".
            time >= todayStart - 86400000 -> {
                "昨天"
            }
            else -> {
                // Anything older shows only its year and month, so entries from the same month
                // share one label.
                TimeUtils.millis2String(time, "yyyy年MM月")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AIKeyWordHistoryItemTo) {
        val position: Int = holder.bindingAdapterPosition
        val time: String = toTime(item.createTime)
        var isShowTime: Boolean = true
        // 与上一条时间相同或为“刚刚”时不显示时间
        if (position > 0) {
            // getItem indexes the data list, so this is the entry bound just above the current
            // row.
            val lastItem = getItem(position - 1)
            val lastTime: String = toTime(lastItem.createTime)
            if (time == lastTime) {
                isShowTime = false
            }
            if (time=="刚刚" ){
                isShowTime = false
            }
        }else{
            if (time=="刚刚" ){
                isShowTime = false
            }
        }

        holder.setText(R.id.tvAIKeyWordHistoryDesc, item.content)
            .setText(R.id.tvAIKeyWordHistoryTime, time)
            .setGone(R.id.tvAIKeyWordHistoryTime, !isShowTime)
    }
}
