package com.syravio.home.adapter;

import com.syravio.module.common.SearchValKeyItemTo;

/**
 * 系统推荐的搜索词（带搜索参数），点击时回调整个 SearchValKeyItemTo
 */
public class SystemSearchHotAdapter extends SearchHotAdapter {

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof SearchAreaAdapter.Holder) {
            Object item = items.get(position - titleCount());
            if (item instanceof SearchValKeyItemTo) {
                ((SearchAreaAdapter.Holder) holder).binding.tvSearchHis.setText(((SearchValKeyItemTo) item).getTxt());
            }
        }
    }
}
