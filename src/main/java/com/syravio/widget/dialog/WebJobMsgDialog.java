/*
 * Shows a centered message dialog with a title, the earlier remark and an editable field prefilled
 * with initialText. Confirm sends non-empty text to the listener and closes the dialog, while
 * cancel only closes it. The speech button opens a voice-input popup, and each recognized text is
 * appended to the field with the cursor kept at the end.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogWebJobMsgBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import com.lxj.xpopup.XPopup;

import app.common.ClickThrottle;
import app.common.SpeechRecognizer;

public class WebJobMsgDialog extends CenterPopupView {

    public String title;
    public String remark;
    public String initialText;
    /**
     * May be null; confirming then only closes the dialog.
     */
    public OnConfirmListener confirmListener;

    public DialogWebJobMsgBinding binding;

    public WebJobMsgDialog(@NonNull Context context, 
                          String title, 
                          String remark, 
                          String initialText,
                          OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.remark = remark;
        this.initialText = initialText;
        this.confirmListener = confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_web_job_msg;
    }

    @Override
    public int getMaxWidth() {
        // 85% of ScreenUtils.getScreenWidth(), truncated: 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Binds to the inflated implementation view, so this must run after super.onCreate.
        binding = DialogWebJobMsgBinding.bind(getPopupImplView());
        binding.textFour.setText(title);
        binding.textFive.setText("留言："+remark);
        binding.etRemarkInfo.setText(initialText);
        // 设置光标到末尾
        binding.etRemarkInfo.setSelection(binding.etRemarkInfo.getText().length());
        binding.textTwo.setOnClickListener(this::onCancelClick);
        binding.textThree.setOnClickListener(this::onConfirmClick);
        binding.textOne.setOnClickListener(this::onSpeechClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Repeated taps caught by ClickThrottle are dropped before validation.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        String text = binding.etRemarkInfo.getText().toString();
        // Empty input shows a prompt and keeps the dialog open.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入留言内容");
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm(text);
        }
        dismiss();
    }

    private void onSpeechClick(View view) {
        if(ClickThrottle.isRepeatClick(view)) return;
        // Returns without opening the voice popup when checkAndPrepare reports the recognizer is
        // not ready.
        if(!SpeechRecognizer.getInstance().checkAndPrepare(getActivity())){
            return;
        }
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(-ConvertUtils.dp2px(20.0F)-BarUtils.getNavBarHeight())
                .asCustom(new ViceSpeechDialog(getContext(), text -> {
                    // Each recognized result is appended to the field, not replacing what is
                    // already there.
                    appendSpeechText(text);
                },false))
                .show();
    }

    public final void appendSpeechText(String text) {
        // Null or empty results leave the text and the cursor unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 将语音识别的文字追加到输入框末尾
        binding.etRemarkInfo.append(text);
        // 确保光标在末尾
        binding.etRemarkInfo.setSelection(binding.etRemarkInfo.getText().length());
    }

    /**
     * 确认监听接口
     */
    public interface OnConfirmListener {
        /**
         * Receives the field's text exactly as typed; it is never empty.
         */
        void onConfirm(String msg);
    }
}
