package com.syravio.widget.shadow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ShadowLayout used as a clickable floating button; it keeps the shadow while hidden and shown.
 */
public class ShadowLayoutFix extends ShadowLayout {
    public ShadowLayoutFix(Context context) {
        super(context);
    }

    public ShadowLayoutFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
