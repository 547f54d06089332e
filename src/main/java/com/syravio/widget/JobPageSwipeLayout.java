/*
 * Adds an optional header card showing a JobSwipeItemTo's fields to PageSwipeLayout, and slides it
 * in from the right as swipeProgress rises. bindSwipeItem creates, updates or removes the card,
 * and each requestRedraw repositions it through updateTranslation.
 */
package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.databinding.ViewPostDetailTopCommonBinding;
import com.syravio.databinding.ViewPostDetailTopSwipeBinding;
import com.syravio.module.job.JobSwipeItemTo;

public class JobPageSwipeLayout extends PageSwipeLayout {
    public ViewPostDetailTopCommonBinding topBinding;

    public JobPageSwipeLayout(@NonNull Context context) {
        super(context);
    }

    public JobPageSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JobPageSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestRedraw() {
        super.requestRedraw();
        updateTranslation();
    }

    @Override
    public void notifySwipeStart() {
        super.notifySwipeStart();
    }

    /**
     * The x offset is width times (1 - swipeProgress). Example: width 1000 and progress 0.3 give
     * 700, and progress 1 gives 0. A visible arrow shifts it by the arrow's intrinsic width minus
     * 30 dp.
     */
    public final void updateTranslation() {
        if (topBinding == null) {
            return;
        }
        float translationX = getWidth() - getWidth() * swipeProgress;
        if (arrowDrawable != null && arrowVisible) {
            translationX += arrowDrawable.getIntrinsicWidth() - ConvertUtils.dp2px(30.0F);
        }
        topBinding.getRoot().setTranslationX(translationX);
    }

    /**
     * A null item removes the card and drops its binding. The first non-null item inflates the
     * card with the given top margin, places it one width to the right, sets a default avatar and
     * keeps the user block invisible. Later calls only update the margin before refreshing the
     * four text fields.
     */
    public void bindSwipeItem(int topMargin, JobSwipeItemTo item) {
        if (item == null) {
            if (topBinding != null) {
                removeView(topBinding.getRoot());
                topBinding = null;
            }
            return;
        }
        if (topBinding == null) {
            topBinding = ViewPostDetailTopCommonBinding.bind(
                    ViewPostDetailTopSwipeBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = topMargin;
            topBinding.getRoot().setLayoutParams(layoutParams);
            topBinding.getRoot().setTranslationX(getWidth());
            topBinding.ivUserAvatar.setImageResource(R.mipmap.ic_avatar_default);
            topBinding.clPostUser.setVisibility(INVISIBLE);
            addView(topBinding.getRoot());
        } else {
            ViewGroup.LayoutParams layoutParams = topBinding.getRoot().getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).topMargin = topMargin;
                topBinding.getRoot().setLayoutParams(layoutParams);
            }
        }
        topBinding.workInfo6.setText(item.getApply_post());
        topBinding.workInfo5.setText(item.getMoney());
        topBinding.workInfo3.setText(item.getTxtmem_name());
        topBinding.workInfo7.setText(item.getJob_area());
    }
}
