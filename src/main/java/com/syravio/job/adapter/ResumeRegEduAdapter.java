/*
 * Renders education form rows from ResumeRegInputTo items: an item of type "edu_date" gets a row
 * showing two dates taken from content and extra, and every other non-null item gets a text row
 * showing its content or hint. The delegate set in the constructor picks the type through
 * getInputItemType, and convert dispatches on it. Rows only display values and write nothing back
 * to the items. editMode and showLine are read on each bind, and setEditMode and setLineVisible
 * rebind every data row after changing them.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.job.ResumeRegInputTo;

import java.util.List;

public class ResumeRegEduAdapter extends BaseDelegateMultiAdapter<ResumeRegInputTo, BaseViewHolder> {

    /**
     * Read during each bind; change it, like showLine, through its setter so visible rows are
     * redrawn.
     */
    public boolean editMode;
    public boolean showLine = true;

    public ResumeRegEduAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ResumeRegInputTo>() {
            @Override
            public int getItemType(List<? extends ResumeRegInputTo> list, int position) {
                // Positions outside 0..size-1 map to -1, the default layout, which convert leaves
                // unbound.
                if (list.size() <= 0 || list.size() <= position || position < 0) {
                    return -1;
                }
                return getInputItemType(list.get(position));
            }
        });
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.x_layout_default)
                .addItemType(1, R.layout.item_resume_reg_edu)
                .addItemType(0, R.layout.item_resume_reg_text);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        // Type -1 has no branch, so its default layout stays unbound.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                convertDate(baseViewHolder, resumeRegInputTo);
                break;
            case 0:
                convertText(baseViewHolder, resumeRegInputTo);
                break;
        }
    }

    private void convertDate(BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        baseViewHolder.setVisible(R.id.line, showLine);
        baseViewHolder.setText(R.id.textView, resumeRegInputTo.getTitle());
        // A date row counts as filled only when both dates are set: in edit mode with allowEmpty
        // false, a set content with an empty extra leaves empty false and the should view visible.
        boolean empty = editMode ? resumeRegInputTo.isAllowEmpty() || (!TextUtils.isEmpty(resumeRegInputTo.getContent()) && !TextUtils.isEmpty(resumeRegInputTo.getExtra())) : true;
        baseViewHolder.setGone(R.id.should, empty);
        // Content is the first date and extra the second; each missing date shows a fixed
        // placeholder label in black_20 instead.
        if (TextUtils.isEmpty(resumeRegInputTo.getContent())) {
            baseViewHolder.setText(R.id.tvDate1, "入学时间");
            baseViewHolder.setTextColor(R.id.tvDate1, ContextCompat.getColor(getContext(), R.color.black_20));
        } else {
            baseViewHolder.setText(R.id.tvDate1, resumeRegInputTo.getContent());
            baseViewHolder.setTextColor(R.id.tvDate1, ContextCompat.getColor(getContext(), R.color.black_25));
        }
        if (TextUtils.isEmpty(resumeRegInputTo.getExtra())) {
            baseViewHolder.setText(R.id.tvDate2, "毕业时间");
            baseViewHolder.setTextColor(R.id.tvDate2, ContextCompat.getColor(getContext(), R.color.black_20));
        } else {
            baseViewHolder.setText(R.id.tvDate2, resumeRegInputTo.getExtra());
            baseViewHolder.setTextColor(R.id.tvDate2, ContextCompat.getColor(getContext(), R.color.black_25));
        }
    }

    private void convertText(BaseViewHolder baseViewHolder, ResumeRegInputTo resumeRegInputTo) {
        baseViewHolder.setVisible(R.id.line, showLine);
        baseViewHolder.setText(R.id.textView, resumeRegInputTo.getTitle());
        // The should view shows only in edit mode for an item that disallows empty and has empty
        // content; outside edit mode it is always gone.
        boolean empty = editMode ? resumeRegInputTo.isAllowEmpty() || !TextUtils.isEmpty(resumeRegInputTo.getContent()) : true;
        baseViewHolder.setGone(R.id.should, empty);
        if (TextUtils.isEmpty(resumeRegInputTo.getContent())) {
            baseViewHolder.setText(R.id.tvHint, resumeRegInputTo.getHint());
            baseViewHolder.setTextColor(R.id.tvHint, ContextCompat.getColor(getContext(), R.color.black_20));
        } else {
            baseViewHolder.setText(R.id.tvHint, resumeRegInputTo.getContent());
            baseViewHolder.setTextColor(R.id.tvHint, ContextCompat.getColor(getContext(), R.color.black_25));
        }
    }

    public int getInputItemType(ResumeRegInputTo resumeRegInputTo) {
        if (resumeRegInputTo == null) {
            return -1;
        }
        // Only the exact type "edu_date" gets the date layout; any other type, null included, gets
        // the text layout.
        if (TextUtils.equals("edu_date", resumeRegInputTo.getType())) {
            return 1;
        }
        return 0;
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
        // Rebinding starts after the headers and the empty view if present, and covers
        // getDefItemCount data rows.
        int index = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(index, getDefItemCount());
    }

    public void setLineVisible(boolean visible) {
        showLine = visible;
        int index = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(index, getDefItemCount());
    }
}
