/*
 * Stand-in for the Huawei scan kit (com.huawei.hms), which no registry serves.
 * The camera scanning view. The camera is a device this stand-in doesn't drive: the view shows
 * no preview and reports no codes; the torch switch keeps its state.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private boolean lightOn;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;

    RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) { resultCallback = callback; }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) { lightVisibleCallback = callback; }

    public boolean getLightStatus() { return lightOn; }

    public void switchLight() { lightOn = !lightOn; }

    public void onCreate(Bundle savedInstanceState) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroy() { }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) { this.activity = activity; return this; }
        public Builder setContinuouslyScan(boolean continuously) { return this; }
        public RemoteView build() { return new RemoteView(activity); }
    }
}
