package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syravio.webview.JYWebView;

/**
 * The app's web view as the home, dynamic and new-jobs pages lay it out.
 */
public class SuperJYWebView extends JYWebView {
    public SuperJYWebView(Context context) {
        super(context);
    }

    public SuperJYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperJYWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
