package com.syravio.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R

// Right-hand list of JobTypeActivity: one job type name per row, the row itself is the TextView
class JobTypeContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_job_type_content) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
