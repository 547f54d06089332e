/*
 * Shows a list of strings with selection decided by value: the row whose text equals the stored
 * selection gets the selected state, a highlighted background and a visible image, while every
 * other row gets the plain grey style.
 */
package com.syravio.job.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R
import com.syravio.databinding.ItemInterviewDetailRewordBinding

class InterviewDetailAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_interview_detail_reword) {
    private var selectTex: String? = null
    fun setSelectTex(selectTex: String) {
        this.selectTex = selectTex
        // A selection change can affect any row, so all rows are rebound; duplicate strings equal
        // to the selection are all highlighted.
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemInterviewDetailRewordBinding.bind(holder.itemView)
        binding.mTextOne.setText(item)
        if (selectTex == item) {
            binding.mTextOne.setSelected(true)
            binding.mViewContent.setBackgroundResource(R.drawable.shape_white_8_4281440a)
            binding.imageOne.setVisibility(View.VISIBLE)
        } else {
            binding.mTextOne.setSelected(false)
            binding.mViewContent.setBackgroundResource(R.drawable.bg_grey_f6f8fa_8)
            binding.imageOne.setVisibility(View.GONE)
        }
    }
}
