/*
 * Sets item offsets for a grid RecyclerView with spanCount items per row, giving half-spacing gaps
 * between columns and a full-spacing gap above every row but the first.
 */
package com.syravio.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class BaseHVItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount = 4;
    public int spacing = ConvertUtils.dp2px(12);


    public BaseHVItemDecoration() {
    }

    /**
     * @param spanCount: recyclerView的列数
     * @param spacing    : 中间间隔
     */
    public BaseHVItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }


    //设置间隔的布局
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);

        //居中
        int index = pos % spanCount;
        // Outer columns get no edge gap and half the spacing inward, so two neighbours together
        // make one full spacing. With spanCount 4 and spacing 24, column 0 gets right 12, columns
        // 1 and 2 get 12 on each side, and column 3 gets left 12.
        if (index == 0) {
            //最左侧的item导致间距右侧是中间间隔的一半
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if (index == spanCount - 1) {
            //最右侧的item导致间距左侧是中间间隔的一半
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            //其它item左右间隔都是中间间隔的一半
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }

        //居上
        //除第一行外top置为spacing
        if (pos >= spanCount) {
            // The first spanCount positions keep top 0, since super resets the whole rect to zero
            // first.
            outRect.top = spacing;
        }


    }

}
