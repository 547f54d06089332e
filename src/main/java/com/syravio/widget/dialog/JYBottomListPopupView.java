/*
 * Bottom list popup that wires an optional cancel view in its layout to dismiss the popup and then
 * notify a cancel listener.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syravio.R;
import com.lxj.xpopup.impl.BottomListPopupView;

import com.lxj.xpopup.interfaces.OnCancelListener;

public class JYBottomListPopupView extends BottomListPopupView {


    public OnCancelListener listener;

    public JYBottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context, bindLayoutId, bindItemLayoutId);
    }

    private void onCancelClick(View v) {
        dismiss();
        if (listener != null)listener.onCancel();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView cancel = findViewById(R.id._tv_cancel);
        if (cancel != null)
            cancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Returns this for chaining. The listener is read at click time, so it can be set before or
     * after creation.
     */
    public BottomListPopupView setCancelListener(OnCancelListener listener){
        this.listener = listener;
        return this;
    }
}
