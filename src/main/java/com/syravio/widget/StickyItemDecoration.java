package com.syravio.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.viewcallback.ViewChangeListener;

/**
 * Keeps the last row of the sticky view type that has scrolled past the top drawn at the top of
 * the list; the next such row pushes it up. A tap on a view with one of the click ids, in the
 * floating copy or in a real sticky row, is reported as onViewDetached(view, id, position), the
 * position counted without the adapter's header rows. Other clickable views of the floating copy
 * are clicked, as they would be in the row.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public final List<Integer> stickyTypes = new ArrayList<>();
    public final List<Integer> clickIds = new ArrayList<>();
    public boolean overlay = true;
    public boolean drawHeader = true;
    public boolean drawDivider = true;
    public boolean clickWithRoot = false;
    public boolean clickInItemOnly = false;
    public boolean headerClickEnabled = true;
    public int floatViewId = 0;
    public int backgroundRes = 0;
    public int dividerRes = 0;
    public int headerCount = 0;
    public ViewChangeListener listener;

    public RecyclerView attached;
    public GestureDetector gestureDetector;
    public RecyclerView.ViewHolder headerHolder;
    public int headerPosition = RecyclerView.NO_POSITION;
    public final Rect headerRect = new Rect();
    private RecyclerView.Adapter observedAdapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public static class Builder {
        public final StickyItemDecoration decoration = new StickyItemDecoration();

        public Builder(int stickyType) {
            decoration.stickyTypes.add(stickyType);
        }

        public Builder setOverlay(boolean overlay) {
            decoration.overlay = overlay;
            return this;
        }

        public Builder setBackgroundRes(int res) {
            decoration.backgroundRes = res;
            return this;
        }

        public Builder setDrawableRes(int res) {
            decoration.dividerRes = res;
            return this;
        }

        public Builder setClickWithRoot(boolean clickWithRoot) {
            decoration.clickWithRoot = clickWithRoot;
            return this;
        }

        public Builder setFloatViewId(int id) {
            decoration.floatViewId = id;
            decoration.clickIds.add(id);
            return this;
        }

        public Builder setClickViewId(int id) {
            decoration.clickIds.add(id);
            return this;
        }

        public Builder setClickInItemOnly(boolean clickInItemOnly) {
            decoration.clickInItemOnly = clickInItemOnly;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            decoration.headerCount = headerCount;
            return this;
        }

        public Builder setDrawHeader(boolean drawHeader) {
            decoration.drawHeader = drawHeader;
            return this;
        }

        public Builder setDrawDivider(boolean drawDivider) {
            decoration.drawDivider = drawDivider;
            return this;
        }

        public Builder setViewChangeListener(ViewChangeListener listener) {
            decoration.listener = listener;
            return this;
        }

        public Builder setCallback(ViewChangeListener listener) {
            return setViewChangeListener(listener);
        }

        public StickyItemDecoration build() {
            return decoration;
        }
    }

    public final boolean isSticky(RecyclerView.Adapter adapter, int position) {
        return position >= 0 && position < adapter.getItemCount() && stickyTypes.contains(adapter.getItemViewType(position));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (attached != parent) {
            attached = parent;
            gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return dispatchClick(e.getX(), e.getY());
                }
            });
            parent.addOnItemTouchListener(this);
        }
        headerRect.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(dataObserver);
            if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            headerPosition = RecyclerView.NO_POSITION;
        }
        if (adapter == null || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int stickyPosition = firstPosition;
        while (stickyPosition >= 0 && !isSticky(adapter, stickyPosition)) stickyPosition--;
        if (stickyPosition < 0 || (!overlay && stickyPosition == firstPosition && first.getTop() >= 0)) return;

        int type = adapter.getItemViewType(stickyPosition);
        if (headerHolder == null || headerHolder.getItemViewType() != type) {
            headerHolder = adapter.createViewHolder(parent, type);
            headerPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        if (headerPosition != stickyPosition) {
            adapter.bindViewHolder(headerHolder, stickyPosition);
            headerPosition = stickyPosition;
        }
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int height = header.getMeasuredHeight();

        // The next sticky row pushes the floating one up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > stickyPosition && isSticky(adapter, position) && child.getTop() < height) {
                offset = Math.min(0, child.getTop() - height);
                break;
            }
        }
        headerRect.set(0, offset, parent.getWidth(), offset + height);
        if (!drawHeader) return;
        if (backgroundRes != 0) {
            Drawable background = ContextCompat.getDrawable(parent.getContext(), backgroundRes);
            if (background != null) {
                background.setBounds(headerRect);
                background.draw(c);
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
        if (drawDivider && dividerRes != 0) {
            Drawable divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
            if (divider != null) {
                divider.setBounds(0, headerRect.bottom, parent.getWidth(), headerRect.bottom + Math.max(1, divider.getIntrinsicHeight()));
                divider.draw(c);
            }
        }
    }

    /**
     * The deepest visible view under (x, y) in root coordinates whose id is a click id.
     */
    public final View findClickView(View view, float x, float y) {
        return findView(view, x, y, false);
    }

    /** As findClickView; with anyClickable, the deepest clickable view instead. */
    private View findView(View view, float x, float y, boolean anyClickable) {
        if (view.getVisibility() != View.VISIBLE || x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findView(group.getChildAt(i), x - view.getLeft() + view.getScrollX(), y - view.getTop() + view.getScrollY(), anyClickable);
                if (found != null) return found;
            }
        }
        return (anyClickable ? view.isClickable() : clickIds.contains(view.getId())) ? view : null;
    }

    public final boolean dispatchClick(float x, float y) {
        if (listener == null || attached == null) return false;
        if (drawHeader && headerClickEnabled && headerHolder != null && headerRect.contains((int) x, (int) y)) {
            View header = headerHolder.itemView;
            View target = findClickView(header, x, y - headerRect.top);
            if (target == null && clickWithRoot) target = header;
            if (target != null) {
                listener.onViewDetached(target, target.getId(), headerPosition - headerCount);
            } else {
                // Views of the copy that the click ids don't name work as in the row: the adapter bound their listeners.
                View tapped = findView(header, x, y - headerRect.top, true);
                if (tapped != null) tapped.performClick();
            }
            return true;
        }
        if (clickInItemOnly) return false;
        View child = attached.findChildViewUnder(x, y);
        RecyclerView.Adapter adapter = attached.getAdapter();
        if (child == null || adapter == null) return false;
        int position = attached.getChildAdapterPosition(child);
        if (!isSticky(adapter, position)) return false;
        View target = findClickView(child, x, y);
        if (target == null) return false;
        listener.onViewDetached(target, target.getId(), position - headerCount);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        boolean tapped = gestureDetector != null && gestureDetector.onTouchEvent(e);
        // Touches on the floating copy never reach the rows below it.
        return tapped || (drawHeader && !headerRect.isEmpty() && headerRect.contains((int) e.getX(), (int) e.getY())
                && e.getActionMasked() == MotionEvent.ACTION_UP);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
