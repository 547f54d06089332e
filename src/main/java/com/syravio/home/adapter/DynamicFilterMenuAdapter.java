/*
 * Shows NumberTo.MenuBean entries as labels; each label is a quarter of the screen width after a
 * fixed margin is taken off. setSelectedPosition marks one position as selected. A click is only
 * passed to OnItemClickListener, so the caller decides whether the selection moves.
 */
package com.syravio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ScreenUtil;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemDynamicFilterMenuBinding;
import com.syravio.module.broadcast.NumberTo;

public class DynamicFilterMenuAdapter extends BaseRecyclerViewAdapter<NumberTo.MenuBean, RecyclerView.ViewHolder> {
    /**
     * -1 means that no label is selected.
     */
    public int selectedPosition = -1;
    public OnItemClickListener itemClickListener;

    public DynamicFilterMenuAdapter(Context context) {
        super(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemDynamicFilterMenuBinding binding;

        public MyViewHolder(ItemDynamicFilterMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void bindItem(MyViewHolder holder, int position) {
        NumberTo.MenuBean item = this.items.get(position);
        // Example: on a 1080 px wide screen where dp2px turns 66 dp into 198 px, each label is
        // (1080 - 198) / 4 = 220 px after integer division.
        int itemWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 16 + 50)) / 4;
        ViewGroup.LayoutParams lp = holder.binding.label.getLayoutParams();
        lp.width = itemWidth;
        holder.binding.label.setLayoutParams(lp);
        holder.binding.label.setText(item.getName());
        // Selection is shown only through the label's selected state.
        holder.binding.label.setSelected(this.selectedPosition == position);
        // The position captured here is the one at bind time.
        holder.binding.label.setOnClickListener(view -> this.onItemClicked(position, item, view));
    }

    /**
     * Does not change selectedPosition; the caller must call setSelectedPosition for that.
     */
    public final void onItemClicked(int position, NumberTo.MenuBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old row and the new row are redrawn, so only one of them shows as selected.
        this.notifyItemChanged(lastSelectedPosition);
        this.notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindItem((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDynamicFilterMenuBinding binding = ItemDynamicFilterMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, NumberTo.MenuBean menu);
    }
}
