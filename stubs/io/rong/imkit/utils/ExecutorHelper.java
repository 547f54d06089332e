// Stand-in for RongCloud IMKit's ExecutorHelper: background and main-thread executors.
package io.rong.imkit.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHelper {
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();

    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor compress = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ExecutorHelper getInstance() { return INSTANCE; }

    public Executor diskIO() { return diskIO; }

    public Executor compressExecutor() { return compress; }

    public Executor mainThread() { return main::post; }
}
