/*
 * Stand-in for the Huawei scan kit (com.huawei.hms), which no registry serves.
 * A still picture to decode.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsScanFrame {
    final Bitmap bitmap;

    public HmsScanFrame(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
}
