/*
 * Offers a list of strings as single-choice rows and keeps the pick as a row index, -1 meaning
 * none. A row tap calls onItemClicked, which stores the new index, rebinds the previously and
 * newly selected rows, and reports the index and text to the OnItemSelectedListener if one is set.
 * onBindViewHolder compares each row's position with the stored index to choose between the
 * highlighted look (selected text, shown icon, selected background) and the plain one.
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

public class PostSearchWageDialogAdapter extends BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder> {

    public int selectedPosition = -1;
    public OnItemSelectedListener listener;

    public PostSearchWageDialogAdapter(Context context) {
        super(context);
    }

    /**
     * A second tap on the selected row leaves it selected and reports it again; there is no way to
     * clear the choice from a tap.
     */
    private void onItemClicked(int position, String item,  View view) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;

        // Only two rows are rebound, e.g. going from row 0 to row 3 refreshes rows 0 and 3,
        // leaving the rest untouched.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);

        // With no listener set the tap still moves the highlight, but nothing outside the adapter
        // learns of it.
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
        // Selection is tied to position, so if items are replaced the highlight stays on the same
        // index even though its text has changed.
        if (selectedPosition == position) {
            binding.labelText.setSelected(true);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
        } else {
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
        }
        // The click captures the position and text bound here and hands them to onItemClicked.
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
     * Called with the tapped row's index and text after the old and new rows have been queued for
     * redraw.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

}
