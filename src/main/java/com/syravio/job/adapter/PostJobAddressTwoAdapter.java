/*
 * Shows the second-level address strings with a check mark on the selected row and on any row
 * matched by the keyword. More than one row can be checked at once. Loading a new list clears the
 * selection, and changing the keyword rebinds every data row.
 */
package com.syravio.job.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;

import java.util.Collection;

public class PostJobAddressTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition;
    public String keyword;

    public PostJobAddressTwoAdapter() {
        super(R.layout.item_post_job_address_not_arrow);
    }

    public String getSelectedItem() {
        // Out-of-range positions, including NO_POSITION after setList, return null instead of
        // throwing.
        if (selectedPosition < 0 || selectedPosition >= getDefItemCount()) {
            return null;
        }
        return getItem(selectedPosition);
    }

    public final boolean matchesKeyword(String item) {
        if (TextUtils.isEmpty(keyword)) {
            return false;
        }
        // True when the item text occurs inside the keyword, not the other way round. With keyword
        // "Haidian District" the item "Haidian" matches, and an empty keyword matches nothing.
        return keyword.contains(item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        int header = getHeaderLayoutCount() + (hasEmptyView() ? 1 : 0);
        notifyItemRangeChanged(header, getDefItemCount());
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void setList(Collection<? extends String> list) {
        // The selection is reset before the new data arrives, so an index from the old list can't
        // mark an unrelated row.
        selectedPosition = RecyclerView.NO_POSITION;
        super.setList(list);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        TextView contentTextView = holder.getView(R.id.content_text_view);
        contentTextView.setText(item);
        if (selectedPosition == holder.getBindingAdapterPosition()
                || matchesKeyword(item)) {
            contentTextView.setSelected(true);
            // The selected state and the check icon are set together in both branches, so a
            // recycled view never keeps a stale mark.
            contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.check_sign_red_small, 0);
        } else {
            contentTextView.setSelected(false);
            contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
