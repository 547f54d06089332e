package com.syravio.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravio.databinding.ItemDynamicHotSearchTitleBinding;
import com.syravio.databinding.ItemSearchHotFlowBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * 搜索历史：第 0 行是标题（右侧为清空入口），之后每行一条历史。没有历史时整块不显示。
 */
public class SearchHisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items = new LinkedList<>();
    public HistoryActionListener listener;

    public interface HistoryActionListener {
        void onItemClick(String word);

        void onClearClick();
    }

    public void setDatas(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HistoryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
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
            binding.divider.setVisibility(View.GONE);
            binding.title.setText("搜索历史");
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClearClick();
                }
            });
            return;
        }
        String word = items.get(position - 1);
        ItemSearchHotFlowBinding binding = ((SearchAreaAdapter.Holder) holder).binding;
        binding.tvSearchHis.setText(word);
        binding.tvSearchHis.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(word);
            }
        });
    }
}
