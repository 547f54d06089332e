/*
 * Shows a bottom sheet with three buttons, reusing the media-save layout, that reports a yes or no
 * choice through SelectCallback. The third text view reports true and the second reports false;
 * the first only closes the sheet. Listeners are wired in initPopupContent through the popup's
 * dialog field.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.syravio.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ImageSelectDialog extends BottomPopupView {

    public interface SelectCallback {
        void onResult(boolean selected);
    }

    public SelectCallback callback;

    /**
     * Without a callback, every button only closes the sheet.
     */
    public ImageSelectDialog(@NonNull Context context) {
        super(context);
    }

    public ImageSelectDialog(Context context, SelectCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Closes the sheet and never calls callback.
     */
    public final void onCancelClick(View v) {
        dialog.dismiss();
    }

    public final void onNegativeClick(View v) {
        dismiss();
        if (callback != null) callback.onResult(false);
    }

    public final void onPositiveClick(View v) {
        dismiss();
        if (callback != null) callback.onResult(true);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_media_save_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        AppCompatTextView positive = dialog.findViewById(R.id.third_text_view);
        AppCompatTextView negative = dialog.findViewById(R.id.second_text_view);
        dialog.findViewById(R.id.first_text_view).setOnClickListener(this::onCancelClick);
        negative.setOnClickListener(this::onNegativeClick);
        positive.setOnClickListener(this::onPositiveClick);
    }
}
