/*
 * Lists ResumeKVTo entries by name as single-choice rows, keeping the choice as a row index. A tap
 * calls selectPosition, which stores the index and rebinds the previous and new rows;
 * onBindViewHolder repaints each row as selected or not by comparing its position with that index.
 * The owner reads the result through getSelectedResume, as no listener is notified.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemReportPostBinding;
import com.syravio.module.search.ResumeKVTo;

public class ReportResumeDialogAdapter extends BaseRecyclerViewAdapter<ResumeKVTo, RecyclerView.ViewHolder> {

    /**
     * -1 means nothing selected; otherwise an index into items.
     */
    public int selectedPosition = -1;

    public ReportResumeDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Both rows are refreshed so the old highlight is removed and the new one drawn; tapping the
     * selected row again keeps it selected.
     */
    private void selectPosition(int position, View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    public ResumeKVTo getSelectedResume() {
        // -1 is the only value treated as "no selection".
        if (selectedPosition == -1) {
            return null;
        }
        // Any other index is read straight from items, so it must still lie inside the list.
        return items.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ResumeKVTo item = items.get(position);
        ItemReportPostBinding binding = myViewHolder.binding;
        binding.label.setText(item.getName());
        // Only the row at the stored index gets the selected text state, visible icon and
        // highlight background.
        if (selectedPosition == position) {
            binding.label.setSelected(true);
            binding.icon.setVisibility(View.VISIBLE);
            binding.layout.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.label.setSelected(false);
            binding.icon.setVisibility(View.GONE);
            binding.layout.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        // The captured position is what selectPosition stores as the new selection.
        binding.getRoot().setOnClickListener(v -> selectPosition(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReportPostBinding binding = ItemReportPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemReportPostBinding binding;

        public MyViewHolder(ItemReportPostBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
