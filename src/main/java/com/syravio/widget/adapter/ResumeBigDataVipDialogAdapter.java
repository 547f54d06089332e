/*
 * Presents BuyBigDataItemBean purchase options as single-choice rows whose content depends on a
 * dataType fixed at construction. onBindViewHolder marks the row at selectedPosition as selected
 * with its icon shown, and fills the title, or the title and subtitle, from the item. A tap calls
 * selectPosition, which moves the index and rebinds the old and new rows. getSelectedItem turns
 * the index back into an item, giving null when it is outside the list.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemResumeBigDataVipBinding;
import com.syravio.module.search.BuyBigDataItemBean;

public class ResumeBigDataVipDialogAdapter extends BaseRecyclerViewAdapter<BuyBigDataItemBean, RecyclerView.ViewHolder> {

    /**
     * -1 means no option chosen.
     */
    public int selectedPosition = -1;
    /**
     * Chooses which item fields are shown; 2 selects the text-only layout, any other value the day
     * and point layout.
     */
    public int dataType;

    public ResumeBigDataVipDialogAdapter(Context context, int dataType) {
        super(context);
        this.dataType = dataType;
    }

    /**
     * Rebinding both the previous and the new index updates the two rows whose selected state
     * changed.
     */
    private void selectPosition(int position, View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final BuyBigDataItemBean item = items.get(position);
        ItemResumeBigDataVipBinding binding = myViewHolder.binding;
        // The selected look comes from the view's selected state here, with the icon shown only on
        // that row.
        binding.layout.setSelected(selectedPosition == position);
        binding.icon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // Type 2 shows only the text; other types show days and points
        if (dataType == 2) {
            binding.title.setText(item.getTxt());
        } else {
            binding.title.setText(item.getDay());
            binding.subtitle.setText(item.getPoint());
        }
        binding.getRoot().setOnClickListener(v -> selectPosition(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemResumeBigDataVipBinding binding = ItemResumeBigDataVipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemResumeBigDataVipBinding binding;

        public MyViewHolder(ItemResumeBigDataVipBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * The range check makes -1 return null, and also an index left over after the list shrank,
     * e.g. 4 with only 3 items.
     */
    public BuyBigDataItemBean getSelectedItem() {
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return null;
        } else {
            return items.get(selectedPosition);
        }
    }

}
