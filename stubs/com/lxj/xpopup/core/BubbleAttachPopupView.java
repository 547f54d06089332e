// Stand-in for XPopup's com.lxj.xpopup.core.BubbleAttachPopupView (XPopup is not served by the registry): an
// attached popup drawn in a bubble (rounded card with a shadow and an arrow pointing at atView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class BubbleAttachPopupView extends AttachPopupView {
    protected int bubbleBgColor = Color.WHITE, bubbleShadowColor = Color.parseColor("#55000000"), bubbleShadowSize;
    private final int arrowSize, radius;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        arrowSize = XPopupUtils.dp2px(context, 8);
        radius = XPopupUtils.dp2px(context, 6);
        bubbleShadowSize = XPopupUtils.dp2px(context, 2);
        attachPopupContainer.setBackground(new Bubble());
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        int pad = bubbleShadowSize;
        attachPopupContainer.setPadding(pad, pad + arrowSize, pad, pad + arrowSize);
    }

    private class Bubble extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            paint.setColor(bubbleBgColor);
            paint.setShadowLayer(bubbleShadowSize, 0, 0, bubbleShadowColor);
            int s = bubbleShadowSize;
            RectF card = new RectF(getBounds().left + s, getBounds().top + s + arrowSize, getBounds().right - s, getBounds().bottom - s - arrowSize);
            Path path = new Path();
            path.addRoundRect(card, radius, radius, Path.Direction.CW);
            float x = Math.max(card.left + radius + arrowSize, Math.min(atCenterX, card.right - radius - arrowSize));
            float base = isShowUp ? card.bottom : card.top, tip = isShowUp ? card.bottom + arrowSize : card.top - arrowSize;
            path.moveTo(x - arrowSize, base);
            path.lineTo(x, tip);
            path.lineTo(x + arrowSize, base);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
