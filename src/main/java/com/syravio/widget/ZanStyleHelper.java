package com.syravio.widget;

import android.content.res.TypedArray;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;

/**
 * Style of the like burst (HeartLayout attributes) for DynamicZanLayout's path animator.
 */
public class ZanStyleHelper {

    /**
     * Attribute values read once from the layout; sizes in px, durations in ms.
     */
    public static class StyleReader {
        public int initX;
        public int initY;
        public int xRand;
        public int animLengthRand;
        public int bezierFactor;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;

        public static StyleReader fromTypedArray(TypedArray a) {
            StyleReader reader = new StyleReader();
            reader.initX = (int) a.getDimension(R.styleable.HeartLayout_heart_init_x, ConvertUtils.dp2px(30));
            reader.initY = (int) a.getDimension(R.styleable.HeartLayout_heart_init_y, ConvertUtils.dp2px(25));
            reader.xRand = (int) a.getDimension(R.styleable.HeartLayout_heart_x_rand, ConvertUtils.dp2px(20));
            // The burst's path length and its spread are not attributes of HeartLayout.
            reader.animLengthRand = ConvertUtils.dp2px(50);
            reader.bezierFactor = a.getInteger(R.styleable.HeartLayout_heart_bezier_factor, 6);
            reader.xPointFactor = (int) a.getDimension(R.styleable.HeartLayout_heart_x_point_factor, ConvertUtils.dp2px(30));
            reader.animLength = ConvertUtils.dp2px(250);
            reader.heartWidth = (int) a.getDimension(R.styleable.HeartLayout_heart_width, ConvertUtils.dp2px(25));
            reader.heartHeight = (int) a.getDimension(R.styleable.HeartLayout_heart_height, ConvertUtils.dp2px(25));
            reader.animDuration = a.getInteger(R.styleable.HeartLayout_heart_anim_duration, 3000);
            return reader;
        }
    }
}
