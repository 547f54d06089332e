/*
 * Binds one row per PostJobInputTimeTo showing its title with a start and an end time; the adapter
 * only displays these values and keeps no state.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.PostJobInputTimeTo;

public class WorkTimeEditAdapter extends BaseQuickAdapter<PostJobInputTimeTo, BaseViewHolder> {

    public WorkTimeEditAdapter() {
        super(R.layout.item_workday_time_reg);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PostJobInputTimeTo postJobInputTimeTo) {
        baseViewHolder.setText(R.id.textView, postJobInputTimeTo.getTitle());
        // An empty time shows a fixed placeholder label in the lighter black_20 color, and a set
        // time is shown as stored in black_25, so the same TextView serves as prompt and value.
        if (TextUtils.isEmpty(postJobInputTimeTo.getStart())) {
            baseViewHolder.setText(R.id.tvStartTime, "开始时间");
            baseViewHolder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(getContext(), R.color.black_20));
        } else {
            baseViewHolder.setText(R.id.tvStartTime, postJobInputTimeTo.getStart());
            baseViewHolder.setTextColor(R.id.tvStartTime, ContextCompat.getColor(getContext(), R.color.black_25));
        }
        // The end time is handled independently, so a row can show a set start beside an empty end
        // placeholder.
        if (TextUtils.isEmpty(postJobInputTimeTo.getEnd())) {
            baseViewHolder.setText(R.id.tvEndTime, "结束时间");
            baseViewHolder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(getContext(), R.color.black_20));
        } else {
            baseViewHolder.setText(R.id.tvEndTime, postJobInputTimeTo.getEnd());
            baseViewHolder.setTextColor(R.id.tvEndTime, ContextCompat.getColor(getContext(), R.color.black_25));
        }
    }
}
