/*
 * Lists top-level business categories and always keeps one row marked, starting with the first
 * row. A tap moves the mark, refreshes the old and new rows, and then reports the position and the
 * category to the listener. getSelectedName reads the name of the marked category.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPostSearchBusinessOneBinding;
import com.syravio.module.search.PostSearchFilterTo;

/**
 * title: PostSearchBusinessOneDialogAdapter
 * <p>
 * 二级分类 左侧
 */
public class PostSearchBusinessOneDialogAdapter extends BaseRecyclerViewAdapter<PostSearchFilterTo.FilterBusiness, RecyclerView.ViewHolder> {

    /**
     * Starts at 0 so the first row is marked before any tap. Taps never set it to -1.
     */
    public int selectedPosition = 0; // 选中的索引
    public OnBusinessSelectedListener itemSelectedListener; // 选中回调

    public PostSearchBusinessOneDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPostSearchBusinessOneBinding binding = ItemPostSearchBusinessOneBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PostSearchFilterTo.FilterBusiness item = items.get(position);
        ItemPostSearchBusinessOneBinding binding = myViewHolder.binding;
        binding.subtitleText.setText(item.getName());
        binding.subtitleText.setSelected(selectedPosition == position);
        binding.getRoot().setOnClickListener((view) -> {
            onItemSelected(position, item, view);
        });
    }

    /**
     * 点击选中当前item并回调点击事件
     */
    public final void onItemSelected(int position, PostSearchFilterTo.FilterBusiness item, View view) {
        // Tapping the row that is already marked keeps it marked, and both refreshes then hit the
        // same row. For example, with the mark on row 0, a tap on row 2 refreshes rows 0 and 2 and
        // then calls onBusinessSelected(2, item). The listener runs after the field is updated, so
        // it already sees the new selectedPosition.
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(selectedPosition);
        // 回调点击事件
        if (itemSelectedListener != null) {
            itemSelectedListener.onBusinessSelected(position, item);
        }
    }

    public void setItemSelectedListener(OnBusinessSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public interface OnBusinessSelectedListener {
        void onBusinessSelected(int position, PostSearchFilterTo.FilterBusiness item);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPostSearchBusinessOneBinding binding;

        public MyViewHolder(ItemPostSearchBusinessOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 返回当前选中的name
     */
    public String getSelectedName() {
        // The range check covers an empty list and a position that lies beyond a shorter list,
        // returning null instead of throwing.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            PostSearchFilterTo.FilterBusiness item = items.get(selectedPosition);
            return item.getName();
        }
        return null;
    }
}
