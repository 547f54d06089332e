/*
 * Binds a list of QuickQuestionPostTo rows that show the apply_post title, and marks one row as
 * chosen by matching its jobs id against selectedJobId. The chosen row gets blue text and a
 * visible check icon; the others get title-coloured text and a hidden icon.
 */
package com.syravio.widget.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.ronyun.QuickQuestionPostTo;

public class AutoReplyFilterJobDialogAdapter extends BaseQuickAdapter<QuickQuestionPostTo, BaseViewHolder> {

    public String selectedJobId = null;

    public AutoReplyFilterJobDialogAdapter() {
        super(R.layout.item_auto_reply_filter_job_dialog);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, QuickQuestionPostTo item) {
        // TextUtils.equals accepts null on both sides, so while selectedJobId is null only an item
        // whose jobs id is also null counts as checked.
        boolean checked = TextUtils.equals(selectedJobId, item.getJobs_id());
        viewHolder.setText(R.id.title, item.getApply_post())
                .setTextColor(R.id.title, ContextCompat.getColor(getContext(), checked
                        ? R.color.text_blue
                        : R.color.text_title))
                .setGone(R.id.iv_sel, !checked);
    }

    public void setSelectedJobId(String selectedJobId) {
        // Only stores the id; the caller must notify the adapter before the rows redraw.
        this.selectedJobId = selectedJobId;
    }

}
