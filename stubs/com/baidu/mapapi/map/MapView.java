/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
 * A plain view that keeps the map's state (BaiduMap); it renders no tiles. Like the SDK's view it
 * holds the map surface and the logo as its first two children.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private String customStylePath;
    private boolean customStyleEnabled;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(1, 1));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() { return map; }

    public void onCreate(Context context, Bundle savedInstanceState) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    public void showScaleControl(boolean show) { }

    public void showZoomControls(boolean show) { }

    public void setMapCustomStylePath(String path) { customStylePath = path; }

    public void setMapCustomStyleEnable(boolean enable) { customStyleEnabled = enable; }
}
