/*
 * Shows a header row followed by area-name cells. Position 0 is always the header, and each later
 * position maps to items[position - 1]. setDatas replaces the list, setTitle refreshes only the
 * header, and a tapped area name is passed to the Callback.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.databinding.ItemDynamicHotSearchTitleBinding;
import com.syravio.databinding.ItemSearchHotFlowBinding;

import java.util.LinkedList;
import java.util.List;

import app.config.Callback;

public class SearchAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Untyped list read as Strings in bindItem, so each element must be a String.
     */
    public List items = new LinkedList<>();

    public Callback listener;

    /**
     * Extra dp subtracted from the screen width before it is split into four cells.
     */
    public int extraSpacing = 0;
    
    public String title;

    @Override
    public int getItemCount() {
        // One more than the data size for the header, so an empty list still shows the title.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public void setTitle(String title) {
        this.title = title;
        // Rebinds only the header row.
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            bindItem((Holder) holder, position);
        } else if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemDynamicHotSearchTitleBinding binding = ItemDynamicHotSearchTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false);
            return new TitleHolder(binding);
        } else {
            ItemSearchHotFlowBinding binding = ItemSearchHotFlowBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false);
            return new Holder(binding);
        }
    }
    
    public void setDatas(List data) {
        items.clear();
        // A null or empty input leaves the list cleared.
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Callback listener) {
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ItemSearchHotFlowBinding binding;

        public Holder(ItemSearchHotFlowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    public static class TitleHolder extends RecyclerView.ViewHolder{
        public ItemDynamicHotSearchTitleBinding binding;
        
        public TitleHolder(ItemDynamicHotSearchTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final void bindItem(Holder holder, int position) {
        String area = (String) items.get(position - 1);
        // A quarter of the screen width after subtracting 75 dp plus extraSpacing dp. For example,
        // 1080 px at density 3 with extraSpacing 0 gives (1080 - 225) / 4 = 213 px after integer
        // division.
        int itemWidth = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(75.0f) - ConvertUtils.dp2px(extraSpacing)) / 4;
        ViewGroup.LayoutParams layoutParams = holder.binding.tvSearchHis.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.binding.tvSearchHis.setLayoutParams(layoutParams);
        holder.binding.tvSearchHis.setText(area);
        holder.binding.tvSearchHis.setOnClickListener(v -> onItemClicked(area, v));
    }

    private void onItemClicked(String area, View view) {
        if (listener != null) {
            listener.onResult(area);
        }
    }
    
    public final void bindTitle(TitleHolder holder, int position){
        holder.binding.divider.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            // Falls back to the fixed default heading when title is null or empty.
            holder.binding.title.setText("地区搜索");
        }
        // The divider is shown and the subtitle hidden on every bind, whatever the title.
        holder.binding.subtitle.setVisibility(View.GONE);
    }
}
