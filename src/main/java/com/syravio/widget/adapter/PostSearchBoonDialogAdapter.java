/*
 * Shows benefit filter options and keeps a multi-selection in selectedBoons. Each tap goes through
 * toggleBoon. Selecting a row first runs updateGroupSelection, which drops other rows in the same
 * positive group and then either clears everything (for the row whose val is "all") or drops the
 * "all" row. Only after that is the tapped row stored. The selection is read out as comma-joined
 * vals or as joined names, and restoreSelection rebuilds it from such a val string.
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
import com.syravio.module.search.PostSearchFilterTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * title: PostSearchBoonDialogAdapter
 * 1.全选选项的值为all，点击全选清空其他选择，点击其他选项取消全选
 * <p>
 * 2.分组id为0不参与分组逻辑
 * PS: 分组逻辑 当前分类组 !=0 并且 选中 取消分组其他内容
 */
public class PostSearchBoonDialogAdapter extends BaseRecyclerViewAdapter<PostSearchFilterTo.FilterBoon, RecyclerView.ViewHolder> {

    /**
     * Stays -1 when no row has the val "all".
     */
    public int allPosition = -1; // 全选的索引
    /**
     * Keys are adapter positions, so entries only make sense for the current list. A row is
     * selected when its position is a key.
     */
    public Map<Integer, PostSearchFilterTo.FilterBoon> selectedBoons = new HashMap<>(); // 选中集合

    public PostSearchBoonDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalSearchAreaBinding binding = ItemPersonalSearchAreaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * 设置最新的数据，清理选择记录以及重置选择项
     */
    @Override
    public void setItems(List<PostSearchFilterTo.FilterBoon> items) {
        // The map is cleared before the new list goes in, because old position keys would
        // otherwise select unrelated rows in the new list.
        selectedBoons.clear(); // 清理选择
        super.setItems(items); // 更新item
        updateAllPosition(); // 更新全选索引
    }

    /**
     * 计算全选索引
     */
    private void updateAllPosition() {
        // If several rows have the val "all", the loop keeps the last one.
        allPosition = -1; // 默认全选未找到
        if (items != null && items.size() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                PostSearchFilterTo.FilterBoon boon = items.get(i);
                if (TextUtils.equals("all", boon.getVal())) { // 全选
                    allPosition = i;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PostSearchFilterTo.FilterBoon item = items.get(position);
        ItemPersonalSearchAreaBinding binding = myViewHolder.binding;
        binding.labelText.setText(item.getName());
        if (selectedBoons.get(position) == null) {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        } else {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        }
        binding.getRoot().setOnClickListener((view) -> {
            toggleBoon(position, item, view);
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPersonalSearchAreaBinding binding;

        public MyViewHolder(ItemPersonalSearchAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void toggleBoon(int position, PostSearchFilterTo.FilterBoon item, View view) {
        // updateGroupSelection must run before put, because it may remove the tapped row's own key
        // (same group) or clear the whole map (the "all" row), and the put afterwards restores it.
        // Deselecting only removes the row.
        if (selectedBoons.get(position) == null) { // 选中
            updateGroupSelection(item); // 分组控制
            selectedBoons.put(position, item);
        } else {
            selectedBoons.remove(position);
        }
        notifyItemChanged(position);
    }

    /**
     * 分组控制
     */
    public final void updateGroupSelection(PostSearchFilterTo.FilterBoon item) {
        // 选中分组选项时移除同一分组内的其他选择
        if (item.getGroup() > 0) {
            // For example, with rows 1 and 2 in group 3 and row 1 selected, selecting row 2
            // removes keys 1 and 2 here, and then toggleBoon adds 2 back. A group of 0 or less
            // skips this loop.
            for (int i = 0; i < getItemCount(); i++) {
                PostSearchFilterTo.FilterBoon oItem = items.get(i);
                if (item.getGroup() == oItem.getGroup()) {
                    selectedBoons.remove(i);
                }
            }
        }
        // 点击全选时，清空所有选择内容
        if (TextUtils.equals(item.getVal(), "all")) {
            selectedBoons.clear();
        } else { // 点击其他选项，取消全选
            // 移除全部选择
            if (allPosition != -1) {
                selectedBoons.remove(allPosition);
            }
        }
        // All rows are redrawn because the removals above can affect any position.
        notifyDataSetChanged(); // 刷新整个列表
    }

    /**
     * 返回当前选中的值
     */
    public String getSelectedValues() {
        if (selectedBoons == null || selectedBoons.isEmpty()) {
            return null;
        }
        // The order follows HashMap iteration, not row order. For example, selected vals "a" and
        // "b" give "a,b" or "b,a". The method returns null, not an empty string, when nothing is
        // selected.
        List<String> values = new ArrayList<>(selectedBoons.size());
        for (PostSearchFilterTo.FilterBoon item : selectedBoons.values()) {
            values.add(item.getVal());
        }
        // 多个用逗号分开
        return String.join(",", values);
    }

    public String getSelectedNames() {
        if (selectedBoons == null || selectedBoons.isEmpty()) {
            return null;
        }
        List<String> values = new ArrayList<>(selectedBoons.size());
        for (PostSearchFilterTo.FilterBoon item : selectedBoons.values()) {
            values.add(item.getName());
        }
        // Names are joined with no separator, so "x" and "y" give "xy".
        return String.join("", values);
    }

    /**
     * 清空所有选择内容
     */
    public void clearSelection() {
        selectedBoons.clear();

        notifyDataSetChanged();
    }

    /**
     * 根据当前item内容还原选项
     */
    public void restoreSelection(String selectVals) {
        // The map is cleared even when selectVals is empty, so null or "" leaves nothing selected.
        selectedBoons.clear();
        if (!TextUtils.isEmpty(selectVals) && items != null) {
            // 找到匹配的 选中
            for (int i = 0; i < items.size(); i++) {
                // A row is selected when its val equals one of the comma-separated entries in selectVals.
                // The group and "all" rules are not applied here.
                if (Arrays.asList(selectVals.split(",")).contains(items.get(i).getVal())) {
                    selectedBoons.put(i, items.get(i));
                }
            }
        }

        // 重新更新
        notifyDataSetChanged();
    }
}
