/*
 * Binds recruitment data items as a title and a number inside a flexbox list, where each item
 * grows to share its row's width.
 */
package com.syravio.job.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.syravio.R
import com.syravio.module.user.RecruitmentDataItemTo

class RecruitmentDataAdapter : BaseQuickAdapter<RecruitmentDataItemTo, BaseViewHolder>(R.layout.item_recruitment_data) {
    public override fun convert(holder: BaseViewHolder, item: RecruitmentDataItemTo) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams != null) {
            if (layoutParams is FlexboxLayoutManager.LayoutParams){
                layoutParams.setFlexGrow(1f)
                // Wraps before position 2 and every third position after, so positions 0 and 1
                // share the first row and later rows hold three items, e.g. 2 to 4, then 5 to 7.
                layoutParams.setWrapBefore(holder.bindingAdapterPosition == 2 || (holder.bindingAdapterPosition - 2) % 3 == 0)
                holder.itemView.layoutParams = layoutParams
            }
        }

        holder.setText(R.id.title_txt, item.txt)
        holder.setText(R.id.num_txt, item.num)
    }
}
