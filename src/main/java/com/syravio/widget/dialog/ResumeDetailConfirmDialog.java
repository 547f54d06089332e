/*
 * Centered confirm popup with a title, optional body text, and cancel and confirm actions. Both
 * actions dismiss; only confirm notifies the listener, after dismiss has been called.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syravio.R;
import com.syravio.databinding.DialogResumeDetailComfirmBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class ResumeDetailConfirmDialog extends CenterPopupView {

    public CharSequence title;
    public String content;
    public OnConfirmListener listener;
    public DialogResumeDetailComfirmBinding binding;

    /**
     * content may be null or empty, in which case onCreate keeps the layout's own text for that
     * view.
     */
    public ResumeDetailConfirmDialog(Context context, CharSequence title, String content, OnConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_detail_comfirm;
    }

    /**
     * A null listener makes confirm behave exactly like cancel.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeDetailComfirmBinding.bind(getPopupImplView());

        binding.textView3.setText(title);
        // textView2 also carries the confirm click, so a non-empty content replaces the text of
        // the tappable confirm view.
        if(!TextUtils.isEmpty(content)) {
            binding.textView2.setText(content);
        }

        binding.textView1.setOnClickListener((v) ->{onCancelClick(v);});
        binding.textView2.setOnClickListener((v) ->{onConfirmClick(v);});
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
