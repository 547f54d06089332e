/*
 * Lists PostDynamicTypeTo entries as single-choice rows with a divider between them. A tap toggles
 * that row's selection, redraws the affected rows and then notifies the listener.
 * setSelectPosition and selectItem change the selection from code without notifying the listener.
 */
package com.syravio.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.module.post.PostDynamicTypeTo;

public class DynamicTagDialogAdapter extends BaseQuickAdapter<PostDynamicTypeTo, BaseViewHolder> {
    // 记录当前选中的位置
    public int selectedPosition = -1;

    public OnItemClickListener itemClickListener;

    public DynamicTagDialogAdapter() {
        super(R.layout.item_dynamic_tag_dialog);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PostDynamicTypeTo item) {
        // The position is read at bind time, and the click listener below captures it.
        final int viewHolderPosition = holder.getBindingAdapterPosition();
        // The divider is hidden only on the last row.
        holder.setVisible(R.id.line, viewHolderPosition != getItemCount() - 1);
        TextView tv = holder.getView(R.id.title);
        tv.setText(item.getTitle());
        // 设置选中状态
        tv.setSelected(selectedPosition == viewHolderPosition);
        // 点击事件处理
        holder.itemView.setOnClickListener(v -> onItemClicked(viewHolderPosition, item, v));
    }

    public int getSelectPosition() {
        return this.selectedPosition;
    }

    /**
     * Redraws the previously selected row and the new one.
     */
    public void setSelectPosition(int selectPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectPosition;
        if (oldPosition != -1 && oldPosition != selectPosition) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(this.selectedPosition);
    }

    public final void onItemClicked(int position, PostDynamicTypeTo item, View v) {
        int preSelectedPosition = this.selectedPosition;
        // Tapping the selected row clears the selection; tapping any other row makes it the
        // selection.
        if (preSelectedPosition == position) {
            // 点击的是同一个位置，设置选中位置为空
            this.selectedPosition = -1;
        } else {
            // 点击的是其他位置，设置当前位置为选中位置
            this.selectedPosition = position;
        }
        // 通知之前的选中项和当前项更新状态
        notifyItemChanged(preSelectedPosition);
        notifyItemChanged(position);

        if (itemClickListener == null) {
            return;
        }
        // Called after the redraws, with the tapped position even when the tap cleared the
        // selection.
        itemClickListener.onItemClick(position, item);
    }

    public void selectItem(PostDynamicTypeTo item) {
        if (getData() == null) {
            return;
        }
        int preSelectedPosition = this.selectedPosition;
        // indexOf returns -1 for an item that is not in the data, which leaves nothing selected.
        this.selectedPosition = getData().indexOf(item);
        notifyItemChanged(preSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, PostDynamicTypeTo item);
    }

    public void setItemOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
