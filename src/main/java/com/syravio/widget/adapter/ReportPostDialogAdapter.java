/*
 * Shows report reasons (PostDetailReport items) as single-choice rows through BaseQuickAdapter,
 * which inflates item_report_post and calls convert per row. convert binds the row's views, draws
 * the highlighted look when the row's position equals selectedPosition, and wires a tap to
 * selectPosition. Selecting stores the new index and rebinds the old and new rows;
 * getSelectedReport maps the index back to its item.
 */
package com.syravio.widget.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemReportPostBinding;
import com.syravio.module.search.PostDetailTo;

public class ReportPostDialogAdapter extends BaseQuickAdapter<PostDetailTo.PostDetailReport, BaseViewHolder> {

    /**
     * -1 means no reason chosen; getSelectedReport then yields null.
     */
    public int selectedPosition = -1;

    public ReportPostDialogAdapter() {
        super(R.layout.item_report_post);
    }

    @Override
    public void convert(BaseViewHolder holder, PostDetailTo.PostDetailReport item) {
        // A view binding is built on each convert from the row's existing view, rather than stored
        // in a holder.
        final ItemReportPostBinding binding = ItemReportPostBinding.bind(holder.itemView);
        // Position is read from the holder so it can be compared with selectedPosition and
        // captured by the click handler.
        int position = holder.getBindingAdapterPosition();
        binding.label.setText(item.getTxt());
        if (selectedPosition == position) {
            binding.label.setSelected(true);
            binding.icon.setVisibility(View.VISIBLE);
            binding.layout.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.label.setSelected(false);
            binding.icon.setVisibility(View.GONE);
            binding.layout.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        binding.getRoot().setOnClickListener(v -> selectPosition(position, v));
    }

    /**
     * getItemOrNull returns null for an index outside the data, which covers the -1 "nothing
     * chosen" case.
     */
    public PostDetailTo.PostDetailReport getSelectedReport() {
        return getItemOrNull(selectedPosition);
    }

    /**
     * Rebinding the old and new index redraws just those two rows, e.g. 1 and 4 when switching
     * from reason 1 to reason 4.
     */
    public final void selectPosition(int position,  View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Same effect as a tap, for presetting the choice from outside the list.
     */
    public void setSelectedPosition(int position) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

}
