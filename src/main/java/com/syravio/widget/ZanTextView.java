package com.syravio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Like counter of a post. A tap reports onClick; a long press reports onToggle(true) and its
 * release onToggle(false), for the continuous like effect.
 */
public class ZanTextView extends AppCompatTextView {

    public interface ZanClickListener {
        void onClick(android.view.View v);

        void onToggle(android.view.View v, boolean isCheck);
    }

    public ZanClickListener clickListener;
    public boolean pressing = false;

    public ZanTextView(Context context) {
        super(context);
    }

    public ZanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickListener(ZanClickListener listener) {
        this.clickListener = listener;
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        setOnLongClickListener(v -> {
            pressing = true;
            if (clickListener != null) {
                clickListener.onToggle(v, true);
            }
            return true;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (pressing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            pressing = false;
            if (clickListener != null) {
                clickListener.onToggle(this, false);
            }
        }
        return super.onTouchEvent(event);
    }
}
