package com.syravio.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 带一个输入框的简单对话框。确定时把输入框交给 OnConfirmListener，返回 true 才关闭
 */
public class SimpleInputDialog extends DialogFragment {
    public interface OnConfirmListener {
        boolean onConfirm(EditText input);
    }

    public String title;
    public String inputHint;
    public OnConfirmListener onConfirm;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setOnConfirm(OnConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint(inputHint);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // 按钮在 show 之后才存在；校验不通过时不关闭
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onConfirm == null || onConfirm.onConfirm(input)) {
                dismiss();
            }
        }));
        return dialog;
    }
}
