/*
 * Shows a list of strings as selectable rows and highlights at most one row, the one whose
 * position equals selectedPosition. Binding compares each row's position with selectedPosition to
 * choose between the selected look and the plain look. A tap stores the tapped position and passes
 * the row's string to the registered listener. setSelectPosition lets the caller preset the
 * highlight.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemSelectPostViewBinding;

/**
 * title: EditPostAdapter
 * 岗位列表
 */
public class EditPostAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    /**
     * -1 means no row is highlighted, because no adapter position equals it.
     */
    public int selectedPosition = -1; // 记录选中的位置
    public OnItemClickListener itemClickListener; // 点击事件监听

    public EditPostAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectPostViewBinding binding = ItemSelectPostViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here always returns a MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ItemSelectPostViewBinding binding = myViewHolder.binding;
        String item = items.get(position);

        binding.tvPostTitle.setText(item); // 设置item内容
        // 根据选中状态设置样式
        if (selectedPosition == position) {
            binding.tvPostTitle.setSelected(true); // 选中状态
            binding.ivPostIcon.setVisibility(View.VISIBLE); // 显示图标
            binding.clContent.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg); // 选中背景
        } else {
            binding.tvPostTitle.setSelected(false); // 未选中状态
            binding.ivPostIcon.setVisibility(View.GONE); // 隐藏图标
            binding.clContent.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg); // 未选中背景
        }
        // The tap stores the position without any notify call, so row styles change only when rows
        // are bound again. The lambda uses the position captured at bind time.
        binding.getRoot().setOnClickListener((view) -> {
            // 记录选中位置
            selectedPosition = position;
            // 回调点击事件
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(String content);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemSelectPostViewBinding binding;

        public MyViewHolder(ItemSelectPostViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Presets the highlighted row. For example, 2 highlights the third row and -1 clears the
     * highlight. Like the tap handler, it makes no notify call, so the change shows on the next
     * bind.
     */
    public void setSelectPosition(int position) {
        selectedPosition = position;
    }
}
