/*
 * Shows the first-level address list with single selection. A row is highlighted when its binding
 * position equals selectedPosition. Changing the selection rebinds just the old and new rows.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.PostJobAddressTo;

public class PostJobAddressOneAdapter extends BaseQuickAdapter<PostJobAddressTo, BaseViewHolder> {

    /**
     * Starts at 0, so the first row appears selected before any call to setSelectedPosition.
     */
    public int selectedPosition;

    public PostJobAddressOneAdapter() {
        super(R.layout.item_post_job_address_not_arrow);
    }

    @Override
    public void convert(BaseViewHolder holder, PostJobAddressTo item) {
        TextView contentTextView = holder.getView(R.id.content_text_view);
        contentTextView.setText(item.getName());
        contentTextView.setSelected(selectedPosition == holder.getBindingAdapterPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and new rows are notified, so the previous highlight is cleared and the new
        // one drawn without a full refresh.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }
}
