// Stand-in for XPopup's com.lxj.xpopup.photoview.PhotoView (XPopup is not served by the registry): an image view
// that zooms by pinch and double tap and pans by drag while zoomable; the zoom is the "supp" matrix applied on
// top of the view's scale type.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix suppMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;
    private ScaleType baseScaleType;
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                suppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (suppMatrix.isIdentity()) return false;
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (suppMatrix.isIdentity()) suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                else suppMatrix.reset();
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) setSuppMatrix(new Matrix());
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    public void setSuppMatrix(Matrix matrix) {
        suppMatrix.set(matrix);
        applyMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) baseScaleType = scaleType;
        super.setScaleType(scaleType);
    }

    /** Shows the image as its scale type places it, times the supp matrix. */
    private void applyMatrix() {
        if (baseScaleType == null) baseScaleType = getScaleType();
        if (suppMatrix.isIdentity() || getDrawable() == null) {
            super.setScaleType(baseScaleType);
        } else {
            Matrix base = new Matrix();
            RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            base.setRectToRect(src, dst, baseScaleType == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
            base.postConcat(suppMatrix);
            super.setScaleType(ScaleType.MATRIX);
            setImageMatrix(base);
        }
        if (matrixChangeListener != null && getDrawable() != null) {
            RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
            matrixChangeListener.onMatrixChanged(rect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
