package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height GridView under the name the group detail layout uses.
 */
public class WrapHeightGridView extends NoScrollGridView {
    public WrapHeightGridView(Context context) {
        super(context);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
