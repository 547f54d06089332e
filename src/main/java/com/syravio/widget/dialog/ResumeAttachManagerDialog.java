/*
 * Bottom sheet with three text buttons: textView1 only closes it, while textView2 and textView3
 * call the listener's primary or secondary action and then dismiss. The one-argument constructor
 * leaves the listener null, and then both action buttons just close the sheet.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.syravio.R;
import com.syravio.databinding.DialogResumeAttachManagerBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class ResumeAttachManagerDialog extends BottomPopupView {

    public AttachActionListener listener;

    public DialogResumeAttachManagerBinding binding;


    public ResumeAttachManagerDialog(@NonNull Context context) {
        super(context);
    }

    public ResumeAttachManagerDialog(Context context, AttachActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_attach_manager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeAttachManagerBinding.bind(getPopupImplView());

        binding.textView3.setOnClickListener(this::onSecondaryClicked);
        binding.textView2.setOnClickListener(this::onPrimaryClicked);
        binding.textView1.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onPrimaryClicked(View v) {
        if (listener != null) {
            listener.onPrimaryAction();
        }
        dismiss();
    }

    private void onSecondaryClicked(View v) {
        if (listener != null) {
            listener.onSecondaryAction();
        }
        dismiss();
    }

    /**
     * 事件监听
     */
    public interface AttachActionListener {
        /**
         * Called from textView2, before dismissal is requested.
         */
        void onPrimaryAction();

        /**
         * Called from textView3, before dismissal is requested.
         */
        void onSecondaryAction();
    }
}
