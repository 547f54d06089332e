package com.syravio.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.module.user.FindFriendItemTo;

public class FindFriendAdapter extends BaseQuickAdapter<FindFriendItemTo, BaseViewHolder> {

    public FindFriendAdapter() {
        super(2131493259);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FindFriendItemTo item) {
        // Shows the company name if present, else the tab name, else an empty string. The empty
        // text clears a recycled row.
        holder.setText(2131298529, item.getNicname());
        
        // Show comname if available, otherwise show tabname
        String displayText = "";
        if (!TextUtils.isEmpty(item.getComname())) {
            displayText = item.getComname();
        } else if (!TextUtils.isEmpty(item.getTabname())) {
            displayText = item.getTabname();
        }
        holder.setText(2131298258, displayText);
        
        ImageView avatar = holder.getView(2131296950);
        // The same image is used while loading and on failure.
        Glide.with(holder.itemView.getContext())
                .load(item.getFace())
                .placeholder(2131624166)
                .error(2131624166)
                .into(avatar);
    }
}
