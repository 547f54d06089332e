/*
 * Shows ResumeKVTo options by name as single-choice rows and reports each tap. onItemClicked
 * stores the tapped index, rebinds the rows that lost and gained the highlight, and then calls
 * OnOptionSelectedListener with the index and option. setSelectedPosition changes the highlight
 * the same way but does not notify, so a choice can be preset. onBindViewHolder paints the row at
 * the stored index as selected and every other row as plain.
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
import com.syravio.module.search.ResumeKVTo;

public class ResumeOptDialogAdapter extends BaseRecyclerViewAdapter<ResumeKVTo, RecyclerView.ViewHolder> {

    /**
     * -1 means no option selected; otherwise an index into items.
     */
    public int selectedPosition = -1;
    public OnOptionSelectedListener listener;

    /**
     * A null listener is allowed; taps then only update the highlight.
     */
    public ResumeOptDialogAdapter(Context context, OnOptionSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * A second tap on the selected option keeps it selected and reports it again.
     */
    private void onItemClicked(int position, ResumeKVTo item,  View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;

        // Two rebinds are enough because at most two rows change look, e.g. rows 3 and 1 when
        // moving from option 3 to option 1.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);

        if (listener != null) {
            listener.onOptionSelected(position, item);
        }
    }

    /**
     * Moves the highlight without calling the listener, so presetting a choice does not look like
     * a user tap.
     */
    public void setSelectedPosition(int selectedPosition) {
        int last = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(last);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ResumeKVTo item = items.get(position);
        ItemPersonalSearchAreaBinding binding = myViewHolder.binding;
        binding.labelText.setText(item.getName());
        // Every row is repainted in both branches, so a recycled view never keeps the previous
        // row's highlight.
        if (selectedPosition == position) {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        binding.getRoot().setOnClickListener(v -> onItemClicked(position, item, v));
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

    /**
     * Called with the chosen index and its ResumeKVTo once the highlight has moved.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, ResumeKVTo option);
    }

}
