/*
 * Lists entries from a list of hidden entries (the "no see" list), with load-more paging, and
 * highlights the current search keyword in each title. Company entries can also show a target-job
 * label. Every row shows the add time formatted from milliseconds.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.CompanyNoSeeTo;
import com.syravio.module.job.NoSeeCommonTo;
import com.syravio.utils.link.ColorHighlighter;

public class NoSeeCommonAdapter extends BaseQuickAdapter<NoSeeCommonTo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind. setKeyword only stores it, so callers must refresh the list for visible
     * rows to re-highlight.
     */
    public String keyword;

    public NoSeeCommonAdapter() {
        super(R.layout.item_no_see_common);
    }

    @Override
    public void convert(BaseViewHolder holder, NoSeeCommonTo item) {
        TextView titleTextView = holder.getView(R.id.title_text_view);
        // The SPANNABLE buffer type lets ColorHighlighter add color spans to the text already in
        // the view.
        titleTextView.setText(item.getName(), TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(titleTextView, keyword);

        // Only CompanyNoSeeTo items carry tojob. Any other subtype, or an empty tojob, hides the
        // label so a recycled view doesn't show a stale one.
        if (item instanceof CompanyNoSeeTo && !TextUtils.isEmpty(((CompanyNoSeeTo) item).getTojob())) {
            holder.setText(R.id.label_text_view, ((CompanyNoSeeTo) item).getTojob())
                    .setGone(R.id.label_text_view, false);
        } else {
            holder.setGone(R.id.label_text_view, true);
        }

        // add_time is passed to millis2String, so it is treated as epoch milliseconds in the
        // default format.
        holder.setText(R.id.time_text_view, TimeUtils.millis2String(item.getAdd_time()));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
