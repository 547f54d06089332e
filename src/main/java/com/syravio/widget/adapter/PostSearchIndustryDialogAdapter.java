/*
 * Shows plain strings as single-choice rows, keeping the choice as a row index in
 * selectedPosition. A tap goes to onItemClicked, which moves the index, asks RecyclerView to
 * rebind only the old and new rows, and then passes the index and text to the optional
 * OnItemSelectedListener. onBindViewHolder draws the selected look (selected text state, visible
 * icon, highlight background) only for the row whose position equals the stored index.
 */
package com.syravio.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemPersonalSearchAreaBinding;

public class PostSearchIndustryDialogAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    /**
     * -1 means no row is selected; any other value is an index into items.
     */
    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

    public PostSearchIndustryDialogAdapter(Context context) {
        super(context);
    }

    /**
     * Tapping the row that is already selected keeps it selected: both notify calls then target
     * the same row, and the listener still fires.
     */
    private void onItemClicked(int position, String item,  View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;

        // The old row is redrawn so it drops its highlight, and the new row so it gains it; e.g.
        // moving from 2 to 5 rebinds just rows 2 and 5.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);

        // The listener is optional and may be set at any time through setListener; with none set
        // the tap only moves the highlight.
        if (listener != null) {
            listener.onItemSelected(position, item);
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final String item = items.get(position);
        ItemPersonalSearchAreaBinding binding = myViewHolder.binding;
        binding.labelText.setText(item);
        if (selectedPosition == position) {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        // The listener captures the position and item this row was bound with, and these are what
        // onItemClicked receives.
        binding.getRoot().setOnClickListener(v -> onItemClicked(position, item, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalSearchAreaBinding binding = ItemPersonalSearchAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPersonalSearchAreaBinding binding;

        public MyViewHolder(ItemPersonalSearchAreaBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Receives the tapped row's index and its string right after the highlight has moved.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

}
