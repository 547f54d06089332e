/*
 * Binds blacklisted resume entries in a load-more list, showing the name with the current keyword
 * highlighted and the add time as given. setKeyword does not refresh the list, so only rows bound
 * later use the new keyword.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.MyResumeBanItemTo;
import com.syravio.utils.link.ColorHighlighter;

/**
 * 我的简历黑名单
 */
public class MyResumeBanAdapter extends BaseQuickAdapter<MyResumeBanItemTo, BaseViewHolder> implements LoadMoreModule {
    public String keyword;

    public MyResumeBanAdapter() {
        super(R.layout.item_my_resume_ban);
    }

    @Override
    public void convert(BaseViewHolder helper, MyResumeBanItemTo item) {
        TextView titleView = helper.getView(R.id.title_text);
        // SPANNABLE lets the highlight call that follows style this same text in place.
        titleView.setText(item.getTxtmem_name(), TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(titleView, keyword);

        // getAddtime is shown exactly as received, with no date formatting.
        helper.setText(R.id.date_text, item.getAddtime());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
