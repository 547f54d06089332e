/*
 * Lists day counts as a grid. The selected day is marked, and days above maxSelectableDay are
 * drawn in a fixed muted color. The selection is matched by value, not by position, and both
 * setters rebind the whole list.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

public class PostJobDayTwoAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Compared with each item's value. 0 matches no day in a list of positive counts, so nothing
     * is marked at first.
     */
    public int selectedDay = 0;
    //允许选择的最大天数
    public int maxSelectableDay = 30;

    public PostJobDayTwoAdapter() {
        super(R.layout.item_post_job_day);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        TextView dayTextView = holder.getView(R.id.content_text_view);
        dayTextView.setText(item + "天");
        // The selected indicator follows selectedDay even for a day above the limit. Only the
        // shadow and text color depend on the limit.
        holder.getView(R.id.selected_view).setSelected(selectedDay == item);
        if (item <= maxSelectableDay) {
            // Within the limit, the shadow shows only on the selected day. With max 30 and
            // selectedDay 7, only the "7天" row gets a shadow, and the "31天" row is greyed with no
            // shadow.
            holder.setGone(R.id.shadow_view, selectedDay == item ? false : true);
            dayTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.text_color_post_job_day));
        } else {
            holder.setGone(R.id.shadow_view, true);
            dayTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_sb8));
        }
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        notifyDataSetChanged();
    }

    public void setMaxSelectableDay(int maxSelectableDay) {
        this.maxSelectableDay = maxSelectableDay;
        notifyDataSetChanged();
    }
}
