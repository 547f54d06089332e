package com.syravio.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.databinding.ItemSelectColorBinding;

import app.config.Callback;

/**
 * 图片编辑的画笔颜色：一行蓝、绿、橙三个色块，点击回调所选颜色（Integer）
 */
public class SelectColorAdapter extends RecyclerView.Adapter<SelectColorAdapter.Holder> {
    public static final int BLUE = 0xFF1E88E5;
    public static final int GREEN = 0xFF43A047;
    public static final int ORANGE = 0xFFFB8C00;

    public Callback listener;

    public void setOnItemClickListener(Callback listener) {
        this.listener = listener;
    }

    private void onColorClick(int color) {
        if (listener != null) {
            listener.onResult(color);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSelectColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.civBlue.setOnClickListener(v -> onColorClick(BLUE));
        holder.binding.civGreen.setOnClickListener(v -> onColorClick(GREEN));
        holder.binding.civOrange.setOnClickListener(v -> onColorClick(ORANGE));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemSelectColorBinding binding;

        public Holder(ItemSelectColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
