/*
 * Binds post comments into a load-more list. PostViewBinder.bindComment renders most of each row,
 * and this adapter adds highlighting, click routing and a long-press copy on top. highlightedId is
 * compared with each comment's numeric hf_id as text, so calling setHighlightedId and then
 * rebinding moves the selected background. findCommentById, getLastComment and getLastReplyId read
 * the current data list for callers that jump to a comment or load more.
 */
package com.syravio.user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.DynamicCommonItemCommentBinding;
import com.syravio.module.post.CommentTo;

import app.common.PhoneCopyHelper;
import app.common.PostViewBinder;

public class DynamicDetailsAdapter extends BaseQuickAdapter<CommentTo, BaseViewHolder> implements LoadMoreModule {

    public DynamicDetailsAdapter() {
        super(R.layout.dynamic_common_item_comment);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentTo item) {
        final DynamicCommonItemCommentBinding binding = DynamicCommonItemCommentBinding.bind(holder.itemView);
        // Passes the whole data list and this item's index so the shared binder can render the row
        // in context.
        PostViewBinder.bindComment(getContext(), binding, getData(), getItemPosition(item));
        // Highlight bg color
        if (TextUtils.equals(highlightedId, String.valueOf(item.getHf_id()))) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dynamicCommentSelectBg));
        } else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
        // The avatar and the time/reply text both lead to onReply, while the row itself leads to
        // onItemClick with the root view.
        binding.dynamicHeadImg.setOnClickListener(view -> handleReplyButtonClick(item, view));
        binding.itemDynamicCommentTime0.setOnClickListener(view -> handleReplyTextClick(item, view));
        binding.getRoot().setOnClickListener(view -> handleItemClick(item, binding, view));
        binding.getRoot().setOnLongClickListener(view -> {
            PhoneCopyHelper.showCopyBalloon(binding.tvTxtContent0, item.getHfcontent());
            // Returns true, so the long press is consumed and no click follows.
            return true;
        });
    }

    public final void handleReplyButtonClick(CommentTo to, View view) {
        if (listener == null) return;
        listener.onReply(to);
    }

    public final void handleReplyTextClick(CommentTo to, View view) {
        if (listener == null) return;
        listener.onReply(to);
    }

    public final void handleItemClick(CommentTo to, DynamicCommonItemCommentBinding binding, View view) {
        if (listener == null) return;
        listener.onItemClick(to, binding.getRoot());
    }

    public void setHighlightedId(String highlightedId) {
        this.highlightedId = highlightedId;
    }

    /**
     * Linear scan that returns the first comment whose hf_id as text equals id. It returns null
     * when the list is empty, id is null or empty, or nothing matches.
     */
    public CommentTo findCommentById(String id) {
        if (getData().size() > 0 && !TextUtils.isEmpty(id)) {
            for (CommentTo to : getData()) {
                if (TextUtils.equals(String.valueOf(to.getHf_id()), id)) {
                    return to;
                }
            }
        }
        return null;
    }

    /**
     * Returns the hf_id of the last comment, or the one before it when the last is flagged
     * isNewAdd. It returns 0 when the list is empty or holds only one new comment. For example,
     * ids [10, 11 (new)] give 10.
     */
    public int getLastReplyId() {
        int replyId = 0;
        CommentTo lastComment = getLastComment();
        if (lastComment != null) {
            if (!lastComment.isNewAdd()) {
                replyId = lastComment.getHf_id();
            } else {
                if (getDefItemCount() >= 2) {
                    CommentTo lastLastComment = getItem(getDefItemCount() - 2);
                    replyId = lastLastComment.getHf_id();
                }
            }
        }
        return replyId;
    }

    public CommentTo getLastComment() {
        if (getData().size() > 0) {
            return getData().get(getData().size() - 1);
        }
        return null;
    }

    /**
     * Compared as text with String.valueOf(hf_id), so a null value matches no row.
     */
    public String highlightedId;
    public DynamicDetailsListener listener;

    public void setListener(DynamicDetailsListener listener) {
        this.listener = listener;
    }

    public interface DynamicDetailsListener {

        void onItemClick(CommentTo to, View view);

        void onReply(CommentTo to);
    }
}
