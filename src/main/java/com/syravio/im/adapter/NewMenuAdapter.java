/*
 * Shows menu entries with one selected item, drawn as selected and in bold. It also answers
 * questions about that selection: its id from getVal(), whether it is a URL entry, and whether its
 * id is "400".
 */
package com.syravio.im.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.ronyun.NewJobMenuTo;

public class NewMenuAdapter extends BaseQuickAdapter<NewJobMenuTo, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is selected before any call to selectMenuItem.
     */
    public int selectedPosition = 0;

    public NewMenuAdapter() {
        super(R.layout.item_new_jobs_menu);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewJobMenuTo item) {
        TextView tvMargin = holder.getView(R.id.tvMargin);
        tvMargin.setText(item.getName());

        boolean checked = selectedPosition == holder.getBindingAdapterPosition();
        tvMargin.setSelected(checked);
        tvMargin.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Redraws the old and new rows and returns whether both have the same kind per itemType.
     * Example: moving from a plain entry (0) to a URL entry (1) returns false; an out-of-range
     * index counts as 0.
     */
    public boolean selectMenuItem(int position) {
        int beforePosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(beforePosition);
        notifyItemChanged(selectedPosition);
        return itemType(beforePosition) == itemType(selectedPosition);
    }

    // 1 表示链接菜单，0 表示普通菜单或不存在
    private int itemType(int position) {
        NewJobMenuTo item = getItemOrNull(position);
        return item != null && item.isUrl() ? 1 : 0;
    }


    public String getSelectId() {
        // Returns null when the selected position has no item.
        if (getItemOrNull(selectedPosition) == null) return null;

        return getItem(selectedPosition).getVal();
    }

    public boolean isHotSelected() {
        return TextUtils.equals(getSelectId(), "400");
    }

    public NewJobMenuTo getSelectedMenu() {
        return getItemOrNull(selectedPosition);
    }

    public boolean isSelectedUrl() {
        return getSelectedMenu() != null && getSelectedMenu().isUrl();
    }
}
