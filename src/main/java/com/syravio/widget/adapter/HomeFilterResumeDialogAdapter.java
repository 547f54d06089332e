/*
 * Displays search filter entries by name and lets one entry, or none, be marked, with the first
 * row marked at the start. Binding styles each row from selectedPosition. A tap goes through
 * toggleSelection, which either clears the mark from the tapped row or moves the mark there, and
 * then has RecyclerView rebind the affected rows. The class is marked @Deprecated, and its only
 * constructor is protected and passes a null context to the base.
 */
package com.syravio.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPersonalSearchAreaBinding;
import com.syravio.module.search.ResumeSearchFilterTo;

/**
 * title: HomeFilterResumeDialogAdapter
 */
@Deprecated
public class HomeFilterResumeDialogAdapter extends BaseRecyclerViewAdapter<ResumeSearchFilterTo.FilterKeyVal, RecyclerView.ViewHolder> {

    /**
     * 默认选中第一个
     */
    public int selectedPosition = 0;

    protected HomeFilterResumeDialogAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalSearchAreaBinding binding = ItemPersonalSearchAreaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ResumeSearchFilterTo.FilterKeyVal item = items.get(position);
        ItemPersonalSearchAreaBinding binding = myViewHolder.binding;
        binding.labelText.setText(item.getName());
        // A row is marked when its position equals selectedPosition. While selectedPosition is -1,
        // every row takes the plain style.
        if (selectedPosition == position) {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        binding.getRoot().setOnClickListener((view) -> toggleSelection(position, view));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPersonalSearchAreaBinding binding;

        public MyViewHolder(ItemPersonalSearchAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tapping the marked row clears the mark, and tapping any other row moves it there. For
     * example, with row 0 marked, a tap on row 3 sets selectedPosition to 3 and refreshes rows 0
     * and 3. A second tap on row 3 sets it to -1 and refreshes only row 3. previous is read first
     * so the old row can still be refreshed after the field changes.
     */
    private void toggleSelection(int position, View view) {
        int previous = selectedPosition;
        if (position == selectedPosition) {
            selectedPosition = -1;
            notifyItemChanged(previous);
        } else {
            selectedPosition = position;
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
        }
    }
}
