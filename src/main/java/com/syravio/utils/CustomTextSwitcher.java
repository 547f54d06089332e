/*
 * Rotates through an array of strings, with each child built by makeView as a centred white 15sp
 * TextView. The handler drives the cycle: each message it dispatches shows texts[index %
 * texts.length], advances index and posts itself again after interval milliseconds, so once a
 * first message arrives the loop keeps itself going.
 */
package com.syravio.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory  {
    public Context context;
    public final long defaultInterval = 5000;
    /**
     * Read again at each reschedule, so a new value takes effect from the next post.
     */
    public long interval = defaultInterval;
    public String[] texts;
    public int index = 0;


    /**
     * texts must be set and non-empty before any message is dispatched, since an empty array makes
     * the modulo divide by zero. Example: with three texts and index 4, texts[1] is shown.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // 设置文本，并更新索引
            setText(texts[index % texts.length]);
            index++;
            // 重新调度下一次切换
            sendEmptyMessageDelayed(0, interval);
        }
    };

    public CustomTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setFactory(this);
    }

    public int getCurrentIndex() {
        return index;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }
}
