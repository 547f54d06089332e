/*
 * Shows text clipped to a set number of lines, with a toggle label that expands or collapses it by
 * animating the view's height. setText flags a remeasure. The next onMeasure lays the text out at
 * full length, and if it has more lines than collapsedMaxLines it records the full text height,
 * clamps the lines while collapsed, reveals the toggle and records the collapsed height. onClick
 * flips the collapsed flag, optionally stores it per position in a caller-supplied
 * SparseBooleanArray, and runs an ExpandAnimation toward the recorded target height. While that
 * runs, touches are withheld from children.
 */
package com.syravio.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.databinding.ViewExpandableTextViewBinding;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

public class JobExpandableTextView extends ConstraintLayout implements View.OnClickListener {
    public ViewExpandableTextViewBinding binding;
    /**
     * Starts true, so a fresh view measures and labels itself in the collapsed state; only onClick
     * flips it.
     */
    public boolean collapsed = true;
    public String expandText = "全文";
    public String collapseText = "收起";
    public int collapsedMaxLines;
    /**
     * Full text height including vertical compound padding, from measureTextHeight; set only when
     * the text has more lines than collapsedMaxLines.
     */
    public int expandedHeight;
    /**
     * Measured height of the whole view in the collapsed layout, captured in onMeasure and used as
     * the collapse animation's target.
     */
    public int collapsedHeight;
    public int animationDuration;
    public float shrinkRatio;
    public boolean animating;
    /**
     * Stays null unless a caller assigns it; when set, onClick writes the new collapsed flag under
     * the current position key.
     */
    public SparseBooleanArray expandStates;
    public int position;
    /**
     * View height minus text height, i.e. the space taken by everything besides the text; the
     * animation subtracts it to get the text's max height.
     */
    public int extraHeight;
    public boolean alwaysShowOpt = true;
    /**
     * Overwritten in initAttributes, whose attribute default is 1. Mode 1 anchors the toggle to
     * the parent start, 2 to both start and end, 3 to the end only, and 4 to the start with a
     * margin computed from the text layout.
     */
    public int optLayoutMode = 3;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public boolean optAtBottom = true;
    public Drawable expandDrawable;
    public Drawable collapseDrawable;
    public boolean hideExtrasOnCollapse = false;

    public JobExpandableTextView(Context context) {
        this(context, null);
    }

    public JobExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public JobExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Places the toggle just after the last visible character of the collapsed text, plus one
     * average character width in mode 4, capped by getMaxAutoMarginStart. Example: last char right
     * 600, char width 30, cap 540 gives min(630, 540) = 540.
     */
    private int getAutoMarginStart() {
        int margin = getLastCharRight();
        if (optLayoutMode == 4) {
            margin += getOneCharWidth();
        }
        int maxMarginStart = getMaxAutoMarginStart();
        if (margin == -1 || maxMarginStart == -1) {
            return -1;
        }
        return margin > maxMarginStart ? maxMarginStart : margin;
    }

    /**
     * Reads line index collapsedMaxLines - 1, so the layout must hold at least that many lines;
     * onMeasure calls this path only after the line count exceeds the limit. The x offset is
     * converted to screen coordinates by adding the text view's screen x and left compound padding
     * and subtracting its scroll.
     */
    private int getLastCharRight() {
        if (binding == null) {
            return -1;
        }
        Layout layout = getTextView().getLayout();
        if (layout == null) {
            return -1;
        }
        int maxLine = collapsedMaxLines;
        int end = layout.getLineVisibleEnd(maxLine - 1);
        float right = layout.getPrimaryHorizontal(end);
        int[] locations = {0, 0};
        binding.contentText.getLocationOnScreen(locations);
        return Float.valueOf(locations[0] + right +
                binding.contentText.getCompoundPaddingLeft() - binding.contentText.getScrollX())
                .intValue();
    }

    /**
     * Estimates an average character width from the first line, then reserves the width of the
     * expand label plus one character. Example: a first line of 20 characters ending at 600 px
     * gives 30 px each, and a 2-character label gives 600 - 30 * 3 = 510.
     */
    private int getMaxAutoMarginStart() {
        Layout layout = getTextView().getLayout();
        if (layout == null) {
            return -1;
        }
        int firstLineEnd = layout.getLineEnd(0);
        float lastCharRight = layout.getPrimaryHorizontal(firstLineEnd - 1);
        // Leave room for the expand text plus one character
        float maxRight = lastCharRight - lastCharRight / (firstLineEnd) * (expandText.length() + 1);
        return Float.valueOf(maxRight).intValue();
    }

    /**
     * Average width from the first line: right edge of its last character divided by its character
     * count. Example: 600 / 20 = 30. Returns -1 when the text has no layout yet.
     */
    private float getOneCharWidth() {
        Layout layout = getTextView().getLayout();
        if (layout == null) {
            return -1F;
        }
        int firstLineEnd = layout.getLineEnd(0);
        return layout.getPrimaryHorizontal(firstLineEnd - 1) / firstLineEnd;
    }

    public AppCompatTextView getOptButton() {
        if (binding == null) {
            return null;
        }
        return binding.expandText;
    }

    @Nullable
    public CharSequence getText() {
        if (binding == null) {
            return "";
        }
        return binding.contentText.getText();
    }

    public QMUISpanTouchFixTextView getTextView() {
        if (binding == null) {
            return null;
        }
        return binding.contentText;
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
    }

    /**
     * Flags the next onMeasure to redo the two-pass line check. Null or empty text hides the whole
     * view, and onMeasure skips that work while the view is GONE. A height fixed by an earlier
     * toggle's animation goes back to wrap_content, so the new text is not clipped or padded.
     */
    public void setText(@Nullable CharSequence text) {
        pendingRemeasure = true;
        // The tag is set only by onClick, so this reset happens only after at least one toggle.
        if (binding.expandText.getTag(R.id.expand_text_shown) != null && getLayoutParams() != null) {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        binding.contentText.setText(text);
        // Empty text gives GONE, and onMeasure then skips the pending remeasure until text
        // arrives.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Runs from onFinishInflate, which Android calls only for XML inflation. Both the toggle label
     * and the spacer route to onClick.
     */
    public final void initClickListeners() {

        binding.expandText.setText(collapsed ? expandText : collapseText);
        binding.expandText.setOnClickListener(this);
        binding.spacer.setOnClickListener(this);
    }

    /**
     * Inflates the layout into this view, then reads styled attributes with defaults of 8
     * collapsed lines, 300 ms duration and a 0.7 ratio.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_text_view, this, true);
        binding = ViewExpandableTextViewBinding.bind(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        collapsedMaxLines = typedArray.getInt(R.styleable.ExpandableTextView_etv_max_collapsed_lines, 8);
        animationDuration = typedArray.getInt(R.styleable.ExpandableTextView_etv_anim_duration, 300);
        shrinkRatio = typedArray.getFloat(R.styleable.ExpandableTextView_etv_anim_alpha_start, 0.7f);
        // 文本
        String collapse = typedArray.getString(R.styleable.ExpandableTextView_etv_collapse_text);
        String expand = typedArray.getString(R.styleable.ExpandableTextView_etv_expand_text);
        if (expand != null) {
            expandText = expand;
        }
        if (collapse != null) {
            collapseText = collapse;
        }
        // 文字尺寸
        float defSize = 16f;
        float contentTextSize = typedArray.getDimension(R.styleable.ExpandableTextView_etv_tv_text_size, defSize);
        int contentTextColor = typedArray.getColor(R.styleable.ExpandableTextView_etv_tv_text_color, 0xFF222222);
        float optTextSize = typedArray.getDimension(R.styleable.ExpandableTextView_etv_toggle_text_size, defSize);
        int optTextColor = typedArray.getColor(R.styleable.ExpandableTextView_etv_toggle_text_color, 0xFF222222);
        // 位置
        optLayoutMode = typedArray.getInt(R.styleable.ExpandableTextView_etv_show_mode, 1);
        leftMargin = typedArray.getDimensionPixelOffset(R.styleable.ExpandableTextView_etv_toggle_margin_start, 0);
        topMargin = typedArray.getDimensionPixelOffset(R.styleable.ExpandableTextView_etv_toggle_margin_top, 0);
        rightMargin = typedArray.getDimensionPixelOffset(R.styleable.ExpandableTextView_etv_toggle_margin_end, 0);
        bottomMargin = typedArray.getDimensionPixelOffset(R.styleable.ExpandableTextView_etv_toggle_margin_bottom, 0);
        alwaysShowOpt = typedArray.getBoolean(R.styleable.ExpandableTextView_etv_keep_toggle_visible, true);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_expand_drawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_etv_collapse_drawable);
        optAtBottom = typedArray.getBoolean(R.styleable.ExpandableTextView_etv_on_bottom, true);
        hideExtrasOnCollapse = typedArray.getBoolean(R.styleable.ExpandableTextView_etv_no_extras, false);
        typedArray.recycle();

        // Starts hidden until setText supplies non-empty text.
        setVisibility(GONE);
        // 内容
        binding.contentText.setTextSize(contentTextSize);
        binding.contentText.setTextColor(contentTextColor);
        binding.actionText.setTextSize(contentTextSize);
        binding.actionText.setTextColor(contentTextColor);
        binding.expandText.setTextSize(optTextSize);
        binding.expandText.setTextColor(optTextColor);
        LayoutParams layoutParams = (LayoutParams) binding.expandText.getLayoutParams();
        // Modes 1, 2 and 4 pin the toggle's start to the parent; modes 2 and 3 pin its end, so
        // mode 2 constrains both sides.
        if (optLayoutMode == 1 || optLayoutMode == 2 || optLayoutMode == 4) {
            layoutParams.startToStart = LayoutParams.PARENT_ID;
        } else {
            layoutParams.startToStart = NO_ID;
        }
        if (optLayoutMode == 2 || optLayoutMode == 3) {
            layoutParams.endToEnd = LayoutParams.PARENT_ID;
        } else {
            layoutParams.endToEnd = NO_ID;
        }
        // At the bottom, the toggle sits below the spacer; otherwise its bottom aligns with the
        // spacer's bottom.
        if (optAtBottom) {
            layoutParams.topToBottom = R.id.spacer;
            layoutParams.bottomToBottom = NO_ID;
        } else {
            layoutParams.topToBottom = NO_ID;
            layoutParams.bottomToBottom = R.id.spacer;
        }
        binding.expandText.setLayoutParams(layoutParams);
        // Attribute margins apply only in the bottom position. The other position gets white
        // backgrounds and 3 dp padding, on both sides in mode 2 and on the start only in mode 3.
        if (optAtBottom) {
            binding.expandText.setBackgroundColor(Color.TRANSPARENT);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) binding.expandText.getLayoutParams();
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = leftMargin;
                marginLayoutParams.topMargin = topMargin;
                marginLayoutParams.rightMargin = rightMargin;
                marginLayoutParams.bottomMargin = bottomMargin;
                binding.expandText.setLayoutParams(marginLayoutParams);
            }
        } else {
            binding.expandText.setBackgroundColor(Color.WHITE);
            binding.actionText.setBackgroundColor(Color.WHITE);

            int endPadding = ConvertUtils.dp2px(3.0F);
            if (optLayoutMode == 2) {
                binding.expandText.setPadding(endPadding, 0, endPadding, 0);
            } else if (optLayoutMode == 3) {
                binding.expandText.setPadding(endPadding, 0, 0, 0);
            }
        }
        // Only the expand drawable is set here, matching the initial collapsed state; onClick
        // swaps drawables afterwards.
        if (expandDrawable != null) {
            binding.expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
        }
    }

    /**
     * Posted from onMeasure so it runs after layout, when both heights reflect the collapsed
     * state. Example: view 300, text 260 gives 40.
     */
    public final void updateExtraHeight() {
        extraHeight = getHeight() - binding.contentText.getHeight();
    }

    /**
     * The top of the line at index lineCount is the bottom of the last line, so adding vertical
     * compound padding gives the full text height. It needs a non-null layout, which the preceding
     * super.onMeasure provides.
     */
    public static int measureTextHeight(TextView textView) {
        final Layout layout = textView.getLayout();
        int textHeight = layout.getLineTop(textView.getLineCount());
        return textHeight + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    @Override
    public void onClick(View view) {
        // A hidden toggle means the text fits or the toggle was dismissed; clicks on the spacer
        // are then ignored too.
        if (binding.expandText.getVisibility() != VISIBLE) {
            return;
        }
        // Records that the user has toggled once. onMeasure then stops re-showing the toggle
        // unless alwaysShowOpt is set, and setText resets the fixed height.
        binding.expandText.setTag(R.id.expand_text_shown, true);

        // With alwaysShowOpt false, expanding removes the toggle and its extras, so the text stays
        // expanded.
        if (!alwaysShowOpt && collapsed) {
            binding.expandText.setVisibility(GONE);
            if (optLayoutMode == 2 && hideExtrasOnCollapse) {
                binding.collapseView.setVisibility(GONE);
                binding.expandView.setVisibility(GONE);
                binding.spacer.setVisibility(GONE);
            }
            if (optLayoutMode == 4) {
                binding.actionText.setVisibility(GONE);
            }
        }
        collapsed = !collapsed;
        binding.expandText.setText(collapsed ? expandText : collapseText);

        if (expandStates != null) {
            expandStates.put(position, collapsed);
        }

        if (collapsed) {
            binding.expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null);
        } else {
            binding.expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseDrawable, null);
        }

        animating = true;

        // Collapse returns to the recorded collapsedHeight. Expand grows the view by the gap
        // between full and current text height. Example: view 300, text 260, expandedHeight 500
        // gives 300 + 500 - 260 = 540.
        Animation animation;
        if (collapsed) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(), getHeight() + expandedHeight - binding.contentText.getHeight());
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation and resetting animating re-enables touches; the view
                // keeps the last height the animation wrote into its layout params.
                clearAnimation();
                setAnimating(JobExpandableTextView.this, false);
                getExpandListener(JobExpandableTextView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animation.setFillAfter(true);
        // Cancels any running animation before starting the new one from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initClickListeners();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true while animating takes touches away from children, so the toggle cannot be
        // clicked mid-animation.
        return animating; // Ignore all touch events until animation stops
    }

    /**
     * Each frame interpolates the height linearly, caps the text at that height minus extraHeight,
     * and writes the height into the target's layout params. Example: 300 to 540 at 0.5 gives 420,
     * and with extraHeight 40 the text max height is 380.
     */
    public class ExpandAnimation extends Animation {
        public final int fromHeight;
        public final int toHeight;

        public final View target;

        public ExpandAnimation(View target, int fromHeight, int toHeight) {
            this.target = target;
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;

            setDuration(getAnimationDuration(JobExpandableTextView.this));
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            int height = (int) (fromHeight +
                    (toHeight - fromHeight) * interpolatedTime);
            getBinding(JobExpandableTextView.this).contentText.setMaxHeight(height - getExtraHeight(JobExpandableTextView.this));

            Float.compare(getShrinkRatio(JobExpandableTextView.this), 1f);

            // Setting the height directly fixes it at a pixel value after the animation, which is
            // why setText restores wrap_content.
            target.getLayoutParams().height = height;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Tells the framework that the view's size changes each frame, so layout is redone.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public interface OnExpandStateChangeListener {
    }

    /**
     * These static accessors let the inner animation and the listener reach instance state.
     */
    public static float getShrinkRatio(JobExpandableTextView expandableTextView) {
        return expandableTextView.shrinkRatio;
    }

    public static int getExtraHeight(JobExpandableTextView expandableTextView) {
        return expandableTextView.extraHeight;
    }

    public static ViewExpandableTextViewBinding getBinding(JobExpandableTextView expandableTextView) {
        return expandableTextView.binding;
    }

    public static OnExpandStateChangeListener getExpandListener(JobExpandableTextView expandableTextView) {
        return null;
    }

    public static int getAnimationDuration(JobExpandableTextView expandableTextView) {
        return expandableTextView.animationDuration;
    }

    public static void setAnimating(JobExpandableTextView expandableTextView, boolean animating) {
        expandableTextView.animating = animating;
    }

    /**
     * Set by setText and cleared by the next onMeasure that runs while the view is not GONE.
     */
    public boolean pendingRemeasure;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without new text the last pass's toggle visibility, max lines and recorded heights are
        // kept.
        if (!pendingRemeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        pendingRemeasure = false;
        // First pass: hide the toggle and extras and lift the line limit, so the line count
        // reflects the full text.
        binding.expandText.setVisibility(GONE);
        if (optLayoutMode == 2 && hideExtrasOnCollapse) {
            binding.collapseView.setVisibility(GONE);
            binding.expandView.setVisibility(GONE);
            binding.spacer.setVisibility(View.GONE);
        }
        binding.actionText.setVisibility(GONE);
        binding.contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // When the text fits, the toggle stays hidden and the full text shows. Example: with limit
        // 8 and 12 lines, expandedHeight is the 12-line height and the text is clamped to 8 lines
        // while collapsed.
        if (binding.contentText.getLineCount() > collapsedMaxLines) {
            expandedHeight = measureTextHeight(binding.contentText);
            if (collapsed) {
                binding.contentText.setMaxLines(collapsedMaxLines);
                // Mode 4 positions the toggle from the clamped layout, so this must follow
                // setMaxLines.
                if (optLayoutMode == 4) {
                    applyAutoMargin();
                }
            }
            Boolean expandTextShown = (Boolean) binding.expandText.getTag(R.id.expand_text_shown);
            // A null tag means the toggle was never clicked.
            if (alwaysShowOpt || expandTextShown == null) {
                binding.expandText.setVisibility(VISIBLE);
                if (optLayoutMode == 2 && hideExtrasOnCollapse) {
                    binding.collapseView.setVisibility(View.VISIBLE);
                    binding.expandView.setVisibility(View.VISIBLE);
                    binding.spacer.setVisibility(View.VISIBLE);
                }
                if (optLayoutMode == 4) {
                    binding.actionText.setVisibility(VISIBLE);
                }
            }
            // Second pass measures with the toggle shown and lines clamped, so the measured height
            // is the collapsed height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (collapsed) {
                binding.contentText.post(this::updateExtraHeight);
                collapsedHeight = getMeasuredHeight();
            }
        }
    }

    /**
     * A result of -1 means no text layout was available, and the existing margin is kept.
     */
    public final void applyAutoMargin() {
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) binding.expandText.getLayoutParams();
        int autoMarginStart = getAutoMarginStart();
        if (autoMarginStart <= -1) {
            return;
        }
        layoutParams.setMarginStart(autoMarginStart);
        binding.expandText.setLayoutParams(layoutParams);
    }
}
