/*
 * Shows salary strings as a list in which at most one row is marked, with none marked at the
 * start. onBindViewHolder styles rows from selectedPosition, and taps toggle it through
 * toggleSelection. The caller reads the result with getSelectedItem, or resets it with
 * clearSelection or setSelectedValue. Each change saves the old position first, so the old row and
 * the new row are both refreshed.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPersonalSearchAreaBinding;

/**
 * title: HomeFilterSalaryDialogAdapter
 */
public class HomeFilterSalaryDialogAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    public int selectedPosition = -1; // 选中的位置

    public HomeFilterSalaryDialogAdapter(Context context) {
        super(context);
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
        String item = items.get(position);
        ItemPersonalSearchAreaBinding binding = myViewHolder.binding;
        binding.labelText.setText(item);
        if (selectedPosition == position) {
            binding.labelText.setSelected(true); // 选中状态
            binding.iconView.setVisibility(View.VISIBLE); // 选中按钮
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg); // 选中背景
        } else {
            binding.labelText.setSelected(false); // 未选中状态
            binding.iconView.setVisibility(View.GONE); // 隐藏按钮
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg); // 未选中背景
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
     * A tap on the marked row clears the mark, and a tap elsewhere moves it. For example, with row
     * 1 marked, a tap on row 4 sets 4 and refreshes rows 1 and 4. Tapping row 4 again sets -1 and
     * refreshes row 4.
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

    /**
     * Returns null when nothing is marked, and otherwise the string at the marked position in
     * getItems().
     */
    public String getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return getItems().get(selectedPosition);
    }

    public void clearSelection() {
        // The old index is kept so that its row can be redrawn without the mark.
        int previous = selectedPosition;
        selectedPosition = -1;
        notifyItemChanged(previous);
    }

    /**
     * 通过薪资标题还原当前选中
     */
    public void setSelectedValue(String salaryVal) {
        // The mark is reset first. This means an empty or null value, a null list, or a value not
        // in the list all end with no row marked, because indexOf gives -1 for a missing value.
        // For example, with items "a" and "b", salaryVal "b" marks position 1 and "c" leaves -1.
        int previous = selectedPosition;
        selectedPosition = -1;

        /**
         * 设置选中
         */
        if (!TextUtils.isEmpty(salaryVal)) {
            if (items != null) {
                selectedPosition = items.indexOf(salaryVal);
            }
        }
        // 取消选中
        notifyItemChanged(previous);
        // 选中
        notifyItemChanged(selectedPosition);
    }
}
