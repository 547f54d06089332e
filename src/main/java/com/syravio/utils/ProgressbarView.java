/*
 * Base class for the progress views: a RelativeLayout that tracks whether a view animation is
 * running and switches colour between enabledColor and disabledColor when its enabled state
 * changes. Both colour changes go through setBackgroundColor, so a subclass that overrides it, as
 * ProgressBarCircularIndeterminate does, decides what the colour means.
 */
package com.syravio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ProgressbarView extends RelativeLayout {
    public int disabledColor = Color.rgb(226, 226, 226);
    public int enabledColor;
    public boolean hidden = false;
    public boolean animating = false;

    public ProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While an animation runs, each draw requests the next, so the view repaints every frame;
        // the two animation callbacks above set and clear the flag.
        if (animating) { invalidate(); }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // super.setEnabled runs first, so isEnabled already reports the new state when an
        // overriding setBackgroundColor reads it.
        if (enabled) { setBackgroundColor(enabledColor); }
        else { setBackgroundColor(disabledColor); }
        invalidate();
    }


}
