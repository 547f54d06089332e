/*
 * Stand-in for the TBS file reader (com.tencent.tbs.reader), which no registry serves.
 * The engine loads only after its licence key is checked by the maker's licence server, which
 * can't be had here: the check always refuses, so the engine never loads and the app takes its
 * other preview path.
 */
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsFileInterfaceImpl {
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private static String licenseKey;

    public static TbsFileInterfaceImpl getInstance() { return INSTANCE; }

    public static void setLicenseKey(String key) { licenseKey = key; }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        // The licence server refuses every key.
        if (callback != null) callback.onCallBackAction(-1, "licence refused", null);
    }

    public static boolean isEngineLoaded() { return false; }

    public static boolean canOpenFileExt(String ext) { return false; }

    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout layout) {
        return -1;
    }

    public void onSizeChanged(int width, int height) { }

    public void closeFileReader() { }
}
