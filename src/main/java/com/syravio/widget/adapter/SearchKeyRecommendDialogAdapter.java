/*
 * Lists suggested search keys for a dialog and marks the current keyword inside each key with
 * ColorHighlighter. setData supplies the keyword and the items together, and a click passes the
 * key and its position to KeyClickListener.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemDynamicSearchKeyBinding;
import com.syravio.module.post.SearchKeyTo;
import com.syravio.utils.link.ColorHighlighter;

import java.util.List;

public class SearchKeyRecommendDialogAdapter extends BaseRecyclerViewAdapter<SearchKeyTo, RecyclerView.ViewHolder> {

    public String keyword;

    public KeyClickListener listener;

    public SearchKeyRecommendDialogAdapter(Context context) {
        super(context);
    }

    /**
     * With no listener set, a click does nothing.
     */
    public final void onItemClick(int position, SearchKeyTo item, View view) {
        if (null != listener) {
            listener.onKeyClick(position, item);
        }
    }

    public void setKeyClickListener(KeyClickListener listener) {
        this.listener = listener;
    }

    /**
     * The pair's first value must be the keyword String and its second a List of SearchKeyTo; the
     * keyword is stored before the items, so any bind that setItems causes highlights with the new
     * keyword.
     */
    public void setData(Pair data) {
        this.keyword = (String) data.first;
        setItems((List) data.second);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        SearchKeyTo item = items.get(position);

        ItemDynamicSearchKeyBinding binding = vh.binding;

        // The SPANNABLE buffer type keeps the text as a Spannable that the highlighter can mark.
        binding.keywordText.setText(item.getKey(), TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(binding.keywordText, keyword);

        // The lambda captures the bind index position and the item bound at that time.
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(position, item, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemDynamicSearchKeyBinding binding = ItemDynamicSearchKeyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    public interface KeyClickListener {
        void onKeyClick(int position, SearchKeyTo item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemDynamicSearchKeyBinding binding;

        public MyViewHolder(ItemDynamicSearchKeyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
