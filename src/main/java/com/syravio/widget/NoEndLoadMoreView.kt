/*
 * A load-more footer for BaseQuickAdapter lists, built from item_load_more with one child view per
 * load state. The four getters let the base class show the child that matches the current status.
 * When loading has ended, convert collapses the whole footer to zero height, so no end-of-list row
 * takes up space.
 */
package com.syravio.widget

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syravio.R

class NoEndLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.item_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_fail_view)
    }

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        // 加载结束时隐藏整个加载更多视图
        if (loadMoreStatus == LoadMoreStatus.End) {
            holder.itemView.layoutParams.height = 0
        } else {
            // Every other status restores a fixed 40dp row, which is needed because a recycled
            // holder may still carry the zero height left by an End state.
            holder.itemView.layoutParams.height = ConvertUtils.dp2px(40f)
        }
        // The height is adjusted first, then the base class switches which state child is visible.
        super.convert(holder, position, loadMoreStatus)
    }
}
