/*
 * Shows FilterKeyVal options as a single-choice list for a dialog. selectedPosition alone decides
 * which row shows as selected with its icon; a click moves it, rebinds the old and new rows, and
 * reports the choice to ItemSelectListener.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemResumeSearchFilterCommonBinding;
import com.syravio.module.search.ResumeSearchFilterTo;

/**
 * 简历筛选弹窗 adapter
 */
public class ResumeSearchFilterCommonDialogAdapter extends BaseRecyclerViewAdapter<ResumeSearchFilterTo.FilterKeyVal, RecyclerView.ViewHolder> {

    /**
     * Index of the chosen row; -1 means nothing is chosen.
     */
    public int selectedPosition = -1;

    public ItemSelectListener listener;

    public ResumeSearchFilterCommonDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Both the old and new rows are rebound so only one row keeps the selected look.
     */
    public final void onItemClick(int position, ResumeSearchFilterTo.FilterKeyVal item, View view) {
        int prePos = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(prePos);
        notifyItemChanged(position);
        if (null != listener) {
            listener.onItemSelected(position, item);
        }
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are rebound.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;
        final ItemResumeSearchFilterCommonBinding binding = vh.binding;
        final ResumeSearchFilterTo.FilterKeyVal item = items.get(position);

        binding.labelTextView.setText(item.getName());

        boolean isSelected = selectedPosition == position;
        binding.labelTextView.setSelected(isSelected);
        binding.iconImageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // The click closes over the position from this bind.
        binding.getRoot().setOnClickListener(v -> onItemClick(position, item, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemResumeSearchFilterCommonBinding binding = ItemResumeSearchFilterCommonBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemResumeSearchFilterCommonBinding binding;

        public MyViewHolder(ItemResumeSearchFilterCommonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int position, ResumeSearchFilterTo.FilterKeyVal item);
    }
}
