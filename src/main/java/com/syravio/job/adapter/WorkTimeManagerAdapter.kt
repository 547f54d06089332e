/*
 * Lists job work time options with a default marker and a check icon tied to selectId. Changing
 * selectId rebinds all data rows with payload 1, and the payload overload then swaps only the
 * check icon instead of rebinding the whole row.
 */
package com.syravio.job.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.module.job.PostJobWorkTimeTo

class WorkTimeManagerAdapter : BaseQuickAdapter<PostJobWorkTimeTo, BaseViewHolder>(R.layout.item_manager_work_time) {
    var selectId: String? = ""
        set(value) {
            field = value
            // Data rows start after any header rows, plus one slot when the empty view is counted,
            // so the range covers only data items.
            val index = headerLayoutCount + if (hasEmptyView()) 1 else 0
            notifyItemRangeChanged(index, getDefItemCount(), 1)
        }

    public override fun convert(holder: BaseViewHolder, item: PostJobWorkTimeTo) {
        holder.setText(R.id.typeTitle, item.typeTitle)
        holder.setText(R.id.workTime, item.showTxt)
        // The mark is shown only for items whose def equals "1".
        holder.setGone(R.id.mark, !TextUtils.equals("1", item.def))
        holder.setImageResource(R.id.key_image_view, if (TextUtils.equals(selectId, item.time_id)) R.mipmap.check_select_icon else R.mipmap.check_un_select_icon)

    }

    public override fun convert(holder: BaseViewHolder, item: PostJobWorkTimeTo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Without payloads this is a full bind; otherwise only the first payload is read, and
        // value 1 refreshes just the check icon.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else if (payloads[0] as Int == 1) {
            holder.setImageResource(R.id.key_image_view, if (TextUtils.equals(selectId, item.time_id)) R.mipmap.check_select_icon else R.mipmap.check_un_select_icon)
        }
    }
}
