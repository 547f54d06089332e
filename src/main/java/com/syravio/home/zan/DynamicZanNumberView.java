/*
 * Inflates a layout holding a count label and an icon into itself. showAt then places the view 200
 * pixels left of and above a rectangle's top-left corner and writes the count.
 */
package com.syravio.home.zan;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syravio.R;

/**
 * 点赞的数字
 */

public class DynamicZanNumberView extends LinearLayout {
    public TextView numberText;
    public ImageView iconView;

    public DynamicZanNumberView(Context context) {
        super(context);
        initView(context);
    }

    public DynamicZanNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DynamicZanNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_dynamic_zan_number, this, true);
        // Both lookups search the inflated children, and the null check in showAt covers a missing
        // text view.
        numberText = findViewById(R.id.text2);
        iconView = findViewById(R.id.image);
    }

    /**
     * With a null rectangle the view keeps its current position, but the count is still written.
     */
    public void showAt(Rect startPoint,int number) {
        // 设置位置
        if (startPoint != null) {
            // setX and setY place the view relative to its parent, so left 500 and top 300 put it
            // at x 300 and y 100.
            setX(startPoint.left - 200);
            setY(startPoint.top - 200);
        }
        // 设置数量
        if (numberText != null) {
            String numberStr = "" + number;
            numberText.setText(numberStr);
        }
    }

}
