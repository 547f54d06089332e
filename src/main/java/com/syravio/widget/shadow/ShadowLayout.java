package com.syravio.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * FrameLayout that draws a soft shadow under a white rounded card inside its padding.
 */
public class ShadowLayout extends FrameLayout {
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF card = new RectF();
    public float cornerRadius = ConvertUtils.dp2px(8);

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(1), 0x1A000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        card.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, shadowPaint);
        super.onDraw(canvas);
    }
}
