/*
 * Binds friend suggestions into a simple list showing a nickname, one descriptive line and an
 * avatar loaded with Glide. The descriptive line prefers the company name and falls back to the
 * tab name.
 */
package com.syravio.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.user.FindFriendItemTo;

public class FindFriendAdapter extends BaseQuickAdapter<FindFriendItemTo, BaseViewHolder> {

    public FindFriendAdapter() {
        super(R.layout.item_find_friend);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FindFriendItemTo item) {
        holder.setText(R.id.tv_name, item.getNicname());
        
        // Show comname if available, otherwise show tabname
        String displayText = "";
        if (!TextUtils.isEmpty(item.getComname())) {
            displayText = item.getComname();
        } else if (!TextUtils.isEmpty(item.getTabname())) {
            displayText = item.getTabname();
        }
        holder.setText(R.id.tv_company, displayText);
        
        ImageView avatar = holder.getView(R.id.iv_head);
        // The default role image covers both the loading and the failure case.
        Glide.with(holder.itemView.getContext())
                .load(item.getFace())
                .placeholder(R.mipmap.ic_role_default)
                .error(R.mipmap.ic_role_default)
                .into(avatar);
    }
}
