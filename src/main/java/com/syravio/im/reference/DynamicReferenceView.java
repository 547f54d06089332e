/*
 * Builds a dismissable panel from the framework_reference layout, showing a title and a scrollable
 * content text. Taps on its cancel button are reported to an optional CancelListener.
 */
package com.syravio.im.reference;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syravio.R;

public class DynamicReferenceView extends FrameLayout {

    public View referenceView;
    public TextView titleText;
    public TextView contentText;

    public CancelListener cancelListener;

    public interface CancelListener {
        void onCancel();
    }

    public DynamicReferenceView(final Context context, ViewGroup parentLayout, String title, String content) {
        super(context);
        initView(parentLayout);
        bindData(title, content);
    }

    public final void bindData(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
    }

    public final void initView(ViewGroup parentLayout) {
        // attachToRoot is false, so the inflated view is added neither to this FrameLayout nor to
        // parentLayout, which only supplies layout params. Callers place getReferenceView()
        // themselves. This must run before bindData, which uses the text views.
        referenceView = LayoutInflater.from(getContext()).inflate(R.layout.framework_reference, parentLayout, false);
        ImageButton cancelBtn = referenceView.findViewById(R.id.reference_cancel_btn);
        titleText = referenceView.findViewById(R.id.title);
        contentText = referenceView.findViewById(R.id.content);
        // Lets long content scroll inside its TextView.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        cancelBtn.setOnClickListener(view -> onCancelClick(view));
    }

    public View getReferenceView() {
        return referenceView;
    }

    public final void onCancelClick(View view) {
        // With no listener set, a cancel tap does nothing.
        CancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
