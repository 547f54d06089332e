package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own FlexboxLayout for label rows in recycled list items (kept in the library's
 * package by the app).
 */
public class FixFlexboxLayout extends FlexboxLayout {
    public FixFlexboxLayout(Context context) {
        super(context);
    }

    public FixFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
