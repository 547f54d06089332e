/*
 * Shows comments the user received, each with a reply button. replyMode controls whether the
 * button is visible, and selectedReplyId marks which comment shows the replied label. Both are
 * plain fields read on every bind, so callers must refresh the list after changing them. Unread
 * rows get their own background and text color. Row and reply clicks go to an optional listener,
 * and the reply click also passes the row view as an anchor.
 */
package com.syravio.user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.module.user.CommentsReceivedTo;

import com.syravio.R;

public class MyCommentsAdapter extends BaseQuickAdapter<CommentsReceivedTo, BaseViewHolder> implements LoadMoreModule {
    /**
     * As an int this defaults to 0, so the reply button is visible until another mode is set.
     */
    public int replyMode;
    public String selectedReplyId;

    public MyCommentsAdapter() {
        super(R.layout.item_mycomments);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentsReceivedTo item) {
        final int position = holder.getBindingAdapterPosition();
        holder.setVisible(R.id.text_reply, replyMode == 0);
        // The replied label goes to rows whose ht_id equals selectedReplyId; every other row shows
        // the plain reply label.
        if (TextUtils.equals(item.getHt_id(), selectedReplyId)) {
            holder.setText(R.id.text_reply, "已回复");
        } else {
            holder.setText(R.id.text_reply, "回复");
        }
        holder.setText(R.id.tv_hfcontent, item.getHfcontent());
        holder.setText(R.id.tv_time, item.getFriendaddtime());
        holder.setText(R.id.tv_reviewer_nickname, item.getNicname());
        // Only the literal "0" counts as unread, and background and content color switch together.
        if ("0".equals(item.getIsview())) { // 未读item
            holder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(getContext(), R.color.dynamicMyReplyItemUnReadBg));
            holder.setTextColor(R.id.tv_hfcontent, ContextCompat.getColor(getContext(), R.color.listItemTitleTv));
        } else {
            holder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(getContext(), R.color.lightOverBackground));
            holder.setTextColor(R.id.tv_hfcontent, ContextCompat.getColor(getContext(), R.color.titleBlackTv));
        }

        holder.getView(R.id.rl_allcomments).setOnClickListener(view -> handleItemClick(position, item, view));
        // Passes holder.itemView so the listener can position its UI against the tapped row.
        holder.getView(R.id.text_reply).setOnClickListener(view -> handleReplyClick(position, holder, item, view));
    }

    public void setReplyMode(int replyMode) {
        this.replyMode = replyMode;
    }

    public void setSelectedReplyId(String selectedReplyId) {
        this.selectedReplyId = selectedReplyId;
    }

    public final void handleItemClick(int position, CommentsReceivedTo item, View view) {
        if (listener == null) return;
        listener.onItemClick(position, item);
    }

    public final void handleReplyClick(int position, BaseViewHolder holder, CommentsReceivedTo item, View view) {
        if (listener == null) return;
        listener.onReplyClick(position, holder.itemView, item);
    }

    public MyCommentsListener listener;

    public void setListener(MyCommentsListener listener) {
        this.listener = listener;
    }

    public interface MyCommentsListener {

        void onItemClick(int position, CommentsReceivedTo item);

        void onReplyClick(int position, View anchor, CommentsReceivedTo item);
    }
}
