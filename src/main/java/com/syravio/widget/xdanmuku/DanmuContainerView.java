package com.syravio.widget.xdanmuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Layer of danmu floating from right to left in rows. Each added item goes to the first row whose
 * last item has moved horizontalSpan clear of the right edge; when no row is free it is dropped.
 */
public class DanmuContainerView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(DanmuModel item);
    }

    public DanmuAdapter adapter;
    public OnItemClickListener onItemClickListener;
    /**
     * Pixels moved per 16 ms frame.
     */
    public int speed = 1;
    public int verticalSpan = 0;
    public int horizontalSpan = 0;
    public final List<View> rowTails = new ArrayList<>();
    public final SparseArray<LinkedList<View>> recycled = new SparseArray<>();

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(DanmuAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public void setVerticalSpan(int verticalSpan) {
        this.verticalSpan = verticalSpan;
    }

    public void setHorizontalSpan(int horizontalSpan) {
        this.horizontalSpan = horizontalSpan;
    }

    @SuppressWarnings("unchecked")
    public void addDanmu(DanmuModel model) {
        if (adapter == null || getWidth() == 0) return;
        int rowHeight = adapter.measureItemHeight() + verticalSpan;
        int rows = Math.max(1, getHeight() / Math.max(1, rowHeight));
        int row = -1;
        for (int i = 0; i < rows; i++) {
            View tail = i < rowTails.size() ? rowTails.get(i) : null;
            if (tail == null || tail.getParent() == null
                    || tail.getTranslationX() + tail.getWidth() + horizontalSpan < getWidth()) {
                row = i;
                break;
            }
        }
        if (row < 0) return;
        LinkedList<View> pool = recycled.get(model.getType());
        View convertView = pool == null ? null : pool.poll();
        View view = adapter.getView(model, convertView);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(model);
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = row * rowHeight;
        addView(view, params);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        while (rowTails.size() <= row) rowTails.add(null);
        rowTails.set(row, view);
        float distance = getWidth() + view.getMeasuredWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, getWidth(), -view.getMeasuredWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) (distance / speed * 16));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                LinkedList<View> list = recycled.get(model.getType());
                if (list == null) {
                    list = new LinkedList<>();
                    recycled.put(model.getType(), list);
                }
                list.offer(view);
            }
        });
        animator.start();
    }
}
