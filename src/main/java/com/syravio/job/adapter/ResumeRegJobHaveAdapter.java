/*
 * Binds each string of the list to the title of one item_resume_reg_expect_have row; there is no
 * other state or per-row logic.
 */
package com.syravio.job.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

public class ResumeRegJobHaveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeRegJobHaveAdapter() {
        super(R.layout.item_resume_reg_expect_have);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String s) {
        helper.setText(R.id.tvTitle, s);
    }
}
