/*
 * Shows FilterKeyVal names as tappable rows in a RecyclerView and highlights the row whose val
 * matches the stored selection. A tap goes to toggleSelection, which updates selectedValue and
 * redraws every row; onBindViewHolder then repaints each row's text state, check icon and
 * background from that value. Callers read the choice with getSelectedValue or preset it with
 * setSelectedValue. No listener is told of changes, so the owner must read the value itself.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPersonalSearchAreaBinding;
import com.syravio.module.search.ResumeSearchFilterTo.FilterKeyVal;

/**
 * Single-choice list of FilterKeyVal items. The selection is kept as the item's val, not as its
 * position, and -1 means nothing is selected.
 */
public class PostSearchDriveDialogAdapter extends BaseRecyclerViewAdapter<FilterKeyVal, RecyclerView.ViewHolder> {

    public int selectedValue = -1;

    public PostSearchDriveDialogAdapter(Context context) {
        super(context);
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    // Clicking the already selected value clears the selection
    public final void toggleSelection(FilterKeyVal item, View view) {
        // Vals are compared as strings, so matching relies on plain decimal vals such as "3",
        // which turn back into "3" after parseInt and valueOf.
        if (String.valueOf(selectedValue).equals(item.getVal())) {
            selectedValue = -1;
        } else {
            // Vals must be decimal integer strings; parseInt throws NumberFormatException for
            // anything else, an empty val included.
            selectedValue = Integer.parseInt(item.getVal());
        }
        // The selection is a value, not a position, so the row that held it before is not known
        // and the whole list is redrawn.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Despite the parameter name, the argument is stored as a val to match against item vals, not
     * as a row index; -1 clears the highlight.
     */
    public void setSelectedValue(int selectedPosition) {
        this.selectedValue = selectedPosition;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final FilterKeyVal item = items.get(position);
        ItemPersonalSearchAreaBinding binding = myViewHolder.binding;
        binding.labelText.setText(item.getName());
        // The same string match as toggleSelection, so a row is highlighted exactly when a tap on
        // it would clear the selection.
        if (String.valueOf(selectedValue).equals(item.getVal())) {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        binding.getRoot().setOnClickListener(v -> toggleSelection(item, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalSearchAreaBinding binding = ItemPersonalSearchAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPersonalSearchAreaBinding binding;

        public MyViewHolder(ItemPersonalSearchAreaBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
