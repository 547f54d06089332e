/*
 * Lists place search results, one row per PoiInfo. The heading shows city and name, the line below
 * shows the address, and the tapped place goes to a single callback. Load-more paging comes
 * through the library's module interface.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemPlaceBinding;

import org.jetbrains.annotations.NotNull;

import app.config.Callback;

public class BdSearchPlaceAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> implements LoadMoreModule {
    public Callback listener;

    public BdSearchPlaceAdapter() {
        super(R.layout.item_place);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, PoiInfo info) {
        ItemPlaceBinding binding = ItemPlaceBinding.bind(holder.itemView);
        // An entry whose uid is "0" is drawn in grey instead of black.
        if (TextUtils.equals(info.getUid(), "0")) {
            binding.addressText.setTextColor(ContextCompat.getColor(getContext(), R.color.font_dark_gray));
        } else {
            binding.addressText.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
        }
        if (TextUtils.isEmpty(info.getName())) {
            // With no name, only the city is shown. Otherwise, e.g. city "A" and name "B" give
            // "A·B".
            binding.addressText.setText(info.getCity());
        } else {
            binding.addressText.setText(info.getCity() + "·" + info.getName());
        }
        binding.nameText.setText(info.getAddress());
        binding.container.setOnClickListener(v -> notifyPlaceSelected(info, v));
    }

    /**
     * Does nothing until a callback is set. The view argument is not passed on.
     */
    public final void notifyPlaceSelected(PoiInfo value, View view) {
        if (listener == null) {
            return;
        }
        listener.onResult(value);
    }

    /**
     * Takes a Callback rather than the library's item-click listener, and replaces any earlier
     * one.
     */
    public void setOnItemClickListener(Callback callback) {
        this.listener = callback;
    }
}
