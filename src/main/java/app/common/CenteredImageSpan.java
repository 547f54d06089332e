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
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Midline of the text is baseline i4 plus half of (ascent + descent), minus half the
        // drawable height. For example, i4=100, ascent=-40, descent=10 and a 20px drawable give
        // (200-30)/2 - 10 = 75.
        int drawableHeight = ((((i4 + i4) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2);
        // Save and restore keep the translation from leaking into later drawing.
        canvas.save();
        canvas.translate(f, drawableHeight);
        drawable.draw(canvas);
        canvas.restore();
    }
}
