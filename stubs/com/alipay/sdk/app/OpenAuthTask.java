/*
 * Stand-in for the Alipay SDK's auth task (com.alipay.sdk.app), a payment service that can't be had here.
 * Every auth request is answered as not authorised (no auth code).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int SYS_ERR = 4000;

    public enum BizType { AccountAuth, Invoice, Deduct }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public OpenAuthTask(Activity activity) { }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        if (callback != null) handler.post(() -> callback.onResult(SYS_ERR, "not authorised", new Bundle()));
    }
}
