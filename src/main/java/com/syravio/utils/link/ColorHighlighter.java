/*
 * Colors every literal occurrence of a search term inside a TextView's existing Spannable text,
 * and strips foreground color spans from it again. Both methods edit the text object in place and
 * then pass it back to setText. If the text is not Spannable, neither method does anything.
 * highlight can be called repeatedly, so clearHighlights is the way to reset the text before
 * highlighting a new term.
 */
package com.syravio.utils.link;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorHighlighter {

    /**
     * Created lazily by getInstance; it is volatile so that the double-checked creation publishes
     * a fully built object.
     */
    public static volatile ColorHighlighter instance;

    public static ColorHighlighter getInstance() {
        if (instance == null) {
            synchronized (ColorHighlighter.class){
                if(instance == null){
                    instance = new ColorHighlighter();
                }
            }
        }
        return instance;
    }

    public void highlight(TextView textView, String string){

        if(textView != null && !TextUtils.isEmpty(textView.getText().toString()) && !TextUtils.isEmpty(string)) {
            //匹配
            Pattern pattern = Pattern.compile(Pattern.quote(string));
            // The term is quoted, so regex characters match as themselves. Matches don't overlap:
            // searching "aa" in "aaa" colors only [0,2).
            Matcher matcher = pattern.matcher(textView.getText());

            if (textView.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) textView.getText();
                while (matcher.find()) {
                    //字符串上起始修改位置坐标[开始，结束）
                    int _start = matcher.start();
                    int _end = matcher.end();

                    ForegroundColorSpan highlightSpan =
                            new ForegroundColorSpan(0xFFF6405C);

                    // Each match gets a new span object, so highlighting the same term twice
                    // stacks duplicate spans.
                    spannable.setSpan(highlightSpan, _start, _end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannable);
            }
        }
    }

    public void clearHighlights(TextView textView){
        if(textView != null && !TextUtils.isEmpty(textView.getText().toString())) {

            //清除所有前景色着色
            if (textView.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) textView.getText();
                int start;
                int end;
                start = 0;
                end = spannable.length();
                // Every ForegroundColorSpan is removed, including spans that highlight did not
                // add.
                ForegroundColorSpan[] colorSpans = spannable.getSpans(start, end, ForegroundColorSpan.class);
                if (colorSpans != null && colorSpans.length > 0) {
                    for (ForegroundColorSpan span : colorSpans) {
                        spannable.removeSpan(span);
                    }
                }
                textView.setText(spannable);
            }
        }
    }
}
