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

/**
 * 热门搜索：第 0 行是标题（可带右侧"职位类型"入口），之后每行一个热词，四列排布。
 * type 1 为企业热词（标题右侧不显示入口）。
 */
public class SearchHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new LinkedList<>();
    public Callback listener;
    public Runnable titleTypeListener;
    public int type;
    public int spacing = 0;
    public boolean showTitle = true;
    public boolean showTrailingAction;
    public String title;

    public SearchHotAdapter() {
    }

    public SearchHotAdapter(int type) {
        this.type = type;
    }

    public void setDatas(List data) {
        items.clear();
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setTitleText(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowTrailingAction(boolean showTrailingAction) {
        this.showTrailingAction = showTrailingAction;
    }

    public void setOnItemClickListener(Callback listener) {
        this.listener = listener;
    }

    public void setOnClickTitleTypeListener(Runnable listener) {
        this.titleTypeListener = listener;
    }

    public int titleCount() {
        return showTitle ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // 没有热词时标题也不显示
        return items.isEmpty() ? 0 : items.size() + titleCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < titleCount() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new SearchAreaAdapter.TitleHolder(ItemDynamicHotSearchTitleBinding.inflate(inflater, parent, false));
        }
        return new SearchAreaAdapter.Holder(ItemSearchHotFlowBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchAreaAdapter.TitleHolder) {
            ItemDynamicHotSearchTitleBinding binding = ((SearchAreaAdapter.TitleHolder) holder).binding;
            binding.divider.setVisibility(View.VISIBLE);
            binding.title.setText(TextUtils.isEmpty(title) ? "热门搜索" : title);
            boolean trailing = showTrailingAction && type != 1;
            binding.subtitle.setVisibility(trailing ? View.VISIBLE : View.GONE);
            binding.subtitle.setOnClickListener(v -> {
                if (titleTypeListener != null) {
                    titleTypeListener.run();
                }
            });
            return;
        }
        Object item = items.get(position - titleCount());
        String text = String.valueOf(item);
        ItemSearchHotFlowBinding binding = ((SearchAreaAdapter.Holder) holder).binding;
        ViewGroup.LayoutParams layoutParams = binding.tvSearchHis.getLayoutParams();
        layoutParams.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(75.0f) - ConvertUtils.dp2px(spacing)) / 4;
        binding.tvSearchHis.setLayoutParams(layoutParams);
        binding.tvSearchHis.setText(text);
        binding.tvSearchHis.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResult(item);
            }
        });
    }
}
