package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of the map's POI and route tabs. A tap on the checked button leaves it checked.
 */
public class MapRadioButton extends AppCompatRadioButton {
    public MapRadioButton(Context context) {
        super(context);
    }

    public MapRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
