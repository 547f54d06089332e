// Stand-in for RongCloud IMKit's TextViewUtils: link spans for message text.
package io.rong.imkit.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class TextViewUtils {
    public interface RegularCallBack {
        void finish(android.text.SpannableStringBuilder spannable);
    }

    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) { super(url); }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
