/*
 * Spaces a RecyclerView grid of spanCount columns and draws a thin grey bar across the gap between
 * horizontal neighbours that share a positive group. getItemOffsets splits the gap between columns
 * and adds space above every row after the first. onDraw checks isSameGroupAsNext against the
 * shared items list to decide where bars go.
 */
package com.syravio.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.module.search.PostSearchFilterTo.FilterBoon;

import java.util.List;

/**
 * Gaps and group links for a grid of spanCount columns. The list must hold FilterBoon entries.
 */
public class PostJobBoonItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Columns are derived from adapter position modulo this value, so it has to match the grid's
     * column count.
     */
    public int spanCount = 3;
    public int spacing = ConvertUtils.dp2px(12);
    public float dividerHeight = ConvertUtils.dp2px(2);
    public Paint dividerPaint;
    public List items;

    public PostJobBoonItemDecoration(List items) {
        super();
        this.items = items;
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xffd2d2d2);
    }

    /**
     * Returns false for a null or empty list, an out-of-range position, the last item, or a group
     * of 0 or less, so ungrouped items never link.
     */
    public final boolean isSameGroupAsNext(int position) {
        if (null == items || items.size() <= 0 || position < 0 || position >= items.size() - 1) {
            return false;
        }
        FilterBoon boonTo = (FilterBoon) items.get(position);

        if (boonTo.getGroup() <= 0) {
            return false;
        }

        FilterBoon nextBoonTo = (FilterBoon) items.get(position + 1);

        return boonTo.getGroup() == nextBoonTo.getGroup();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // outRect params left, top, right, bottom
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);

        // Edge columns get no outer gap and half a gap inward, so two neighbours together leave
        // spacing between them; with 3 columns and 12 dp, position 4 is column 1 and gets 6 dp on
        // each side, plus 12 dp on top because it is not in the first row.
        int column = itemPosition % spanCount;
        if (column == 0) {
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if (column == (spanCount - 1)) {
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }

        if (itemPosition >= spanCount) {
            outRect.top = spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            // Skipping the last column keeps a bar from reaching into the next row; the bar starts
            // at the child's right edge, spans the spacing gap and is centred vertically with
            // thickness dividerHeight.
            if (isSameGroupAsNext(position) && position % spanCount != spanCount - 1) {
                float centerY = (view.getBottom() - view.getTop()) / 2.0f + view.getTop();
                c.drawRect(view.getRight(), centerY - dividerHeight / 2.0f, view.getRight() + spacing,
                        centerY + dividerHeight / 2.0f, dividerPaint);
            }
        }
    }
}
