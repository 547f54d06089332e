package com.syravio.job.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R

/**
 * AI搜索推荐关键词，每行只有一个 TextView
 */
class AISearchKeyWordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_search_keyword) {
    public override fun convert(holder: BaseViewHolder, item: String) {
        // The row's root is the TextView itself.
        (holder.itemView as TextView).text = item
    }
}
