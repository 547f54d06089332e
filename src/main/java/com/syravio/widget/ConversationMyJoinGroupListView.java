package com.syravio.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.syravio.databinding.ItemMyJoinGroupBinding;
import com.syravio.module.ronyun.MyJoinGroupTo;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

/**
 * Header of the conversation list with the groups the user has joined, one row each; a tap opens
 * the group chat. Hidden while there are no groups.
 */
public class ConversationMyJoinGroupListView extends LinearLayout {
    public final List<MyJoinGroupTo> groups = new ArrayList<>();

    public ConversationMyJoinGroupListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void setListGroups(List<MyJoinGroupTo> list) {
        groups.clear();
        if (list != null) {
            groups.addAll(list);
        }
        refresh();
    }

    public boolean hasGroups() {
        return !groups.isEmpty();
    }

    /**
     * Rebuilds the rows from the current groups.
     */
    public void refresh() {
        removeAllViews();
        setVisibility(groups.isEmpty() ? GONE : VISIBLE);
        for (MyJoinGroupTo group : groups) {
            ItemMyJoinGroupBinding binding = ItemMyJoinGroupBinding.inflate(LayoutInflater.from(getContext()), this, false);
            binding.nameText.setText(group.getGroupName());
            Glide.with(binding.avatarImage).load(group.getFace()).into(binding.avatarImage);
            binding.getRoot().setOnClickListener(v -> openGroup(group));
            addView(binding.getRoot());
        }
    }

    public final void openGroup(MyJoinGroupTo group) {
        Bundle bundle = new Bundle();
        bundle.putString("title", group.getGroupName());
        RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, group.getGroupId(), bundle);
    }
}
