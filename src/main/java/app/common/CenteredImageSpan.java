package app.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Midline of the text is baseline y plus half of (ascent + descent), minus half the
        // drawable height. For example, y=100, ascent=-40, descent=10 and a 20px drawable give
        // (200-30)/2 - 10 = 75.
        int drawableHeight = ((((y + y) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2);
        // Save and restore keep the translation from leaking into later drawing.
        canvas.save();
        canvas.translate(x, drawableHeight);
        drawable.draw(canvas);
        canvas.restore();
    }
}
