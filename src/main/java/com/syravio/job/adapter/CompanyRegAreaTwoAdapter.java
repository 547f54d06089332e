/*
 * Lists second-level region names as single-choice rows, with the current keyword highlighted and
 * a green check beside the selected row. Loading a list through either setKeywordAndList or
 * setList resets the selection to -1. The first keeps the given keyword, while the second clears
 * it. getSelectedItem turns the stored position back into a name.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.utils.link.ColorHighlighter;

import java.util.Collection;
import java.util.List;

/**
 * 注册二级地区
 */
public class CompanyRegAreaTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0 until a list is loaded. After that, -1 means nothing is selected.
     */
    public int selectedPosition;
    public String keyword;

    public CompanyRegAreaTwoAdapter() {
        super(R.layout.item_common_select_area);
    }

    public String getSelectedItem() {
        // Returns null when nothing is selected or the stored index lies past the current data,
        // for example after a shorter list is loaded.
        if (selectedPosition < 0 || selectedPosition >= getDefItemCount()) {
            return null;
        }
        return getItem(selectedPosition);
    }

    /**
     * 设置数据
     *
     * @param keyword 当前的关键字，用于高亮显示
     * @param ls      新的列表
     */
    public void setKeywordAndList(String keyword, List ls) {
        // The keyword is stored before the list is replaced, so rows bound from the new list are
        // highlighted with it.
        this.keyword = keyword;
        selectedPosition = -1;
        super.setList(ls);
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastIndex = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastIndex);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void setList(Collection ls) {
        // Loading through this method drops any highlight from an earlier search.
        keyword = null;
        selectedPosition = -1;
        super.setList(ls);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_text);
        textView.setText(item, TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(textView, keyword);
        // Rows are recycled, so the check icon is removed explicitly on unselected rows.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            textView.setSelected(true);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_check_select_green, 0);
        } else {
            textView.setSelected(false);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
