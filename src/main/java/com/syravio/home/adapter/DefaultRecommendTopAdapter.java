/*
 * Shows a list of recommended strings under one title row. Position 0 is always the title, and
 * each later position shows items[position - 1]. setDatas replaces the items, setTitle changes the
 * title text, and a click on an item passes its string to the Callback.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.databinding.ItemDynamicHotSearchTitleBinding;
import com.syravio.databinding.ItemTopDefaultRecommendBinding;

import java.util.LinkedList;
import java.util.List;

import app.config.Callback;

public class DefaultRecommendTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the data; setDatas clears and refills it rather than keeping the
     * caller's list.
     */
    public List<String> items = new LinkedList<>();
    public Callback itemClickListener;
    public String title;

    private void onItemClicked(String item, View v) {
        if (this.itemClickListener != null) {
           this.itemClickListener.onResult(item);
        }
    }

    public final void bindItem(Holder holder, int realPosition) {
        // The minus one skips the title row. Example: adapter position 3 shows items[2].
        final String item = this.items.get(realPosition - 1);
        holder.binding.tv.setText(item);
        // The listener is set again on each bind so a recycled row reports the item it now shows.
        holder.binding.tv.setOnClickListener((view) -> {
            this.onItemClicked(item, view);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemTopDefaultRecommendBinding binding;

        public Holder(@NonNull ItemTopDefaultRecommendBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public ItemDynamicHotSearchTitleBinding binding;

        public TitleHolder(@NonNull ItemDynamicHotSearchTitleBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public final void bindTitle(TitleHolder holder, int position) {
        // The divider is hidden and the colour set on every bind because the title layout is
        // shared with other lists.
        holder.binding.divider.setVisibility(View.GONE);
        holder.binding.title.setTextColor(
                ContextCompat.getColor(holder.itemView.getContext(), R.color.dynamic_search_title)
        );
        if (!TextUtils.isEmpty(this.title)) {
            holder.binding.title.setText(this.title);
        } else {
            // Falls back to a fixed label when no title is set or the title is empty.
            holder.binding.title.setText("系统推荐");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            bindItem((Holder) holder, position);
        } else if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder)holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the title row and type 1 every item row; onCreateViewHolder inflates layouts
        // by the same values.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // With no items the title row is hidden as well; otherwise one extra row is added for it,
        // so 3 items give 4 rows.
        if (this.items.size() <= 0) {
            return 0;
        }
        return 1 + this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemDynamicHotSearchTitleBinding binding = ItemDynamicHotSearchTitleBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false);
            TitleHolder holder = new TitleHolder(binding);
            return holder;
        } else {
            ItemTopDefaultRecommendBinding b = ItemTopDefaultRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Holder h = new Holder(b);
            return h;
        }
    }

    public void setDatas(List<String> items) {
        this.items.clear();
        // A null or empty list simply clears all rows.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        // Only row 0 is redrawn, because only the title row uses this field.
        this.notifyItemChanged(0);
    }

    public void setOnItemClickListener(Callback listener) {
        this.itemClickListener = listener;
    }
}
