/*
 * Lists location candidates with a single selected row, which gets a marker, a selected icon and
 * an accent color. The selection is stored as an adapter position that includes header rows.
 * setSelectedPosition sets it from a data index, getSelectedItem turns it back into one, and
 * setList clears it.
 */
package com.syravio.im.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.ronyun.ChatLocationSelectItemBean;

import java.util.Collection;

public class ChatLocationSelectItemAdapter extends BaseQuickAdapter<ChatLocationSelectItemBean, BaseViewHolder> {

    /**
     * Adapter position of the selected row, including headers; -1 means none.
     */
    public int selectedPosition = -1;
    public boolean showAddrName;

    public ChatLocationSelectItemAdapter() {
        super(R.layout.item_select_location_poi);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatLocationSelectItemBean item) {
        holder.setText(R.id.primaryText, item.getAddrDetail())
                .setText(R.id.secondaryText, item.getAddrName());

        int pos = holder.getBindingAdapterPosition();
        // showAddrName decides which of the two text views gets the state color; the other keeps
        // its layout color.
        int colorRes = showAddrName ? R.id.primaryText : R.id.secondaryText;
        if (selectedPosition == pos) {
            holder.setTextColor(colorRes, ContextCompat.getColor(getContext(), R.color.color_F6405C));
        } else {
            // Items whose uid is "byServer" get the selected color even when they are not
            // selected.
            if (TextUtils.equals("byServer", item.getUid())) {
                holder.setTextColor(colorRes, ContextCompat.getColor(getContext(), R.color.color_F6405C));
            } else {
                holder.setTextColor(colorRes, ContextCompat.getColor(getContext(),
                        showAddrName ? R.color.listItemSubTitleTv : R.color.toolbarTitleTv));
            }
        }

        holder.setGone(R.id.selectedMark, selectedPosition != pos);

        holder.setImageResource(R.id.iv_icon, selectedPosition != pos ?
                R.mipmap.ic_location_unselected : R.mipmap.ic_location_selected);
    }

    public void setSelectedPosition(int position) {
        int before = selectedPosition;
        // Example: with one header, data index 2 becomes adapter position 3. Both the old row and
        // the new row are redrawn.
        selectedPosition = position + getHeaderLayoutCount();
        notifyItemChanged(before);
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    @Override
    public void setList(@Nullable Collection<? extends ChatLocationSelectItemBean> list) {
        selectedPosition = -1;
        super.setList(list);
    }

    public ChatLocationSelectItemBean getSelectedItem() {
        // Subtracting the header count restores the data index. With no selection the index is
        // negative, and getItemOrNull returns null.
        return getItemOrNull(selectedPosition - getHeaderLayoutCount());
    }

    public void setShowAddrName(boolean showAddrName) {
        this.showAddrName = showAddrName;
        notifyDataSetChanged();
    }


}
