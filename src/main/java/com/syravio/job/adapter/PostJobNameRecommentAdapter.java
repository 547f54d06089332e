/*
 * Lists suggested job names and highlights the current keyword in each row; setKeywordList stores
 * the keyword before replacing the list, so every rebind sees the new keyword.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.utils.link.ColorHighlighter;

import java.util.List;

public class PostJobNameRecommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String keyword;

    public PostJobNameRecommentAdapter() {
        super(R.layout.item_post_job_name);
    }

    public void setKeywordList(String keyword, List<String> list) {
        this.keyword = keyword;
        setList(list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_title);
        // The spannable buffer type lets the highlight call attach spans to the text already held
        // by the view.
        textView.setText(item, TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(textView, keyword);
    }
}
