package com.syravio.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

/**
 * Shows a chat message written in markdown (or html) in a web view; pooled by MarkedViewPool.
 */
public class MarkedView extends WebView {

    public MarkedView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
    }

    public MarkedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * type is "markdown" or "html"; textColorRes is the bubble's text colour resource, already
     * chosen for the sender or receiver side.
     */
    public void setContent(String content, String type, int textColorRes, boolean isSender) {
        String body = content == null ? "" : content;
        if (!"html".equals(type)) {
            body = TextUtils.htmlEncode(body)
                    .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                    .replaceAll("(?m)^#{1,6} (.*)$", "<b>$1</b>")
                    .replace("\n", "<br>");
        }
        String color = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(getContext(), textColorRes));
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                + "<body style=\"margin:0;font-size:16px;word-wrap:break-word;color:" + color + "\">" + body + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void clearContent() {
        loadUrl("about:blank");
    }
}
