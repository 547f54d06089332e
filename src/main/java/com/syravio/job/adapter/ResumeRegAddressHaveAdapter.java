/*
 * Shows each string in the list as the title text of one item_resume_reg_expect_have row, with no
 * other state or per-row logic.
 */
package com.syravio.job.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

public class ResumeRegAddressHaveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeRegAddressHaveAdapter() {
        super(R.layout.item_resume_reg_expect_have);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);
    }
}
