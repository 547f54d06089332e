/*
 * Binds company comment rows from PostCommentItemTo through view binding, and adds paging through
 * LoadMoreModule. Each row shows pname and plcontent, an optional apply_post line, a pending or
 * normal state with the add time, and an optional hf reply whose phone numbers LinkUtils makes
 * clickable.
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
import com.syravio.databinding.ItemCompanyDetailCommentBinding;
import com.syravio.module.search.PostCommentItemTo;
import com.syravio.utils.link.LinkUtils;

public class CompanyDetailCommentAdapter extends BaseQuickAdapter<PostCommentItemTo, BaseViewHolder>
    implements LoadMoreModule {

    public CompanyDetailCommentAdapter() {
        super(R.layout.item_company_detail_comment);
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
        ItemCompanyDetailCommentBinding binding = ItemCompanyDetailCommentBinding.bind(helper.itemView);
        binding.contentText.setText(item.getPname());
        binding.nameText.setText(item.getPlcontent());

        // An empty apply_post hides dateText. Both branches set visibility so a recycled row does
        // not keep the previous item's state.
        if (TextUtils.isEmpty(item.getApply_post())) {
            binding.dateText.setVisibility(View.GONE);
        } else {
            binding.dateText.setText(item.getApply_post());
            binding.dateText.setVisibility(View.VISIBLE);
        }

        // An id of "-1" marks a comment awaiting review: it gets a red "等待审核" label and a pink
        // background. Other comments show the add time in the theme color on a transparent
        // background.
        if (TextUtils.equals("-1", item.getId())) {
            binding.likeText.setTextColor(Color.RED);
            binding.likeText.setText("等待审核");
            binding.getRoot().setBackgroundColor(0XFFFFF1F3);
        } else {
            binding.likeText.setTextColor(ContextCompat.getColor(getContext(), R.color.jobDetailCommentItemTime));
            binding.likeText.setText(item.getAddtime());
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        }

        // An empty hf hides both the reply icon and the reply text.
        if (TextUtils.isEmpty(item.getHf())) {
            binding.iconView.setVisibility(View.GONE);
            binding.replyText.setVisibility(View.GONE);
        } else {
            binding.replyText.setText(item.getHf());
            LinkUtils.linkifyPhone(binding.replyText);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.replyText.setVisibility(View.VISIBLE);
        }
    }
}
