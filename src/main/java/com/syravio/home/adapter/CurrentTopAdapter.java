/*
 * Shows the user's pinned items as a reorderable list. Adapter position 0 is a title row,
 * positions 1..n map to items[0..n-1], and an add row follows when fewer than maxPinned items are
 * pinned. Drag callbacks from the touch helper swap items in place and run a looping animation on
 * every item row while dragging. When the drag ends, the joined order is compared with the one
 * captured at drag start, and the listener is told only if it changed. Item taps, add taps and
 * reorders all go to one OnTopItemListener.
 */
package com.syravio.home.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.databinding.ItemCurrentAddTopBinding;
import com.syravio.databinding.ItemCurrentTopBinding;
import com.syravio.databinding.ItemDynamicHotSearchTitleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anim.AnimationHelper;

public class CurrentTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TopDragHelperCallback.DragListener {

    /**
     * Raw list of pinned texts. Every element is read as a String, both by the cast in
     * bindItemHolder and by String.join.
     */
    public List items = new ArrayList();
    public String title;
    /**
     * Cap used for both the add row and the title hint; at 0 or below, the hint is omitted.
     */
    public int maxPinned = 3;
    public boolean editable = true;
    /**
     * Comma-joined order captured at drag start and compared in notifyOrderChanged.
     */
    public String dragStartOrder;

    public OnTopItemListener listener;

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public ItemDynamicHotSearchTitleBinding binding;

        public TitleHolder(ItemDynamicHotSearchTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
    public static class Holder extends RecyclerView.ViewHolder {
        public ItemCurrentTopBinding binding;

        public Holder(ItemCurrentTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public static class AddHolder extends RecyclerView.ViewHolder {
        public ItemCurrentAddTopBinding binding;

        public AddHolder(ItemCurrentAddTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    //region DragListener
    @Override
    public void onDragStart(RecyclerView.ViewHolder holder, int position) {
        // The payload makes every item row rebind only its animation, not its text.
        dragStartOrder = String.join(",", items);
        dragging = true;
        notifyItemRangeChanged(1, items.size(),"drag_status");
    }

    @Override
    public void onDragEnd(RecyclerView.ViewHolder holder, int position) {
        // The order is captured now, while the post defers the notification until after the drag
        // callback returns.
        String orders = String.join(",", items);
        dragging = false;
        holder.itemView.post(()->{
            notifyOrderChanged(orders);
        });
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder source, int fromPosition, RecyclerView.ViewHolder target, int toPosition) {
        // 位置0为标题，数据下标需减1
        Collections.swap(items, fromPosition - 1, toPosition - 1);
        // The model swap above and this row move together keep items and rows aligned, e.g. moving
        // row 2 onto row 1 swaps items[1] and items[0].
        notifyItemMoved(fromPosition, toPosition);
    }

    //endregion

    @Override
    public int getItemCount() {
        // Title plus items, plus an add row while below the cap. E.g. cap 3 with 2 items gives 4
        // rows (title, two items, add); 3 items also give 4 rows, with no add row.
        if (items.size() >= maxPinned) {
            return items.size() + 1;
        }
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 0 for the title, 2 for the add row (only as the last row while below the cap)
        // and 1 for an item.
        if (position == 0) {
            return 0;
        }
        if (position == getItemCount() - 1) {
            if (items.size() < maxPinned) {
                return 2;
            }
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            ItemDynamicHotSearchTitleBinding binding = ItemDynamicHotSearchTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TitleHolder(binding);
        }else if (viewType == 2) {
            ItemCurrentAddTopBinding binding = ItemCurrentAddTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AddHolder(binding);
        }
        ItemCurrentTopBinding binding = ItemCurrentTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null payload means a full bind.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable List payloads) {
        if(holder instanceof Holder){
            bindItemHolder((Holder)holder,position,payloads);
        }else if (holder instanceof TitleHolder) {
            bindTitleHolder((TitleHolder) holder, position);
        }else if(holder instanceof AddHolder){
            bindAddHolder((AddHolder)holder,position);
        }
    }



    public boolean dragging;

    //region item holder显示；只显示可以交换顺序的holder
    public final void bindItemHolder(Holder holder, int position, List payloads) {
        // Runs on every bind, so a recycled row picks up the current dragging state even on a full
        // bind.
        updateDragAnimation(dragging,holder.binding.getRoot());
        // A drag_status payload rebinds only the animation; the text and click listener stay as
        // previously bound.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("drag_status")) {
            return;
        }
        // The row position minus one skips the title row.
        String itemData = (String) items.get(position - 1);
        holder.binding.text.setText(itemData);
        holder.binding.icon.setVisibility(View.VISIBLE);
        holder.binding.getRoot().setOnClickListener(v -> notifyItemClick(itemData, v));
    }
    //endregion

    //region 添加置顶按钮
    public final void bindAddHolder(AddHolder holder, int position) {
        holder.binding.text.setOnClickListener(this::onAddButtonClick);
    }
    //endregion

    //region 重排序后通知
    public final void notifyOrderChanged(String currentOrder) {
        notifyItemRangeChanged(1, items.size(),"drag_status");
        // The listener hears about a reorder only when the joined order differs from the one
        // captured at drag start, so a drag that ends where it began stays silent.
        if (listener != null && !TextUtils.equals(dragStartOrder, currentOrder)) {
            listener.onOrderChanged(currentOrder);
        }
    }
    //endregion

    //region 动画效果
    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // The tag is set to true before this listener is added, so the cast always finds a
            // value here.
            boolean dragging =  (boolean)v.getTag(R.id.holder_is_dragging);
            ObjectAnimator animator = (ObjectAnimator)v.getTag(R.id.holder_animator);
            // Restarts the animation on a row that re-attaches mid-drag and has no cached
            // animator.
            if(dragging && animator == null){
                startAnimatorOn(v);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            cancelViewAnimator(v);
        }
    };
    /**
     * The dragging tag is set before the attach listener is added, and the listener is removed
     * before the tag is cleared. So the listener only sees rows tagged during a drag.
     */
    public final void updateDragAnimation(boolean dragging,View tagView) {
        if(tagView == null){
            return;
        }
        if(dragging){//开始拖动
            tagView.setTag(R.id.holder_is_dragging, true);
            startAnimatorOn(tagView);
            tagView.addOnAttachStateChangeListener(attachListener);
        }else{//停止拖动
            tagView.removeOnAttachStateChangeListener(attachListener);
            tagView.setTag(R.id.holder_is_dragging,false);
            cancelViewAnimator(tagView);
        }
    }

    public final ObjectAnimator startAnimatorOn(View targetView) {
        if(targetView == null){
            return null;
        }
        // One animator per view, cached in a tag and repeated without end until cancelViewAnimator
        // ends it.
        ObjectAnimator animator = (ObjectAnimator) targetView.getTag(R.id.holder_animator);
        if (animator == null) {
            animator = AnimationHelper.createDragAnimator(targetView);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            targetView.setTag(R.id.holder_animator, animator);
        }
        animator.start();
        return animator;
    }


    public final void cancelViewAnimator(View targetView) {
        if(targetView != null){
            ObjectAnimator animator = (ObjectAnimator) targetView.getTag(R.id.holder_animator);
            if (animator != null) {
                animator.end();
            }
        }
    }
    //endregion


    //region 显示标题，包含描述；更新desc的color值
    public final void bindTitleHolder(TitleHolder holder, int position) {
        holder.binding.divider.setVisibility(View.GONE);
        holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.font_light_gray));
        SpannableStringBuilder builder = null;
        if(!TextUtils.isEmpty(title)){
            builder = new SpannableStringBuilder(title);
        }else {
            builder = new SpannableStringBuilder("当前置顶");
        }
        // Appends a hint in link colour at 13dp. E.g. with no title and a cap of 3, "当前置顶" is
        // followed by an en space and "(最多可置顶3项)", with both spans starting at index 4.
        if (maxPinned > 0) {
            int start = builder.length();
            builder.append("\u2002(最多可置顶");
            builder.append(String.valueOf(maxPinned));
            builder.append("项)");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), R.color.link_color));
            builder.setSpan(foregroundColorSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            builder.setSpan(sizeSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.binding.title.setText(builder);

    }
    //endregion

    //region 点击事件

    public final void onAddButtonClick(View v) {
        if(listener != null) {
            listener.onAddClick();
        }
    }

    public final void notifyItemClick(String tagText, View v) {
        if(listener != null) {
            listener.onItemClick(tagText);
        }
    }
    //endregion

    public void setOnItemClickListener(OnTopItemListener callback) {
        this.listener = callback;
    }

    //region 界面点击回调
    public interface OnTopItemListener {
        void onItemClick(String tagText);

        void onAddClick();

        void onOrderChanged(String order);
    }
    //endregion

    //region 数据操作相关
    public void setDatas(List datas) {
        // Copies the given entries; null or empty data leaves the list empty.
        items.clear();
        if (datas != null && datas.size() > 0) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addPinnedItem(String text) {
        // New pins go to the front with no cap check here, so callers use hasRoomForMore first.
        items.add(0, text);
        notifyDataSetChanged();
    }

    public void removeItem(String text) {
        // Removes the first equal entry, if any.
        items.remove(text);
        notifyDataSetChanged();
    }

    public int getMaxPinned() {
        return maxPinned;
    }

    public void setMaxPinned(int maxPinned) {
        this.maxPinned = maxPinned;
        // Needs a full refresh because the cap changes both the row count and whether the add row
        // appears.
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        // Only the title row depends on title.
        notifyItemChanged(0);
    }

    public boolean hasRoomForMore() {
        return items.size() < maxPinned;
    }

    public boolean containsItem(String item) {
        return items.contains(item);
    }

    public boolean isEditable() {
        return editable;
    }

    //endregion
}
