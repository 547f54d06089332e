/*
 * Stand-in for the Huawei scan kit (com.huawei.hms), which no registry serves.
 * One decoded code: its text and where it lies in the picture.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;

    private final String originalValue;
    private final Rect borderRect;

    public HmsScan(String originalValue, Rect borderRect) {
        this.originalValue = originalValue;
        this.borderRect = borderRect;
    }

    public String getOriginalValue() { return originalValue; }

    public Rect getBorderRect() { return borderRect; }
}
