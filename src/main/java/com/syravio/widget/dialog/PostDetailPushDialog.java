/*
 * Bubble popup attached to a view that offers two text actions; tapping one reports 1 for the
 * first or 2 for the second to OnActionClickListener and then dismisses. The listener is optional
 * and skipped when null.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.databinding.DialogPostDetailPushBinding;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PostDetailPushDialog extends BubbleAttachPopupView {
    public interface OnActionClickListener {
        void onClick(int action);
    }

    public DialogPostDetailPushBinding binding;
    public OnActionClickListener listener;

    public PostDetailPushDialog(Context context, OnActionClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_detail_push;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The bubble colour comes from the dialogBackground resource, and the shadow size is 5dp
        // converted to pixels for this screen.
        setBubbleBgColor(ContextCompat.getColor(getContext(), R.color.dialogBackground));
        setBubbleShadowColor(0x26040000);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 5f));

        binding = DialogPostDetailPushBinding.bind(getPopupImplView());
        binding.firstText.setOnClickListener(this::onFirstActionClick);
        binding.secondText.setOnClickListener(this::onSecondActionClick);
    }

    private void onFirstActionClick(View view) {
        if (null != listener) {
            // The listener is called before dismiss, so it runs while the bubble is still showing.
            listener.onClick(1);
        }
        dismiss();
    }

    private void onSecondActionClick(View view) {
        if (null != listener) {
            listener.onClick(2);
        }
        dismiss();
    }
}
