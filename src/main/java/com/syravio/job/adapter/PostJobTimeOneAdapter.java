/*
 * Single-choice list of strings where the row at selectedPosition has its title in the selected
 * state; the field starts at 0, so the first row counts as selected until changed.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

public class PostJobTimeOneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition;

    public PostJobTimeOneAdapter() {
        super(R.layout.item_post_job_time_one);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        int prev = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and the new row are rebound so exactly one shows as selected; passing the
        // current position simply refreshes that row twice.
        notifyItemChanged(prev);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView titleView = helper.getView(R.id.tv_title);
        titleView.setText(item);
        titleView.setSelected(selectedPosition == helper.getBindingAdapterPosition());
    }
}
