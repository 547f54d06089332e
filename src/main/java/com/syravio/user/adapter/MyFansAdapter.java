/*
 * Binds the followers list: avatar, verification badge, nickname, follow-state label, verification
 * name, new marker and divider. Each view is set in both branches of its condition, so recycled
 * rows carry no state from earlier items. The follow label only changes appearance here; this
 * adapter binds no click handling.
 */
package com.syravio.user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemFansBinding;
import com.syravio.module.user.MyFansTo;

import app.common.SessionHelper;

public class MyFansAdapter extends BaseQuickAdapter<MyFansTo, BaseViewHolder> implements LoadMoreModule {

    public MyFansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyFansTo item) {
        ItemFansBinding binding = ItemFansBinding.bind(holder.itemView);
        final int position = holder.getBindingAdapterPosition();
        int avatarId = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(getContext())
                .load(item.getFace())
                .placeholder(avatarId)
                .error(avatarId)
                .into(binding.mViewPhoto);

        // The badge is chosen from rztype: "com" and "kefu" get their own icons, and anything else
        // sets resource 0, which clears the image.
        if (TextUtils.equals("com", item.getRztype())) {
            binding.imageSecond.setImageResource(R.mipmap.ic_badge_auth_small);
        } else if (TextUtils.equals("kefu", item.getRztype())) {
            binding.imageSecond.setImageResource(R.mipmap.ic_badge_kefu_small);
        } else {
            binding.imageSecond.setImageResource(0);
        }

        binding.mTextDate.setText(item.getNicname());
        // An is_guanzhu value of 1 shows the mutual-follow label with muted styling; any other
        // value shows the follow prompt in the accent color.
        if (item.getIs_guanzhu() == 1) {
            binding.mTextPosition.setText("互相关注");
            binding.mTextPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.dynamicMyItemOptTv));
            binding.mTextPosition.setBackgroundResource(R.drawable.bg_cancel_friend);
        } else {
            binding.mTextPosition.setText("+ 关注");
            binding.mTextPosition.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F6405C));
            binding.mTextPosition.setBackgroundResource(R.drawable.bg_fans_add_follow);
        }

        // The verification name is hidden when empty or null.
        if (TextUtils.isEmpty(item.getRzname())) {
            binding.mTextName.setVisibility(View.GONE);
        } else {
            binding.mTextName.setVisibility(View.VISIBLE);
            binding.mTextName.setText(item.getRzname());
        }
        
        // The new marker shows only when isnew is exactly 1.
        if (item.getIsnew() == 1) {
            binding.imageFirst.setVisibility(View.VISIBLE);
        } else {
            binding.imageFirst.setVisibility(View.GONE);
        }
        // getDefItemCount counts data items only, so the divider is hidden under the last data row
        // even when a load-more footer follows.
        binding.line.setVisibility(position == getDefItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
