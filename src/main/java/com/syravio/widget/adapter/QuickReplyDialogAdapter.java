/*
 * Lists quick-reply strings, one per row, and reports taps without keeping any selection.
 * onBindViewHolder writes each string into the row's text view and sets a click handler that
 * forwards the row's position and string to the OnItemClickListener, if one has been set through
 * setListener. The class carries @Deprecated, so compilers warn wherever it is used.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemQuickReplyBinding;

@Deprecated
public class QuickReplyDialogAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public QuickReplyDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no listener is set, so taps before setListener are dropped.
     */
    private void onItemClicked(int position, String item,  View view) {
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final String item = items.get(position);
        ItemQuickReplyBinding binding = myViewHolder.binding;
        binding.text.setText(item);
        // The handler captures the bound position and text, so the listener gets exactly what this
        // row shows.
        binding.getRoot().setOnClickListener(v -> onItemClicked(position, item, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQuickReplyBinding binding = ItemQuickReplyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemQuickReplyBinding binding;

        public MyViewHolder(ItemQuickReplyBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Receives the tapped row's index and its reply string.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

}
