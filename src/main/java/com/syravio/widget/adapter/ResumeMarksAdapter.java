/*
 * Lists mark strings, one per row, and reports a tapped mark's text to the OnItemClickListener
 * given at construction. There is no selection state: onBindViewHolder writes the text and wires a
 * tap that looks the string up again by position before passing it on.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemResumeMarkBinding;

public class ResumeMarksAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public ResumeMarksAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The string is fetched from items when the tap happens, using the position captured at bind
     * time, and nothing happens if the listener is null.
     */
    private void onItemClicked(int position, View view) {
        if (listener != null) {
            listener.onItemClick(items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ItemResumeMarkBinding binding = myViewHolder.binding;
        // The label shows the string at this position, the same one a tap will report.
        binding.label.setText(items.get(position));
        binding.getRoot().setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemResumeMarkBinding binding = ItemResumeMarkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemResumeMarkBinding binding;

        public MyViewHolder(ItemResumeMarkBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Receives only the mark text, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(String mark);
    }

}
