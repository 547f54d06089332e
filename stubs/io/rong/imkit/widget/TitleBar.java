// Stand-in for RongCloud IMKit's TitleBar: the kit screens' top bar, a back text on the left (it
// closes the screen) and the title in the middle.
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView left;
    private final TextView middle;

    public TitleBar(Context context) {
        super(context);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setMinimumHeight(48 * dp);
        left = new TextView(context);
        left.setText("<");
        left.setTextSize(20);
        left.setPadding(16 * dp, 0, 16 * dp, 0);
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setOnClickListener(v -> {
            if (context instanceof Activity) ((Activity) context).finish();
        });
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        middle = new TextView(context);
        middle.setTextSize(17);
        middle.setGravity(Gravity.CENTER);
        addView(middle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TextView getLeftView() { return left; }

    public TextView getMiddleView() { return middle; }

    public void setTitle(CharSequence title) { middle.setText(title); }
}
