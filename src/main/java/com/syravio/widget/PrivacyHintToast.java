package com.syravio.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Hint on the one-tap login page that the privacy terms must be accepted first. show() shows the
 * hint and runs the callback, which reveals the page's own hint view.
 */
public class PrivacyHintToast extends Toast {
    public final Context context;
    public final Runnable callback;

    public PrivacyHintToast(Context context, Runnable callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void show() {
        Toast toast = Toast.makeText(context, "请先阅读并同意隐私协议", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        if (callback != null) {
            callback.run();
        }
    }
}
