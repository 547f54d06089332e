/*
 * Draws a gauge whose 170° arc across the top half of the view fills in proportion to value over
 * maxValue. The formatted value and an optional unit are drawn centred on the arc's center.
 * Construction reads the XML attributes, builds the paints from them, then animates from fraction
 * 0 to the initial value. setValue turns a value into a fraction and starts a ValueAnimator. Each
 * of its frames writes fraction, recomputes value and invalidates. onSizeChanged derives the
 * radius, center, arc bounds, text baselines and sweep gradient from the view size, and onDraw
 * uses all of these.
 */
package com.syravio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.syravio.R;

public class ArcProgress extends View {
    /**
     * Passed as getDimension defaults in readAttributes, so when the attribute is absent the
     * stroke is 15 raw pixels, not scaled by screen density; the text size defaults below work the
     * same way.
     */
    static final float DEFAULT_PROGRESS_STROKE_WIDTH = 15;

    static final float DEFAULT_PROGRESS_BG_STROKE_WIDTH = 15;

    static final int DEFAULT_PROGRESS_BG_COLOR = Color.WHITE;
    /**
     * 默认的值的文字大小
     */
    static final float DEFAULT_VALUE_SIZE = 15;
    /**
     * 默认的单位的文字大小
     */
    static final float DEFAULT_UNIT_SIZE = 30;
    /**
     * 默认的文字颜色
     */
    static final int DEFAULT_VALUE_COLOR = Color.BLACK;
    /**
     * 默认的单位的文字颜色
     */
    static final int DEFAULT_UNIT_COLOR = Color.BLACK;
    /**
     * the arc bounds
     */
    public RectF arcBounds;
    /**
     * the center of the arc
     */
    public Point center;
    /**
     * progress color gradient, used to specified the color of the fill area
     */
    public SweepGradient gradient;
    /**
     * progress color's gradient colors
     */
    public int[] gradientColors = {
            Color.GREEN,
            Color.YELLOW,
            Color.YELLOW
    };
    /**
     * the paint used to paint the value/progress text
     */
    public TextPaint valuePaint;
    /**
     * Paints the unit text; like valuePaint it is left-aligned, so drawValue can place the unit by
     * the x where it starts.
     */
    public TextPaint unitPaint;
    /**
     * used to paint the progress
     */
    public Paint progressPaint;
    /**
     * the progress background paint, used to paint the background line
     */
    public Paint backgroundPaint;
    /**
     * the current value
     */
    public float value;
    /**
     * the current fraction
     */
    public float fraction;
    /**
     * the max value
     */
    public float maxValue;

    /**
     * Null when the attribute is absent, in which case drawValue measures the unit as 0 wide and
     * centres the value alone.
     */
    public CharSequence unit;
    /**
     * progress's stroke width,default is {@link #DEFAULT_PROGRESS_STROKE_WIDTH}
     */
    public float progressStrokeWidth;
    /**
     * progress background's stroke width,default is {@link #DEFAULT_PROGRESS_BG_STROKE_WIDTH}
     */
    public float backgroundStrokeWidth;
    /**
     * progress default background color,default is{@link #DEFAULT_PROGRESS_BG_COLOR}
     */
    public int backgroundColor;
    /**
     * progress's default text's color ,should change it when you changed the root color,
     * default is {@link #DEFAULT_VALUE_COLOR}
     */
    public int valueColor;
    /**
     * default text's color,,should change it when you changed the root color,
     * default is {@link #DEFAULT_UNIT_COLOR}
     */
    public int unitColor;
    /**
     * default text's size,,should change it when you changed the root size,,
     * default is {@link #DEFAULT_VALUE_SIZE}*
     */
    public float valueTextSize;
    public float unitTextSize;
    /**
     * the default size
     */
    public int defaultSize;
    /**
     * if we need anti alias
     */
    public boolean antiAlias;
    /**
     * the animation time when the value changed
     */
    public long animTime;
    /**
     * Replaced by a new instance on every animateValue call; the one made in init exists so the
     * first cancel() has a target.
     */
    public ValueAnimator animator;
    /**
     * the precision of the value
     */
    public int precision;
    /**
     * the format of the value text
     */
    public String format;

    /*
     * the text baseline
     */
    public float valueBaseline;

    /**
     * Set in onSizeChanged half the value text's height above valueBaseline, so the unit sits
     * raised beside the value.
     */
    public float unitBaseline;

    // the radius of the arc
    public float radius;
    //use Context to read xml attribute and load resources
    public Context context;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Has the same (int, int) signature as View.resolveSize, so inside this class it hides that
     * method and takes the spec first and the fallback second. EXACTLY returns the parent's size,
     * AT_MOST caps the fallback (fallback 394, limit 300 gives 300), and UNSPECIFIED or any other
     * mode returns the fallback.
     */
    public static int resolveSize(int measureSpec, int defaultSize) {

        int specMode = MeasureSpec.getMode(measureSpec);

        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {

            case MeasureSpec.EXACTLY:

                return specSize;

            case MeasureSpec.AT_MOST:

                return Math.min(defaultSize, specSize);

            case MeasureSpec.UNSPECIFIED:
            default:

                return defaultSize;
        }
    }

    public static int dpToPx(Context context, float dp) {

        float scale = context.getResources().getDisplayMetrics().density;

        // Rounds half away from zero: 150 dp at density 2.625 is 393.75, plus 0.5 gives 394.25,
        // truncated to 394.
        return (int) (dp >= 0 ? (dp * scale + 0.5f) : (dp * scale - 0.5f));
    }

    public static String buildFormatPattern(int precision) {
        // Precision 2 gives the pattern %.2f, which drawValue hands to String.format.
        return "%." + precision + "f";
    }

    public static float getTextHeight(Paint paint) {

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Ascent is negative, so this is the height above the baseline minus the part below it:
        // ascent -40 and descent 10 give 30.
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
    }

    public final void drawArcs(Canvas canvas) {

        canvas.save();

        // A full gauge is a 170° sweep; fraction 0.5 gives 85°.
        float sweepAngle = 170 * fraction;

        // Canvas angles run clockwise from 3 o'clock, so rotating by 185° puts angle 0 just above
        // 9 o'clock and angle 170 just above 3 o'clock, leaving 5° at each end of the upper half.
        // The sweep gradient turns with the canvas, so its first color starts where the arc
        // starts.
        canvas.rotate(185, center.x, center.y);

        // The background covers only the unfilled rest: with sweep 85 it runs from 85° to 170° in
        // rotated angles, so the two arcs meet instead of overlapping.
        canvas.drawArc(arcBounds, sweepAngle, 170 - sweepAngle, false, backgroundPaint);

        canvas.drawArc(arcBounds, 0, sweepAngle, false, progressPaint);

        canvas.restore();
    }

    public final void drawValue(Canvas canvas) {
        // value is recomputed from fraction on every animation frame, so during an animation this
        // shows intermediate numbers.
        String valueText = String.format(format, value);

        float textWidth = valuePaint.measureText(valueText),
                unitWidth = unit != null ? unitPaint.measureText(getUnit().toString()) : 0;

        // Centres value and unit as one run: value width 60 and unit width 40 at center x 200
        // start the value at 150 and the unit at 210.
        float left = center.x - (textWidth + unitWidth) / 2;

        canvas.drawText(valueText, left, valueBaseline, valuePaint);

        if (unit != null) {

            canvas.drawText(unit.toString(), left + textWidth, unitBaseline, unitPaint);
        }
    }

    public final float getHalfTextHeight(Paint paint) {

        return getTextHeight(paint) / 2;
    }


    public long getAnimTime() {
        return animTime;
    }


    public int[] getGradientColors() {
        return gradientColors;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getPrecision() {
        return precision;
    }

    public CharSequence getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;

        // This size is the fallback resolveSize uses when the parent does not give an exact size.
        defaultSize = dpToPx(context, 150);

        animator = new ValueAnimator();

        arcBounds = new RectF();

        center = new Point();

        readAttributes(attrs);

        // Paints are built after readAttributes because they use its colors, sizes and antiAlias
        // flag. The setValue call that follows needs maxValue and animTime from it, and it
        // animates from fraction 0, the field's default.
        initPaints();
        // the init value,important
        setValue(value);
    }


    public final void readAttributes(AttributeSet attrs) {
        //obtain attributes and set value
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);


        antiAlias = typedArray.getBoolean(R.styleable.ArcProgress_arc_antialias, true);

        value = typedArray.getFloat(R.styleable.ArcProgress_arc_value, 50);

        maxValue = typedArray.getFloat(R.styleable.ArcProgress_arc_max, 100);

        precision = typedArray.getInt(R.styleable.ArcProgress_arc_precision, 0);

        // Rebuilt here and in setPrecision, so drawValue always formats with the current
        // precision.
        format = buildFormatPattern(precision);

        valueColor = typedArray.getColor(R.styleable.ArcProgress_arc_value_color, DEFAULT_VALUE_COLOR);

        valueTextSize = typedArray.getDimension(R.styleable.ArcProgress_arc_value_size, DEFAULT_VALUE_SIZE);

        unit = typedArray.getString(R.styleable.ArcProgress_arc_unit);

        unitColor = typedArray.getColor(R.styleable.ArcProgress_arc_unit_color, DEFAULT_UNIT_COLOR);

        unitTextSize = typedArray.getDimension(R.styleable.ArcProgress_arc_unit_size, DEFAULT_UNIT_SIZE);

        progressStrokeWidth = typedArray.getDimension(R.styleable.ArcProgress_arc_arc_width, DEFAULT_PROGRESS_STROKE_WIDTH);

        backgroundColor = typedArray.getColor(R.styleable.ArcProgress_arc_bg_color, DEFAULT_PROGRESS_BG_COLOR);

        backgroundStrokeWidth = typedArray.getDimension(R.styleable.ArcProgress_arc_bg_width, DEFAULT_PROGRESS_BG_STROKE_WIDTH);

        animTime = typedArray.getInt(R.styleable.ArcProgress_arc_anim_duration, 1000);

        // 0 means the attribute is absent, and the default green, yellow, yellow colors stay.
        int id = typedArray.getResourceId(R.styleable.ArcProgress_arc_arc_colors, 0);

        //if use gradient color
        if (id != 0) {

            try {

                // A resource that is not an integer array throws NotFoundException, and the catch
                // then reads the same id as one color; an empty array takes the same fallback.
                // Every branch leaves at least two colors, as SweepGradient needs two or more, and
                // a single color is doubled to give a solid fill.
                int[] colors = getResources().getIntArray(id);

                if (colors.length == 0) {

                    int gradientColor = getResources().getColor(id);

                    gradientColors = new int[]{gradientColor, gradientColor};

                } else if (colors.length == 1) {

                    gradientColors = new int[]{colors[0], colors[0]};

                } else {

                    gradientColors = colors;
                }

            } catch (Resources.NotFoundException e) {

                int gradientColor = getResources().getColor(id);

                gradientColors = new int[]{gradientColor, gradientColor};
            }
        }

        // Recycled only after every attribute has been read, since the array may not be used
        // afterwards.
        typedArray.recycle();

    }

    public final void initPaints() {
        valuePaint = new TextPaint();

        valuePaint.setAntiAlias(antiAlias);

        valuePaint.setTextSize(valueTextSize);

        valuePaint.setColor(valueColor);

        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        valuePaint.setTextAlign(Paint.Align.LEFT);

        unitPaint = new TextPaint();

        unitPaint.setAntiAlias(antiAlias);

        unitPaint.setTextSize(unitTextSize);

        unitPaint.setColor(unitColor);

        unitPaint.setTypeface(Typeface.DEFAULT_BOLD);

        unitPaint.setTextAlign(Paint.Align.LEFT);

        progressPaint = new Paint();

        progressPaint.setAntiAlias(antiAlias);

        progressPaint.setStyle(Paint.Style.STROKE);

        // No color is set on the progress paint; updateShader gives it the gradient once
        // onSizeChanged knows the center.
        progressPaint.setStrokeWidth(progressStrokeWidth);

        // Round caps reach half a stroke width past each arc end, which the 5° margins left by the
        // rotation help keep inside the view.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();

        backgroundPaint.setAntiAlias(antiAlias);

        backgroundPaint.setColor(backgroundColor);

        backgroundPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);

        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    public final void updateValue(ValueAnimator animation) {

        // An ofFloat animator yields a Float. The shown value is maxValue times fraction, so with
        // maxValue 100 a fraction of 0.42 shows 42 at precision 0.
        fraction = (float) animation.getAnimatedValue();

        value = maxValue * fraction;

        invalidate();
    }

    public final void animateValue(float start, float end, long time) {

        // Cancelling first keeps the old animator's updates from racing the new one, which starts
        // from whatever fraction the caller passes.
        animator.cancel();

        animator = ValueAnimator.ofFloat(start, end);

        animator.setDuration(time);

        animator.addUpdateListener(valueAnimator -> updateValue(valueAnimator));

        animator.start();
    }

    public final void updateShader() {

        // With null positions the colors spread evenly over 360°, so the 170° arc uses only about
        // the first 47% of the gradient: green to almost yellow with the default colors.
        gradient = new SweepGradient(center.x, center.y, gradientColors, null);

        progressPaint.setShader(gradient);
    }


    @Override
    public void onDetachedFromWindow() {
        // end() jumps to the final fraction and delivers that last update, so value lands on its
        // target instead of stopping mid-way.
        animator.end();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Text is drawn first, so an arc that overlaps it paints over the text.
        drawValue(canvas);

        drawArcs(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions share one fallback, so with both specs unspecified the view is square.
        setMeasuredDimension(resolveSize(widthMeasureSpec, defaultSize),
                             resolveSize(heightMeasureSpec, defaultSize));

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        /*
         * the arc stroke width is taken into account when calculating the radius,
         * so that the arc is displayed fully.
         */
        float maxStrokeWidth = Math.max(progressStrokeWidth, backgroundStrokeWidth);

        // the horizontal width that the arc must use to display all area
        int horizontal = w - getPaddingLeft() - getPaddingRight() - (int) maxStrokeWidth * 2;

        // the vertical height (doubled, only the upper half is drawn) that the arc must use to display all area
        int vertical = (h - getPaddingTop() - getPaddingBottom()) * 2 - (int) maxStrokeWidth * 2;

        // The stroke width is cast to int before doubling, and the int division truncates before
        // the float assignment. The height budget is doubled because only the top half of the
        // circle is shown. For a 400×200 view with no padding and stroke 15, horizontal and
        // vertical are both 370, giving radius 185.
        radius = Math.min(horizontal, vertical) / 2;

        center.x = (int) (getPaddingLeft() + maxStrokeWidth + radius);

        // The center sits a full radius below the top, so the upper half fills the height: 15 +
        // 185 = 200 in the example, the bottom edge of the view.
        center.y = (int) (getPaddingTop() + maxStrokeWidth + radius);

        // Bounds lie half a stroke outside the radius, so the stroke's outer edge meets the
        // padding: 200 - 185 - 7.5 = 7.5 on the left, and the 15 px stroke reaches 0.
        arcBounds.left = center.x - radius - maxStrokeWidth / 2;

        arcBounds.top = center.y - radius - maxStrokeWidth / 2;

        arcBounds.right = center.x + radius + maxStrokeWidth / 2;

        arcBounds.bottom = center.y + radius + maxStrokeWidth / 2;

        final Paint.FontMetrics fontMetrics = valuePaint.getFontMetrics();

        // Taking off half the descent lifts the value text slightly above the arc's center line.
        valueBaseline = center.y - fontMetrics.descent / 2;

        unitBaseline = valueBaseline - getHalfTextHeight(valuePaint);

        // Rebuilt here because the gradient is centred on center, which only now has its real
        // position.
        updateShader();

    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }


    public void setGradientColors(int[] colors) {
        // The shader is rebuilt at once, so the array needs at least two colors; before the first
        // layout it is centred at (0, 0) until onSizeChanged rebuilds it.
        this.gradientColors = colors;
        updateShader();
    }

    public void setMaxValue(float maxValue) {
        // Nothing is redrawn or animated here; the next animation frame or setValue call uses the
        // new maximum.
        this.maxValue = maxValue;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        format = buildFormatPattern(precision);
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }


    public void setValue(float value) {

        // Values above maxValue are clamped, and nothing bounds them below. The animation starts
        // from the current fraction: with maxValue 100, a call with 150 moves towards 1.0, and a
        // later call with 25 animates from 1.0 down to 0.25.
        if (value > maxValue) {
            value = maxValue;
        }
        //calculate the fraction
        float fraction = value / maxValue;

        //animate it
        animateValue(this.fraction, fraction, animTime);
    }
}
