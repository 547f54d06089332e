/*
 * Shows a list of keys in which the first selectedCount positions count as chosen, drawn with the
 * primary style and a close icon, and the rest as candidates with an add icon. The caller keeps
 * keys, selectedKeys and selectedCount in step; a candidate already in selectedKeys hides its add
 * icon. A click reports the key and whether it is an add, taken from its position.
 */
package com.syravio.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.databinding.ItemSearchKeyTopBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchKeyTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Display order of all keys; setDatas refills this list in place.
     */
    public List<String> keys = new LinkedList<>();

    /**
     * Keys already chosen, used only to hide the add icon on candidates.
     */
    public List<String> selectedKeys = new ArrayList<>();

    /**
     * Count of leading positions drawn as chosen; the key at position selectedCount is the first
     * candidate.
     */
    public int selectedCount = 0;

    public TopKeyClickListener listener;

    /**
     * Refreshes every row so the add icon of the new key is hidden.
     */
    public void addKey(String key) {
        selectedKeys.add(key);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    /**
     * Only removes the key; rows keep their look until the next refresh.
     */
    public void removeKey(String key) {
        selectedKeys.remove(key);
    }

    /**
     * Only stores the count; rows are redrawn on the next notify.
     */
    public void setSelectedCount(int count) {
        this.selectedCount = count;
    }

    /**
     * 处理关键字点击事件
     *
     * @param key      关键字
     * @param position 位置
     * @param view     v
     */
    public final void onKeyItemClick(String key, int position, View view) {
        if (null != listener) {
            // With selectedCount 2, positions 0 and 1 report isAdd false and position 2 reports
            // true.
            listener.onKeyClick(key, position >= selectedCount);
        }
    }

    /**
     * 绑定关键字
     *
     * @param holder   holder
     * @param position position
     */
    public final void bindKey(Holder holder, int position) {
        String key = keys.get(position);
        holder.binding.labelText.setText(key);
        if (position < selectedCount) {
            holder.binding.labelText.setBackgroundResource(R.drawable.bg_lavender_radius_5);
            holder.binding.labelText.setTextColor(0xFFF6405C);
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setImageResource(R.mipmap.ic_close_primary);
        } else {
            holder.binding.labelText.setBackgroundResource(R.drawable.bg_f5f5f7_radius_2);
            holder.binding.labelText.setTextColor(0xFF3E3F40);
            holder.binding.iconImage.setImageResource(R.mipmap.ic_add_grey_16);
            // INVISIBLE keeps the icon's space, so a candidate already chosen keeps the same width
            // as the others.
            holder.binding.iconImage.setVisibility(selectedKeys.contains(key) ? View.INVISIBLE : View.VISIBLE);
        }
        // The click closes over the key and position from this bind.
        holder.binding.labelText.setOnClickListener(v -> onKeyItemClick(key, position, v));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindKey((Holder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemSearchKeyTopBinding binding = ItemSearchKeyTopBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new Holder(binding);
    }

    /**
     * The given keys are copied into the existing list, and then all rows are redrawn.
     */
    public void setDatas(List<String> keys) {
        this.keys.clear();
        this.keys.addAll(keys);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(TopKeyClickListener listener) {
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ItemSearchKeyTopBinding binding;

        public Holder(ItemSearchKeyTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface TopKeyClickListener {
        void onKeyClick(String key, boolean isAdd);
    }
}
