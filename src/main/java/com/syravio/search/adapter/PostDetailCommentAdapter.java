/*
 * Binds post comment rows like the company comment list, but phone links in the hf reply report
 * back through ReplyClickListener. linkifyPhoneWithCallback is given dispatchReply, which passes
 * the int from the link callback on to the listener set by setReplyListener. If no listener is
 * set, the click is dropped.
 */
package com.syravio.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemPostDetailCommentBinding;
import com.syravio.module.search.PostCommentItemTo;
import com.syravio.utils.link.LinkUtils;

public class PostDetailCommentAdapter extends BaseQuickAdapter<PostCommentItemTo, BaseViewHolder>
    implements LoadMoreModule {
    /**
     * Stays null until setReplyListener is called. dispatchReply checks for null before calling
     * it.
     */
    public ReplyClickListener replyListener;
    public interface ReplyClickListener {
        void onReplyClick(int position);
    }
    public void setReplyListener(ReplyClickListener listener) {
        this.replyListener = listener;
    }
    public final void dispatchReply(int position) {
        if (replyListener != null) {
            replyListener.onReplyClick(position);
        }
    }
    public PostDetailCommentAdapter() {
        super(R.layout.item_post_detail_comment);
    }

    /**
     * Returns the last loaded comment, or null when the list is empty.
     */
    public PostCommentItemTo getLastComment() {
        if (getData().size() <= 0) {
            return null;
        }
        return getData().get(getData().size() - 1);
    }

    @Override
    public void convert(BaseViewHolder helper, PostCommentItemTo item) {
        ItemPostDetailCommentBinding binding = ItemPostDetailCommentBinding.bind(helper.itemView);
        helper.getBindingAdapterPosition();

        binding.timeText.setText(item.getPname());
        binding.nameText.setText(item.getPlcontent());

        // An id of "-1" marks a comment awaiting review: it gets a red "等待审核" label and a pink
        // background. Otherwise the add time shows on a transparent background. Both branches
        // reset colors so recycled rows stay correct.
        if (TextUtils.equals("-1", item.getId())) {
            binding.likeText.setTextColor(Color.RED);
            binding.likeText.setText("等待审核");
            binding.getRoot().setBackgroundColor(0XFFFFF1F3);
        } else {
            binding.likeText.setTextColor(ContextCompat.getColor(getContext(), R.color.jobDetailCommentItemTime));
            binding.likeText.setText(item.getAddtime());
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        }

        // An empty hf hides the avatar and the reply text. Otherwise the reply is linkified so
        // taps on a phone number reach dispatchReply.
        if (TextUtils.isEmpty(item.getHf())) {
            binding.avatarView.setVisibility(View.GONE);
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setText(item.getHf());
            LinkUtils.linkifyPhoneWithCallback(binding.contentText, this::dispatchReply);
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.contentText.setVisibility(View.VISIBLE);
        }
    }
}
