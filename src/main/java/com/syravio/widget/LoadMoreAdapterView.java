/*
 * Supplies the load-more footer for a BRVAH adapter, inflating its own layout and mapping the
 * library's four state views to that layout's ids. convert leaves every state to the library
 * except End when showEndView is false; in that case it blanks the footer itself.
 */
package com.syravio.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

public class LoadMoreAdapterView extends BaseLoadMoreView {

    /**
     * 加载完成之后是否显示 LoadMoreStatus#End
     */
    public boolean showEndView = true;

    /**
     * showEndView keeps its default of true, so the End state is drawn by the library.
     */
    public LoadMoreAdapterView() {}

    /**
     * Passing false hides the footer content once loading reaches End.
     */
    public LoadMoreAdapterView(boolean showEndView) {
        this.showEndView = showEndView;
    }

    /**
     * Set this if you want to implement custom LoadEndView adaption
     *
     * @param showEndView true if show endView, else false.
     */
    public void setShowEndView(boolean showEndView) {
        this.showEndView = showEndView;
    }


    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // With the end view suppressed, the other three state views are removed from layout and
        // the end view is made INVISIBLE. The footer therefore keeps the end view's space but
        // shows nothing.
        if (loadMoreStatus == LoadMoreStatus.End && !showEndView) {
            getLoadingView(holder).setVisibility(View.GONE);
            getLoadComplete(holder).setVisibility(View.GONE);
            getLoadFailView(holder).setVisibility(View.GONE);
            getLoadEndView(holder).setVisibility(View.INVISIBLE);
            return;
        }
        super.convert(holder, position, loadMoreStatus);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // The parent supplies only layout params; the inflated view is returned without being
        // attached to it.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.brvah_quick_view_load_more_margin, parent, false);
    }
}
