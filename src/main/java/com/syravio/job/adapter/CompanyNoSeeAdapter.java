/*
 * Binds each CompanyNoSeeTo row of a load-more list to the item_company_no_see layout. Each row
 * shows the name with the current keyword highlighted, an optional job line, a Glide-loaded avatar
 * with a default-avatar fallback, and the add time formatted as a date. setKeyword does not
 * refresh the list, so a new keyword only shows on rows bound after the call.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.CompanyNoSeeTo;
import com.syravio.utils.link.ColorHighlighter;

/**
 * 公司不看
 */
public class CompanyNoSeeAdapter extends BaseQuickAdapter<CompanyNoSeeTo, BaseViewHolder> implements LoadMoreModule {
    public String keyword;

    public CompanyNoSeeAdapter() {
        super(R.layout.item_company_no_see);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyNoSeeTo item) {
        TextView titleView = helper.getView(R.id.title_text);
        // The text is set with the SPANNABLE buffer type so that the highlight call on the next
        // line can style this same text in place.
        titleView.setText(item.getName(), TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(titleView, keyword);
        // Rows are recycled, so the job line has to be hidden explicitly when it is empty.
        // Otherwise text from an earlier row would stay visible.
        if (!TextUtils.isEmpty(item.getTojob())) {
            helper.setText(R.id.address_text, item.getTojob());
            helper.setGone(R.id.address_text, false);
        } else {
            helper.setGone(R.id.address_text, true);
        }
        ImageView imageView = helper.getView(R.id.avatar);
        Glide.with(imageView).load(item.getP_photo())
                .placeholder(R.mipmap.ic_def_avatar)
                .error(R.mipmap.ic_def_avatar)
                .into(imageView);

        // getAdd_time is read as epoch milliseconds and formatted with TimeUtils' default pattern.
        helper.setText(R.id.date_text, TimeUtils.millis2String(item.getAdd_time()));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
