/*
 * Shows a comment thread in a RecyclerView with three row kinds chosen from each comment's hf_id:
 * -1 marks a row showing the source comment, -2 marks a load-more status row, and any other value
 * is a normal comment. The load-more row reads loadMoreStatus; setLoadMoreStatus updates it and
 * redraws position 0 when that row sits there. Comment rows forward head, time and row clicks to
 * the registered OnCommentActionListener. Helper methods return hf_id values taken from the second
 * and last rows.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.DynamicCommonItemCommentBinding;
import com.syravio.module.post.CommentTo;

import java.util.List;

import app.common.PhoneCopyHelper;
import app.common.PostViewBinder;

public class MoreCommentsAdapter extends BaseDelegateMultiAdapter<CommentTo, BaseViewHolder> implements LoadMoreModule {


    /**
     * Null until setLoadMoreStatus is called; while it is null, bindLoadMoreState hides all three
     * status texts.
     */
    public LoadMoreStatus loadMoreStatus;

    public MoreCommentsAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CommentTo>() {
            @Override
            public int getItemType(List<? extends CommentTo> data, int position) {
                // Out-of-range positions fall back to the placeholder type -1 instead of throwing.
                if (data.size() <= 0 || data.size() <= position || position < 0) {
                    return -1;
                }
                CommentTo item = data.get(position);

                if (item.getHf_id() == -1) {
                    return 1;
                } else if (item.getHf_id() == -2) {
                    return 2;
                } else {
                    return 0;
                }
            }
        });

        // 防止数据没有覆盖到，增加未知类型
        getMultiTypeDelegate().addItemType(-1, R.layout.publish_list_item_none)
                .addItemType(1, R.layout.dynamic_item_top_hf)
                .addItemType(2, R.layout.item_load_more_see)
                .addItemType(0, R.layout.dynamic_common_item_comment);
    }


    @Override
    public void convert(BaseViewHolder holder, CommentTo item) {
        if (holder.getItemViewType() == 1) {
            bindHfContent(holder, item);
        } else if (holder.getItemViewType() == 0) {
            bindCommentItem(holder, item);
        } else if (holder.getItemViewType() == 2) {
            bindLoadMoreState(holder);
        }
    }

    public final void bindHfContent(BaseViewHolder holder, CommentTo item) {
        holder.setText(R.id.tv_source_comment, item.getHfcontent());
    }

    public final void bindLoadMoreState(BaseViewHolder holder) {
        // For Loading, Fail or Complete exactly one of the three texts is visible, since
        // setGone(id, true) hides a view; any other status hides all three.
        holder.setGone(R.id.tv_loading, loadMoreStatus != LoadMoreStatus.Loading);
        holder.setGone(R.id.tv_failure, loadMoreStatus != LoadMoreStatus.Fail);
        holder.setGone(R.id.tv_over, loadMoreStatus != LoadMoreStatus.Complete);
    }

    public final void bindCommentItem(BaseViewHolder holder, final CommentTo item) {
        // Binds to the recycled row's existing views, so the listeners set below replace those
        // left from the row's previous item.
        DynamicCommonItemCommentBinding itemCommentBinding = DynamicCommonItemCommentBinding.bind(holder.itemView);
        // The position is looked up from the item, so the shared binder can read neighbouring
        // comments in getData().
        PostViewBinder.bindComment(getContext(), itemCommentBinding, getData(), getItemPosition(item));

        // The cast assumes the user name view sits in a ConstraintLayout; the 15dp bottom margin
        // is applied again on every bind.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemCommentBinding.itemDynamicCommetUserName0.getLayoutParams();
        layoutParams.bottomMargin = ConvertUtils.dp2px(15);
        itemCommentBinding.itemDynamicCommetUserName0.setLayoutParams(layoutParams);

        // Head and time clicks both report onActionClick. Every handler returns quietly when no
        // listener is set.
        itemCommentBinding.dynamicHeadImg.setOnClickListener(v -> onFirstActionClick(item, v));
        itemCommentBinding.itemDynamicCommentTime0.setOnClickListener(v -> onSecondActionClick(item, v));

        holder.itemView.setOnClickListener(v -> {
            onItemClick(item, holder, v);
        });

        holder.itemView.setOnLongClickListener(v -> {
            PhoneCopyHelper.showCopyBalloon(itemCommentBinding.tvTxtContent0, item.getHfcontent());

            // Returns true, so the long press is consumed and no click follows.
            return true;
        });
    }

    public final void onFirstActionClick(CommentTo bean, View v) {
        if (listener == null) {
            return;
        }
        listener.onActionClick(bean);
    }

    public final void onSecondActionClick(CommentTo bean, View v) {
        if (listener == null) {
            return;
        }
        listener.onActionClick(bean);
    }

    public final void onItemClick(CommentTo bean, BaseViewHolder holder, View v) {
        if (listener == null) {
            return;
        }
        // The comment's ht_id is sent as a string along with the row view.
        listener.onCommentClick(String.valueOf(bean.getHt_id()), bean, holder.itemView);
    }

    public CommentTo findCommentById(String commentId) {
        if (getData().size() > 0 && !TextUtils.isEmpty(commentId)) {
            for (CommentTo hotTopicBean : getData()) {
                // Matches on hf_id converted to a string, and the first match wins. An empty id or
                // an empty list returns null.
                if (TextUtils.equals(String.valueOf(hotTopicBean.getHf_id()), commentId)) {
                    return hotTopicBean;
                }
            }
        }
        return null;
    }

    public CommentTo getLastComment() {
        if (getData().size() <= 0) {
            return null;
        }

        return getData().get(getData().size() - 1);
    }

    public int getLastHfId() {
        CommentTo hotTopicTo = getLastComment();

        if (hotTopicTo != null) {
            // A newly added comment at the end is skipped and the one before it is used: hf_ids 10
            // and 12 followed by a new item give 12. A single new item or an empty list gives 0.
            if (!hotTopicTo.isNewAdd()) {
                return hotTopicTo.getHf_id();
            } else {
                if (getDefItemCount() >= 2) {
                    return getItem(getDefItemCount() - 2).getHf_id();
                }
            }
        }

        return 0;
    }

    public int getSecondHfId() {
        // Reads index 1, not 0, and returns 0 when fewer than two rows exist.
        if (getData().size() > 1) {
            return getData().get(1).getHf_id();
        }

        return 0;
    }

    public interface OnCommentActionListener {
        void onCommentClick(String meId, CommentTo dynamicBean, View v);

        void onActionClick(CommentTo dynamicBean);
    }

    public OnCommentActionListener listener;

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;

        // Only position 0 is checked, so a status change redraws the load-more row only when it is
        // the first row.
        if (getItemViewType(0) == 2) {
            notifyItemChanged(0);
        }
    }
}
