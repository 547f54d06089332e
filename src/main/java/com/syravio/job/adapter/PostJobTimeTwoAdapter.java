/*
 * Shows each time range item as a title with start and end fields; an empty start or end shows
 * fixed placeholder text in grey 0xFF858585, and a set value shows in black.
 */
package com.syravio.job.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.PostJobInputTimeTo;

public class PostJobTimeTwoAdapter extends BaseQuickAdapter<PostJobInputTimeTo, BaseViewHolder> {

    public PostJobTimeTwoAdapter() {
        super(R.layout.item_post_job_time_two);
    }

    @Override
    public void convert(BaseViewHolder helper, PostJobInputTimeTo item) {
        helper.setText(R.id.title_name, item.getTitle());
        // Each branch sets the color explicitly, because a recycled row may still carry the other
        // state's color.
        if (TextUtils.isEmpty(item.getStart())) {
            helper.setText(R.id.edit_start, "开始时间");
            helper.setTextColor(R.id.edit_start, 0xFF858585);
        } else {
            helper.setText(R.id.edit_start, item.getStart());
            helper.setTextColor(R.id.edit_start, Color.BLACK);
        }
        if (TextUtils.isEmpty(item.getEnd())) {
            helper.setText(R.id.edit_end, "结束时间");
            helper.setTextColor(R.id.edit_end, 0xFF858585);
        } else {
            helper.setText(R.id.edit_end, item.getEnd());
            helper.setTextColor(R.id.edit_end, Color.BLACK);
        }
    }
}
