/*
 * Lists second-level business items with at most one item marked, and can highlight a keyword in
 * the names. The mark is held as the item object in selectedItem rather than as a position.
 * onItemClicked finds the old row with indexOf, refreshes it together with the tapped row, and
 * then calls the listener. The keyword, the highlight flag and the selection are read only while
 * binding, so setKeyword, setHighlightEnabled and clearSelection show on the next bind.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPostSearchBusinessTwoBinding;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.utils.link.ColorHighlighter;

/**
 * title: PostSearchBusinessTwoDialogAdapter
 * <p>
 * 业务二级分类 右侧
 */
public class PostSearchBusinessTwoDialogAdapter extends BaseRecyclerViewAdapter<PostSearchFilterTo.FilterBusinessItem, RecyclerView.ViewHolder> {

    public OnBusinessItemSelectedListener itemSelectedListener; // 选中回调
    public String keyword; // 关键字，用于匹配/高亮等使用
    public boolean highlightEnabled = false; // 是否开启高亮 （字段默认false）
    /**
     * null means nothing is marked.
     */
    public PostSearchFilterTo.FilterBusinessItem selectedItem; // 选中的item

    public PostSearchBusinessTwoDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPostSearchBusinessTwoBinding binding = ItemPostSearchBusinessTwoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PostSearchFilterTo.FilterBusinessItem item = items.get(position);
        ItemPostSearchBusinessTwoBinding binding = myViewHolder.binding;
        // The SPANNABLE buffer type keeps the text as a Spannable in the TextView before
        // ColorHighlighter receives it. Setting the plain name again on each bind also replaces
        // any highlighted text left from an earlier bind of a recycled view.
        binding.nameText.setText(item.getName(), TextView.BufferType.SPANNABLE);
        // 高亮匹配
        if (highlightEnabled && !TextUtils.isEmpty(keyword)) {
            ColorHighlighter.getInstance().highlight(binding.nameText, keyword);
        }
        // Reference equality is used here. An equal but separate object therefore does not show as
        // marked, while indexOf in onItemClicked and getSelectedIndex relies on equals.
        boolean sel = item == selectedItem;
        binding.nameText.setSelected(sel);
        binding.iconImage.setVisibility(sel ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener((view) -> {
            onItemClicked(item, position, view);
        });
    }


    /**
     * 点击item回调
     */
    public final void onItemClicked(PostSearchFilterTo.FilterBusinessItem item, int position, View view) {
        // previous stays -1 when nothing was marked or when the old item is not in the current
        // list. For example, with the old item at row 1, a tap on row 4 refreshes rows 1 and 4 and
        // then reports (4, item).
        int previous = -1;
        if (selectedItem != null) {
            previous = items.indexOf(selectedItem);
        }
        selectedItem = item; // 设置选中
        notifyItemChanged(previous); // 取选前选中
        notifyItemChanged(position); // 更新选中

        if (itemSelectedListener != null) {
            itemSelectedListener.onBusinessItemSelected(position, item);
        }
    }

    public void setItemSelectedListener(OnBusinessItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }


    public interface OnBusinessItemSelectedListener {
        void onBusinessItemSelected(int position, PostSearchFilterTo.FilterBusinessItem item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    /**
     * 清理选中的item
     */
    public void clearSelection() {
        // There is no notify call, so the marked row keeps its look until it is rebound.
        selectedItem = null;
    }


    /**
     * 返回选中的item
     */
    public PostSearchFilterTo.FilterBusinessItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * 返回选中的索引
     */
    public int getSelectedIndex() {
        // Returns -1 when the list is null, when nothing is marked, or when the item is not found.
        if (items != null && selectedItem != null) {
            return items.indexOf(selectedItem);
        }
        return -1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPostSearchBusinessTwoBinding binding;

        public MyViewHolder(ItemPostSearchBusinessTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
