/*
 * Draws a bitmap under the tabs of a MagicIndicator navigator and slides its bounds between the
 * current and next tab as the pager scrolls. onPositionDataProvided supplies the tab geometry.
 * onPageScrolled interpolates the left and right edges between the two tabs and invalidates, and
 * onDraw scales the bitmap into the resulting bounds. The bitmap's size sets the bounds size;
 * offsets shift the bounds and a tint recolours the paint.
 */
package com.syravio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import com.syravio.R;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class BitmapPagerIndicator extends View implements IPagerIndicator {
    /**
     * MODE_MATCH_EDGE centres the bitmap on the whole tab width; MODE_EXACTLY places it from the
     * tab's content width, as traced in onPageScrolled.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 1;
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Only its anti-alias flag and the color filter from setTintColor affect drawBitmap here.
     */
    public Paint paint;
    public RectF bounds = new RectF();

    //Basic bitmap
    public Bitmap bitmap;
    /**
     * These sizes set the bounds, and drawBitmap scales the bitmap to fit them, so setBitmapWidth
     * or setBitmapHeight stretch it rather than crop it.
     */
    public float bitmapWidth;
    public float bitmapHeight;

    // Tinted for bitmap color
    public Integer tintColor = null;

    // Relative position change x axis
    public float xOffset;

    // Relative position change y axis, 0 represents the bottom of the view
    public float yOffset;
    // The alignment of the indicator and it's titles, MODE_MATCH_EDGE or MODE_EXACTLY.
    public int align = MODE_MATCH_EDGE;
    // for data list
    public List<PositionData> items;

    public BitmapPagerIndicator(Context context) {
        super(context);
        init();
    }

    @Override
    public void onPositionDataProvided(List<PositionData> items) {
        // Kept by reference; onPageScrolled does nothing until this holds at least one entry.
        this.items = items;
    }

    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_indicator_bitmap);
        // The decoded size becomes the default bounds size.
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
    }

    public int getAlign() {
        return align;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getBitmapHeight() {
        return bitmapHeight;
    }

    public float getBitmapWidth() {
        return bitmapWidth;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public Paint getPaint() {
        return paint;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public Integer getTintColor() {
        return tintColor;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null source rect draws the whole bitmap scaled into bounds. Bounds stay empty until
        // the first onPageScrolled, so nothing shows before then.
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        // no collection
        if (items == null || items.isEmpty()) {
            return;
        }

        PositionData current = FragmentContainerHelper.getImitativePositionData(items, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(items, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (align == MODE_MATCH_EDGE) {
            // Tab left 100, width 80 and bitmap width 20 give leftX 130 and rightX 150, centred on
            // the tab.
            leftX = current.left + (current.width() - bitmapWidth) / 2;
            nextLeftX = next.left + (next.width() - bitmapWidth) / 2;
            rightX = current.left + (current.width() + bitmapWidth) / 2;
            nextRightX = next.left + (next.width() + bitmapWidth) / 2;
        } else {// MODE_EXACTLY
            // currentWidth is the tab's width outside its content, not its full width. Width 80
            // and content 60 give 20, so leftX is 100 + 20 + (60 - 20) / 2 = 140 and rightX is
            // 160.
            float currentWidth = current.width() - current.contentWidth();
            float nextWidth = next.width() - next.contentWidth();
            leftX = current.left + currentWidth + (current.contentWidth() - bitmapWidth) / 2;
            nextLeftX = next.left + nextWidth + (next.contentWidth() - bitmapWidth) / 2;
            rightX = current.left + currentWidth + (current.contentWidth() + bitmapWidth) / 2;
            nextRightX = next.left + nextWidth + (next.contentWidth() + bitmapWidth) / 2;
        }

        // Rhythm of change
        bounds.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset) + xOffset;
        // The edges use separate interpolators, so differing curves stretch the bitmap during a
        // swipe. With linear ones at positionOffset 0.5, leftX 130 and nextLeftX 230 give a left
        // edge of 180 before xOffset.
        bounds.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset) + xOffset;
        // The bitmap hangs from the bottom edge, and yOffset raises it by that many pixels.
        bounds.top = (getHeight() - bitmapHeight) - yOffset;
        bounds.bottom = getHeight() - yOffset;

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    public void setAlign(int align) {
        // Only the two mode constants pass; any other value throws and leaves align unchanged.
        if (align != MODE_MATCH_EDGE && align != MODE_EXACTLY) {
            throw new IllegalArgumentException("align " + align + " not supported.");
        }
        this.align = align;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Resets the size to the new bitmap's, replacing earlier setBitmapWidth or setBitmapHeight
        // values.
        this.bitmapHeight = bitmap.getHeight();
        this.bitmapWidth = bitmap.getWidth();
    }

    public void setBitmapHeight(float height) {
        this.bitmapHeight = height;
    }

    public void setBitmapWidth(float width) {
        this.bitmapWidth = width;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // Null falls back to linear, so onPageScrolled never calls through null;
        // setStartInterpolator does the same.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
        if (tintColor != null) {
            // SRC_IN keeps the bitmap's alpha and replaces its colors with the tint, so the shape
            // shows in one solid color; null removes the filter.
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            paint.setColorFilter(porterDuffColorFilter);
        } else {
            paint.setColorFilter(null);
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

}
