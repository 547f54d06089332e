/*
 * Renders a dialog menu of ReleaseMenuTo entries, each drawn as an icon loaded with Glide plus a
 * title, and reports a tapped entry with its position through MenuSelectListener. All rows share
 * one layout and one holder type. The listener is optional: with none set, taps do nothing.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemDynamicMenuDialogBinding;
import com.syravio.module.user.ReleaseMenuTo;

public class DynamicMenuDialogAdapter extends BaseRecyclerViewAdapter<ReleaseMenuTo, RecyclerView.ViewHolder> {

    public MenuSelectListener listener;

    public DynamicMenuDialogAdapter(Context context) {
        super(context);
    }

    // region 事件处理

    public final void onMenuItemClick(int position, ReleaseMenuTo item, View view) {
        if (listener != null) {
            listener.onMenuSelected(position, item);
        }
    }

    // endregion

    public void setListener(MenuSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        ReleaseMenuTo item = items.get(position);

        ItemDynamicMenuDialogBinding binding = holder.binding;

        // The default menu icon is shown both while the image loads and when the load fails.
        Glide.with(context).load(item.getImg()).placeholder(R.mipmap.ic_menu_default).error(R.mipmap.ic_menu_default).into(binding.icon);
        binding.text.setText(item.getTitle());

        // The click listener is replaced on each bind so that a reused holder reports its current
        // position and item.
        binding.getRoot().setOnClickListener(view -> {
            onMenuItemClick(position, item, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDynamicMenuDialogBinding binding = ItemDynamicMenuDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemDynamicMenuDialogBinding binding;

        public MyViewHolder(ItemDynamicMenuDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the hosting dialog to receive the chosen menu entry.
     */
    public interface MenuSelectListener {
        void onMenuSelected(int position, ReleaseMenuTo item);
    }

}
