/*
 * Binds the friends list with avatar, verification badge, nickname, optional verification name and
 * a divider. Every view is reset on each bind, so recycled rows keep nothing from earlier items.
 */
package com.syravio.user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemFriendBinding;
import com.syravio.module.user.MyfriendTo;

import app.common.SessionHelper;

public class MyFriendAdapter extends BaseQuickAdapter<MyfriendTo, BaseViewHolder> implements LoadMoreModule {

    public MyFriendAdapter() {
        super(R.layout.item_friend);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyfriendTo item) {
        ItemFriendBinding binding = ItemFriendBinding.bind(holder.itemView);
        final int position = holder.getBindingAdapterPosition();
        int avatarId = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(getContext())
                .load(item.getFace())
                .placeholder(avatarId)
                .error(avatarId)
                .into(binding.mViewPhoto);

        // The badge is chosen from rztype: "com" and "kefu" get their own icons, and any other
        // value sets resource 0 to clear the image.
        if (TextUtils.equals("com", item.getRztype())) {
            binding.imageFirst.setImageResource(R.mipmap.ic_badge_auth_small);
        } else if (TextUtils.equals("kefu", item.getRztype())) {
            binding.imageFirst.setImageResource(R.mipmap.ic_badge_kefu_small);
        } else {
            binding.imageFirst.setImageResource(0);
        }

        binding.mTextDate.setText(item.getNicname());
        // The verification name row is hidden when rzname is empty or null.
        if (TextUtils.isEmpty(item.getRzname())) {
            binding.mTextPosition.setVisibility(View.GONE);
        } else {
            binding.mTextPosition.setVisibility(View.VISIBLE);
            binding.mTextPosition.setText(item.getRzname());
        }
        // Compared against the data count from getDefItemCount, so the last data row has no
        // divider.
        binding.line.setVisibility(position == getDefItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
