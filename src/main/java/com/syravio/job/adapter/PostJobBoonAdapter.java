/*
 * Offers selectable tags (job benefits) for multi-selection, keyed by list position. Selection
 * follows two rules. Tags sharing a positive group number exclude each other, and the "all" tag
 * clears every other selection while any other tag clears "all". setListWithSelection restores a
 * selection from a comma-separated value string, and getSelectedValues produces such a string from
 * the current picks.
 */
package com.syravio.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPersonalSearchAreaBinding;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签可选列表 适配器
 */
public class PostJobBoonAdapter extends BaseRecyclerViewAdapter<FilterBoon, PostJobBoonAdapter.MyViewHolder> {

    /**
     * Keys are positions in items, so they are valid only for the list they were built from.
     * setListWithSelection clears them first.
     */
    public Map<Integer, FilterBoon> selectedItems = new HashMap<>();//选中项position ==> item
    /**
     * Stays at its initial -1 until updateAllPosition runs. NO_POSITION is also -1, so the "no all
     * tag" checks treat both the same.
     */
    public int allPosition = -1;//"全部"的位置

    public PostJobBoonAdapter(Context context) {
        super(context);
    }

    public final void clearGroupSelection(FilterBoon to) {
        // Group 0 or below means ungrouped, and such a tag doesn't clear its peers.
        if (to.getGroup() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                if (to.getGroup() == items.get(i).getGroup()) {
                    selectedItems.remove(i);
                }
            }
        }
        // Choosing "all" clears everything. Choosing anything else drops only the "all" entry. For
        // example, with all at 0 and a and b at 1 and 2 sharing group 3 and b selected, picking a
        // removes b and all, then toggleSelection adds a.
        if (TextUtils.equals(to.getVal(), "all")) {
            selectedItems.clear();
        } else if (allPosition != RecyclerView.NO_POSITION) {
            selectedItems.remove(allPosition);
        }
        notifyDataSetChanged();
    }

    public final void updateAllPosition() {
        allPosition = RecyclerView.NO_POSITION;
        if (items != null && items.size() > 0) {
            // If several items have the value "all", the last one wins.
            for (int i = 0; i < getItemCount(); i++) {
                if (TextUtils.equals("all", items.get(i).getVal())) {
                    allPosition = i;
                }
            }
        } else {
            allPosition = RecyclerView.NO_POSITION;
        }
    }

    public String getSelectedValues() {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return null;
        }
        List<String> valList = new ArrayList<>(selectedItems.size());
        for (FilterBoon to : selectedItems.values()) {
            valList.add(to.getVal());
        }
        // The values follow HashMap iteration order, not list order. Null when nothing is
        // selected.
        return String.join(",", valList);
    }

    public Map<Integer, FilterBoon> getSelectedItems() {
        return selectedItems;
    }

    public final void toggleSelection(int position, FilterBoon item, View v) {
        // Selecting runs the group and "all" exclusion first. Deselecting removes only this
        // position and leaves other selections as they are.
        if (selectedItems.get(position) == null) {
            clearGroupSelection(item);
            selectedItems.put(position, item);
        } else {
            selectedItems.remove(position);
        }
        notifyItemChanged(position);
    }

    public void setListWithSelection(List<FilterBoon> tos, String selected) {
        selectedItems.clear();
        items = tos;
        updateAllPosition();
        if (tos != null && !TextUtils.isEmpty(selected)) {
            // An empty selected string or a null list leaves nothing selected, but the new list is
            // still shown.
            List<String> selectedVals = Arrays.asList(selected.split(","));
            for (int i = 0; i < tos.size(); i++) {
                // Each val is matched exactly against the comma-separated values, so "1" does not
                // count as selected inside "12,3".
                if (selectedVals.contains(tos.get(i).getVal())) {
                    selectedItems.put(i, tos.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPersonalSearchAreaBinding binding =
                ItemPersonalSearchAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PostJobBoonAdapter.MyViewHolder holder, int position) {
        FilterBoon item = items.get(position);
        ItemPersonalSearchAreaBinding binding = holder.binding;
        binding.labelText.setText(item.getName());
        //多选：背景选中，勾显示
        if (selectedItems.get(position) == null) {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.ic_selectable_tag);
        } else {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.ic_selectable_selected_tag);
        }
        // The click handler captures the position from this bind and uses it as the selection key.
        binding.getRoot().setOnClickListener(v -> toggleSelection(position, item, v));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPersonalSearchAreaBinding binding;

        public MyViewHolder(ItemPersonalSearchAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
