/*
 * Shows a ranked list with a title header at adapter position 0 and one row per PopularUsersTo
 * after it, so each adapter position is one more than its item index. View type 0 is the header
 * and 1 is a user row, and onCreateViewHolder and onBindViewHolder both dispatch on that type.
 * Each row shows its rank number, with fixed colors for ranks 1 to 3, and reports taps to
 * OnUserClickListener when one is set.
 */
package com.syravio.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemDynamicHotSearchTitleBinding;
import com.syravio.databinding.ItemDynamicSearchPopularuserBinding;
import com.syravio.module.post.PopularUsersTo;

public class PopularUsersAdapter extends BaseRecyclerViewAdapter<PopularUsersTo, RecyclerView.ViewHolder> {

    public interface OnUserClickListener {
        void onUserClick(PopularUsersTo user);
    }

    public OnUserClickListener listener;
    /**
     * A null or empty title makes bindTitle fall back to a fixed default heading.
     */
    public String title;

    public PopularUsersAdapter(Context context) {
        super(context);
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
        // Only the header row is rebound, since the title is shown at position 0.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty list still shows the title row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemDynamicHotSearchTitleBinding binding = ItemDynamicHotSearchTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TitleHolder(binding);
        }
        ItemDynamicSearchPopularuserBinding binding = ItemDynamicSearchPopularuserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopularUsersAdapter.MyViewHolder) {
            bindUserItem((MyViewHolder)holder, position);
        }
        else if (holder instanceof TitleHolder) {
            bindTitle((TitleHolder)holder, position);
        }
    }

    public final void bindUserItem(MyViewHolder holder, int position) {
        // Adapter position 1 maps to items index 0, and so on.
        PopularUsersTo user = items.get(position - 1);
        // Ranks 1, 2 and 3 each get their own fixed color, and every other rank uses the
        // homeSearchRankNumItemTv color resource.
        if (position == 1) {
            holder.binding.nameText.setTextColor(0xFFFF350F);
        }
        else if (position == 2) {
            holder.binding.nameText.setTextColor(0xFFFF7206);
        }
        else if (position == 3) {
            holder.binding.nameText.setTextColor(0xFFFEAB05);
        }
        else {
            holder.binding.nameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.homeSearchRankNumItemTv));
        }
        // items.size() == position holds only for the last row. Example: with 10 users, position
        // 10 gets a bottom padding of 120 pixels instead of 60.
        if (items.size() == position) {
            holder.binding.contentLayout.setPadding(75, 10, 0, 120);
        }
        else {
            holder.binding.contentLayout.setPadding(75, 10, 0, 60);
        }
        // The rank shown is the adapter position, which equals the item index plus one.
        holder.binding.nameText.setText(String.valueOf(position));
        holder.binding.descText.setText(user.getWord());
        holder.itemView.setOnClickListener(v -> onUserItemClick(user, v));
    }

    public final void bindTitle(TitleHolder holder, int position) {
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        }
        else {
            holder.binding.title.setText("热门用户");
        }
    }

    public final void onUserItemClick(PopularUsersTo user, View view) {
        if (listener == null) {
            // With no listener set, taps on user rows do nothing.
            return;
        }
        listener.onUserClick(user);
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public ItemDynamicHotSearchTitleBinding binding;
        public TitleHolder(ItemDynamicHotSearchTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemDynamicSearchPopularuserBinding binding;
        public MyViewHolder(ItemDynamicSearchPopularuserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
