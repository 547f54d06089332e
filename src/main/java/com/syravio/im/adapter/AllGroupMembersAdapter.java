/*
 * Binds GroupMember rows showing an avatar, a nickname and a two-state label, and forwards taps on
 * three child views to one OnMemberActionListener. The handlers do nothing while no listener is
 * set.
 */
package com.syravio.im.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemAllgroupmembersBinding;
import com.syravio.module.ronyun.GroupMember;

import app.common.SessionHelper;

public class AllGroupMembersAdapter extends BaseQuickAdapter<GroupMember, BaseViewHolder> {
    public AllGroupMembersAdapter() {
        super(R.layout.item_allgroupmembers);
    }

    public interface OnMemberActionListener {
        void onMemberClick(GroupMember item);

        void onMuteToggle(GroupMember item);

        void onMemberRemove(GroupMember item);
    }

    public OnMemberActionListener listener;
    /**
     * Set during binding to a member whose getQunzhu() is "1". It is never cleared, so it holds
     * the last such member bound, and it stays null until such a row has been bound.
     */
    public GroupMember groupOwner;

    public void setActionListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holde, GroupMember item) {
        if (TextUtils.equals("1", item.getQunzhu())) groupOwner = item;
        ItemAllgroupmembersBinding binding = ItemAllgroupmembersBinding.bind(holde.itemView);
        // The role icon from getSex() serves as both placeholder and error image, so a missing or
        // failed face URL still shows an icon.
        int defRes = SessionHelper.getRoleIconRes(item.getSex());
        com.bumptech.glide.Glide.with(getContext())
                .load(item.getFace())
                .placeholder(defRes)
                .error(defRes)
                .into(binding.avatarView);
        binding.infoText.setText(item.getNicname());

        // The label text depends only on whether getJinyan() is exactly "0"; any other value,
        // including null, gives the second text.
        if (TextUtils.equals("0", item.getJinyan())) binding.titleText.setText("禁言");
        else binding.titleText.setText("取消");

        // Listeners are set on every bind, so a recycled view always calls back with the current
        // item.
        binding.memberLayout.setOnClickListener(view -> handleMemberClick(item, view));

        binding.titleText.setOnClickListener(view -> handleMuteToggle(item, view));

        binding.countText.setOnClickListener(view -> handleMemberRemove(item, view));
    }

    public final void handleMemberClick(GroupMember item, View view) {
        if (listener == null) return;
        listener.onMemberClick(item);
    }

    public final void handleMuteToggle(GroupMember item, View view) {
        if (listener == null) return;
        listener.onMuteToggle(item);
    }

    public final void handleMemberRemove(GroupMember item, View view) {
        if (listener == null) return;
        listener.onMemberRemove(item);
    }

}
