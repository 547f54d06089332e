package com.syravio.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 置顶词长按拖动排序。只有实现 DragListener 的子适配器（ConcatAdapter 中的 CurrentTopAdapter）
 * 里类型为 1 的条目可以拖动，且只能和同一适配器的同类条目交换。
 */
public class TopDragHelperCallback extends ItemTouchHelper.Callback {

    public interface DragListener {
        void onDragStart(RecyclerView.ViewHolder holder, int position);

        void onDragEnd(RecyclerView.ViewHolder holder, int position);

        void onItemMove(RecyclerView.ViewHolder source, int fromPosition, RecyclerView.ViewHolder target, int toPosition);
    }

    private static DragListener listenerOf(RecyclerView.ViewHolder holder) {
        if (holder != null && holder.getItemViewType() == 1 && holder.getBindingAdapter() instanceof DragListener) {
            return (DragListener) holder.getBindingAdapter();
        }
        return null;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (listenerOf(viewHolder) == null) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        DragListener listener = listenerOf(source);
        if (listener == null || listenerOf(target) != listener) {
            return false;
        }
        listener.onItemMove(source, source.getBindingAdapterPosition(), target, target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        DragListener listener = listenerOf(viewHolder);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && listener != null) {
            listener.onDragStart(viewHolder, viewHolder.getBindingAdapterPosition());
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        DragListener listener = listenerOf(viewHolder);
        if (listener != null) {
            listener.onDragEnd(viewHolder, viewHolder.getBindingAdapterPosition());
        }
    }
}
