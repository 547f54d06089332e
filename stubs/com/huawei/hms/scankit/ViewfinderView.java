/*
 * Stand-in for the Huawei scan kit (com.huawei.hms), which no registry serves.
 * The frame drawn over the camera view: a plain view.
 */
package com.huawei.hms.scankit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) { super(context, attrs); }
}
