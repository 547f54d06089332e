package com.syravio.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * CommonNavigator of the app's tab strips.
 */
public class FixCommonNavigator extends CommonNavigator {
    public FixCommonNavigator(Context context) {
        super(context);
    }
}
