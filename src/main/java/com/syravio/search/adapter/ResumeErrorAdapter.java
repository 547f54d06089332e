/*
 * Shows each ResumeErrorUrls entry as a button whose text, text colour and background tint come
 * from the item, and forwards clicks with position and item to an optional OnUrlClickListener.
 * There is a single view type: onCreateViewHolder inflates the binding into MyViewHolder, and both
 * bind paths cast to it and call bindUrlItem.
 */
package com.syravio.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemResumeErrorBtnBinding;
import com.syravio.module.search.ResumeDetailTo;

import java.util.List;

public class ResumeErrorAdapter extends BaseRecyclerViewAdapter<ResumeDetailTo.ResumeErrorUrls, RecyclerView.ViewHolder> {

    public OnUrlClickListener urlClickListener;

    public ResumeErrorAdapter(Context ctx) {
        super(ctx);
    }

    public void setUrlClickListener(OnUrlClickListener listener) {
        this.urlClickListener = listener;
    }
    
    public final void onUrlClick(int position, ResumeDetailTo.ResumeErrorUrls item, View v) {
        // The field is copied to a local before the check; with no listener set, a click does
        // nothing.
        OnUrlClickListener listener = this.urlClickListener;
        if (listener != null) {
            listener.onUrlClick(position, item);
        }
    }

    /**
     * Holds the inflated binding so binding does not look views up again, with getBinding as a
     * static accessor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemResumeErrorBtnBinding binding;
        
        public MyViewHolder(ItemResumeErrorBtnBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public static ItemResumeErrorBtnBinding getBinding(MyViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemResumeErrorBtnBinding
            .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both bind overloads do the same full bind, so payload updates redraw the whole row.
        bindUrlItem((MyViewHolder) holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindUrlItem((MyViewHolder) holder, position, payloads);
    }

    public final void bindUrlItem(MyViewHolder holder, int position, List<Object> payloads) {
        ItemResumeErrorBtnBinding binding = MyViewHolder.getBinding(holder);
        
        // Reads from the base class's items list by adapter position.
        ResumeDetailTo.ResumeErrorUrls item = items.get(position);
        
        
        binding.label.setText(item.getName());
        
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so color
        // and background must be colour strings such as #RRGGBB or #AARRGGBB.
        binding.label.setTextColor(Color.parseColor(item.getColor()));
        
        // Tinting keeps the button's background shape from the layout and only recolours it.
        ViewCompat.setBackgroundTintList(binding.label, ColorStateList.valueOf(
            Color.parseColor(item.getBackground())));
        
        binding.getRoot().setOnClickListener(v -> onUrlClick(position, item, v));
    }

    public interface OnUrlClickListener {
        void onUrlClick(int position, ResumeDetailTo.ResumeErrorUrls item);
    }
}
