/*
 * Spawns a batch of randomly picked reaction icons and hands them to a ZanAnimator, with this
 * layout as their container and a rectangle as their start point. Every constructor goes through
 * initStyle, so animator is set once any constructor returns. clearAnimation stops each child's
 * animation and then removes every child.
 */
package com.syravio.home.zan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syravio.R;
import com.syravio.widget.ZanStyleHelper;

import anim.ZanAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DynamicZanLayout extends RelativeLayout {
    /**
     * One drawable appears twice in the array, so with ten entries it is picked with odds 2 in 10
     * and each other icon 1 in 10.
     */
    public static int[] zanIcons = {R.drawable.p1f44d, R.drawable.p1f44f, R.drawable.p1f60a, R.drawable.p1f44f, R.drawable.p1f91d, R.drawable.p1f381, R.drawable.p1f389, R.drawable.p270c, R.drawable.p2600, R.drawable.p2764};
    public Random random;

    public ZanAnimator animator;

    public DynamicZanLayout(Context context) {
        super(context);
        initStyle(null, 0);
    }

    public DynamicZanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(attrs, 0);
    }

    public DynamicZanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(attrs, defStyleAttr);
    }

    public final View createIconView() {
        // The generator is made on first use and then reused.
        if (random == null)
            random = new Random();

        ImageView imageView = new ImageView(getContext());
        // Gives an index from 0 to length minus 1, from 0 to 9 for the ten entries here.
        int index = random.nextInt(zanIcons.length);

        imageView.setImageResource(zanIcons[index]);
        return imageView;
    }

    public final void initStyle(AttributeSet attrs, int defStyle) {
        // The TypedArray is read into the reader and animator first and recycled only afterwards,
        // because a recycled array must not be read again.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);
        ZanStyleHelper.StyleReader reader = ZanStyleHelper.StyleReader.fromTypedArray(a);
        // 创建心形动画对象
        animator = new ZanAnimator(reader);
        a.recycle();
    }

    /**
     * 开始动画
     * @param startPoint 起始点（赞数字所在的位置）
     * @param number 一次点赞的数量
     */
    public void startAnimation(Rect startPoint, int number) {
        // Nothing is created or animated while the layout is detached from a window.
        if (!isAttachedToWindow()) {
            return;
        }

        // A number of 0 still passes an empty list to the animator, and a negative number makes
        // the ArrayList constructor throw IllegalArgumentException.
        List<View> views = new ArrayList<>(number);
        for (int i = 0; i < number; i++) {
            views.add(createIconView());
        }

        animator.start(views, this, startPoint);
    }

    /**
     * 清除动画
     */
    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

}
