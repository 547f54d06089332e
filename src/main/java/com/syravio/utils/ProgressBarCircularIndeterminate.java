/*
 * Draws an indeterminate spinner as a coloured arc that grows, shrinks and turns. onDraw calls
 * drawRing and then invalidate, so each frame schedules the next one. drawRing advances the angle
 * state and paints into an offscreen bitmap. The arc colour lives in the color field;
 * setBackgroundColor fills it while keeping the real view background transparent, and
 * setAttributes picks it from the layout's android:background at construction.
 */
package com.syravio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

public class ProgressBarCircularIndeterminate extends ProgressbarView {
    public int color = Color.rgb(235, 37, 46);

    public float offset = 0;
    public float progress = 0;

    public int frame = 0;
    public boolean paused = false;

    public int sweepAngle = 1;
    public int startAngle = 0;
    public float rotation = 0;
    public int baseAngle = 0;

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 3, 3dp gives 9.5 and
     * so 9 px.
     */
    public final int dpToPx(float dp){ return (int)(dp * this.getResources().getDisplayMetrics().density + 0.5f); }

    public final void drawRing(Canvas canvas) {

        // Worked cycle: sweep grows 1, 7 and so on until it reaches 295 on the 49th frame, where
        // it also starts shrinking. From then startAngle is past baseAngle, so each frame moves
        // the start 6° forward and cuts the sweep by 6°. After 49 shrink steps startAngle is 294
        // and sweep is back to 1, which trips the reset below.
        if (startAngle == baseAngle) sweepAngle += 6;
        if (sweepAngle >= 290 || startAngle > baseAngle) {
            startAngle += 6;
            sweepAngle -= 6;
        }

        if (startAngle > baseAngle + 290) {
            // Makes the current start the new base, so the next cycle begins where the last arc
            // ended, with sweep reset to 1.
            startAngle = baseAngle = startAngle;
            sweepAngle = 1;
        }

        // The whole drawing turns a further 4° per frame about the view's centre, on top of the
        // arc's own movement.
        rotation += 4;

        canvas.rotate(rotation, this.getWidth()/2, this.getHeight()/2);
        // Drawing goes to a fresh bitmap so the CLEAR circle below erases only the wedge, not what
        // is already on the view's canvas; a new bitmap is allocated every frame.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);

        // Draw a big circle, then a smaller transparent circle
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        RectF ringRect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // useCenter is true, so this is a filled pie wedge; the clear circle then hollows it to a
        // band about 3dp wide at the edge.
        tempCanvas.drawArc(ringRect, startAngle, sweepAngle, true, paint);

        Paint clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(this.getResources().getColor(android.R.color.transparent));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        tempCanvas.drawCircle(
                this.getWidth()/2,
                this.getHeight()/2,
                this.getWidth()/2 - dpToPx(3),
                clearPaint);

        Paint translucentPaint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, translucentPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
        invalidate();
    }

    public void setAttributes(AttributeSet attrs){

        // With no attributes the default red is used. Otherwise android:background is tried first
        // as a resource reference and then as a raw integer, with -1 meaning absent in both reads,
        // before falling back to the same red.
        this.setMinimumHeight(dpToPx(20));
        this.setMinimumWidth(dpToPx(20));

        if (attrs == null) {
            this.setBackgroundColor(Color.rgb(235, 37, 46));
            return;
        }

        // Try the background as a resource
        int background = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (background != -1) {
            this.setBackgroundColor(this.getResources().getColor(background));
            return;
        }
        // Try the background as an integer
        int backgroundColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (backgroundColor != -1) {
            this.setBackgroundColor(backgroundColor);
            return;
        }

        // Set the default color
        this.setBackgroundColor(Color.rgb(235, 37, 46));

    }


    @Override
    public void setBackgroundColor(int color) {
        // The view's own background is made transparent, and the requested colour becomes only the
        // arc colour. While enabled, the previous arc colour is kept in enabledColor, which
        // ProgressbarView.setEnabled passes back in on re-enable.
        super.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
        if(isEnabled()){ this.enabledColor = this.color; }
        this.color = color;
    }

}
