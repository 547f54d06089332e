/*
 * Builds a horizontal tab cell for a MagicIndicator navigator: an ImageView followed by a
 * SizeTransitionPagerTitleView, with side padding in pixels. Pager callbacks (select, deselect,
 * enter, leave) go straight to the title. Content bounds come from the title, widened horizontally
 * by the padding. A MenuBean given to setTabData is shown at once if the view is attached,
 * otherwise when it attaches. Touches feed a GestureDetector whose single-tap, double-tap and
 * long-press callbacks reach the OnTabClickListener.
 */
package com.syravio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.module.broadcast.NumberTo.MenuBean;
import com.syravio.utils.SizeTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Tab row with an optional icon left of a title. The IMeasurablePagerTitleView methods and the content bounds are
 * forwarded to the title view.
 */
public class DynamicTabView extends LinearLayoutCompat implements IMeasurablePagerTitleView {
    public SizeTransitionPagerTitleView titleView;
    public ImageView iconView;
    /**
     * Horizontal padding in pixels. initView applies it to both sides, and
     * getContentLeft/getContentRight add it to the title's bounds.
     */
    public int padding;
    public MenuBean tabData;
    /**
     * May stay null; each gesture callback checks it when the gesture fires, so a listener set
     * after construction still receives events.
     */
    public OnTabClickListener listener;
    public GestureDetector gestureDetector;

    public interface OnTabClickListener {
        void onDoubleTap();
        void onLongPress();
        void onSingleTap();
    }
    public DynamicTabView(@NonNull Context context) {
        super(context);
        // 10dp converted to pixels; it must be assigned before initView, because initView applies
        // it as padding.
        padding = UIUtil.dip2px(getContext(), 10.0);
        initView(context);
    }

    public DynamicTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        padding = UIUtil.dip2px(getContext(), 10.0);
        initView(context);
    }

    public DynamicTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = UIUtil.dip2px(getContext(), 10.0);
        initView(context);
    }
    /**
     * Takes the padding already in pixels, where the other constructors use 10dp.
     */
    public DynamicTabView(Context context,int padding) {
        super(context);
        UIUtil.dip2px(getContext(), 10.0);
        this.padding = padding;
        initView(context);
    }

    /**
     * Called once from every constructor; the icon is added before the title, so it sits on the
     * left.
     */
    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        iconView = new ImageView(getContext());

        titleView = new SizeTransitionPagerTitleView(getContext());
        addView(iconView);
        addView(titleView);
        setPadding(padding, 0, padding, 0);
        // The title's own padding is cleared so the outer padding alone sets the spacing.
        titleView.setPadding(0,0,0,0);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.titleTabNavigatorNormalTv));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.titleTabNavigatorSelectTv));
        titleView.setAnimaSize(false);

        // icon is a square sized to 90% of the title's content height
        int heightRatio = (int)((titleView.getContentBottom() - titleView.getContentTop()) * 0.9);
        // After addView the icon carries layout params generated by this LinearLayoutCompat, which
        // extend MarginLayoutParams, so the cast reaches rightMargin; the null check skips sizing
        // if none were assigned.
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
        if(params!=null) {
            params.width = heightRatio;
            params.height = heightRatio;
            // 3dp gap between the icon and the title.
            params.rightMargin = UIUtil.dip2px(getContext(), 3.0);
            iconView.setLayoutParams(params);
        }


        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // This fires only once a second tap is ruled out, so a double tap reports onDoubleTap
            // without a preceding onSingleTap.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener !=null) {
                    listener.onSingleTap();
                }
                return super.onSingleTapConfirmed(e);
            }


            @Override
            public void onLongPress(MotionEvent e) {
                if (listener !=null) {
                    listener.onLongPress();
                }
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener !=null) {
                    listener.onDoubleTap();
                }
                return super.onDoubleTap(e);
            }
        });
    }



    @Override
    public void onSelected(int index, int totalCount) {
        // Selection state reaches only the title; the icon is not changed.
        titleView.onSelected(index,totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean isLeftToRight) {
        titleView.onLeave(index,totalCount,leavePercent,isLeftToRight);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.onDeselected(index,totalCount);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        titleView.onEnter(index,totalCount,enterPercent,leftToRight);
    }

    @Override
    public int getContentLeft() {
        // Widened by the padding so an indicator measured from these bounds spans the padded cell;
        // e.g. a title left of 40 with padding 30 gives 10.
        return titleView.getContentLeft()-padding;
    }

    @Override
    public int getContentTop() {
        // Vertical bounds are passed through without padding.
        return titleView.getContentTop();
    }

    @Override
    public int getContentRight() {
        return titleView.getContentRight()+padding;
    }

    @Override
    public int getContentBottom() {
        return titleView.getContentBottom();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies data that setTabData stored while the view was detached.
        if (tabData != null) {
            setDataView(tabData);
        }
    }

    public SizeTransitionPagerTitleView getTitleView() {
        return titleView;
    }

    public void setTabData(MenuBean tabData) {
        this.tabData = tabData;
        // When detached, the data is only stored, and onAttachedToWindow applies it.
        if (isAttachedToWindow()) {
            setDataView(tabData);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every event, including ACTION_DOWN, so the detector receives the
        // full sequence it needs for taps and long presses. Because super.onTouchEvent is never
        // called, listeners set through setOnClickListener do not fire.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void setDataView(MenuBean tabData) {
        // Both children are created in initView, so this guard only matters if they are replaced
        // later.
        if (iconView == null || titleView == null)return;
        if (tabData != null) {
            titleView.setText(tabData.getName());
            // A null or empty icon string makes the icon GONE, so it takes no space and the title
            // moves to the left edge.
            if (!TextUtils.isEmpty(tabData.getIsicon())) {
                iconView.setVisibility(VISIBLE);
                // Glide.with(this) ties the request to this view's lifecycle; loading into the
                // same ImageView replaces any earlier request for it.
                Glide.with(this).load(tabData.getIsicon()).into(iconView);
            } else {
                iconView.setVisibility(GONE);
            }

        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
