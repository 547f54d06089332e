/*
 * Lists first-level regions as single-choice text rows. The row whose adapter position equals
 * selectedPosition is drawn as selected.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.CompanyRegAreaTo;

/**
 * 注册一级地区
 */
public class CompanyRegAreaOneAdapter extends BaseQuickAdapter<CompanyRegAreaTo, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before setSelectedPosition is ever called.
     */
    public int selectedPosition;

    public CompanyRegAreaOneAdapter() {
        super(R.layout.item_common_select_area);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyRegAreaTo item) {
        TextView textView = helper.getView(R.id.item_text);
        textView.setText(item.getName());
        textView.setSelected(selectedPosition == helper.getBindingAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Both the old and the new row are rebound so the old one loses its selected state. If
        // they are the same index, that row is rebound twice.
        int lastIndex = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastIndex);
        notifyItemChanged(this.selectedPosition);
    }
}
