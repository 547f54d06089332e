/*
 * Shows a centred text input, optionally prefilled and with a hint, and passes the trimmed text to
 * an OnInputConfirmListener when the user submits. Input that is empty after trimming is refused
 * with a toast, which uses the hint as its message when there is one. The popup is capped at 85%
 * of screen width and 80% of app screen height.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogDynamicTemplateInputBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class DynamicTemplateInputDialog extends CenterPopupView {

    public DialogDynamicTemplateInputBinding binding;
    public OnInputConfirmListener listener;
    public String initialContent;
    public String hintText;

    public DynamicTemplateInputDialog(Context context,String content,String hint,OnInputConfirmListener listener) {
        super(context);
        this.initialContent = content;

        this.hintText=hint;

        this.listener = listener;
    }

    /**
     * With this constructor no content, hint or listener is set, unless the public fields are
     * assigned before creation, so submitting only dismisses.
     */
    public DynamicTemplateInputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_template_input;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogDynamicTemplateInputBinding.bind(getPopupImplView());

        if(!TextUtils.isEmpty(hintText)){
            binding.input.setHint(hintText);
        }

        if(!TextUtils.isEmpty(initialContent)){
            binding.input.setText(initialContent);
            // Puts the cursor after the prefilled text, for example after the fifth character for
            // a five-character value.
            binding.input.setSelection(initialContent.length());
        }

        binding.label.setOnClickListener(this::onCancelClick);
        binding.submit.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Because of the trim, input of only whitespace counts as empty, and the listener never
        // receives leading or trailing spaces.
        String content = binding.input.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            if(TextUtils.isEmpty(hintText)){
                ToastUtil.show("请输入内容");
            }else{
                ToastUtil.show(hintText);
            }
            // A rejected input returns without dismissing, so the user can correct it.
            return;
        }

        if (listener != null) {
            listener.onConfirm(content);
        }

        dismiss();
    }


    @Override
    public int getMaxWidth() {
        // For example, a 1080-pixel-wide screen gives a cap of 918; the cast truncates any
        // fraction.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }
}
