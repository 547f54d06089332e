/*
 * Renders each category's fenlei text and tracks one selected row. The selected row uses the blue
 * colour and shows its indicator, while the others use daintree with the indicator gone.
 */
package com.syravio.home.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.job.JobTypeTo

class JobTypeTitleAdapter : BaseQuickAdapter<JobTypeTo, BaseViewHolder>(R.layout.item_job_type) {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    var selectPosition = 0

    // Moves the selection and redraws both the previously and the newly selected row
    @JvmName("setSelectPositionOfKotlin")
    public fun setSelectPosition(position: Int) {
        val old = selectPosition
        selectPosition = position
        notifyItemChanged(old)
        notifyItemChanged(selectPosition)
    }

    public override fun convert(holder: BaseViewHolder, item: JobTypeTo) {
        // Selection is matched by adapter position rather than by item, which is why
        // setSelectPosition must refresh both the old row and the new one.
        val color = if (holder.bindingAdapterPosition == selectPosition) {
            ContextCompat.getColor(context, R.color.blue)
        } else ContextCompat.getColor(context, R.color.daintree)
        holder.setText(R.id.title, item.fenlei)
            .setTextColor(R.id.title, color)
            .setGone(
                R.id.indicator,
                holder.bindingAdapterPosition != selectPosition
            )
    }
}
