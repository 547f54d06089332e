/*
 * Centre dialog showing a sentence with targetName highlighted, content as its title and an input
 * field; the close image and the send text both dismiss it. targetName and content are read in
 * onCreate, so they must be set before the dialog is first built.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostChatBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @desc 发起沟通dialog
 */
@Deprecated
public class PostChatDialog extends CenterPopupView {
    public DialogPostChatBinding binding;
    public String targetName;
    public String content;

    protected PostChatDialog(Context context) {
        super(context);
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        // binding is null when the dialog was never built, so the keyboard is hidden only when it
        // exists.
        if (binding != null) {
            KeyboardUtils.hideSoftInput(binding.editText);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_chat;
    }

    @Override
    public int getMaxHeight() {
        // The height is capped at 80% of ScreenUtils.getAppScreenHeight() and the width at 85% of ScreenUtils.getScreenWidth().
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }

    @Override
    public int getMaxWidth() {
        // The cap uses the full screen width, while the height cap uses the app screen height.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogPostChatBinding.bind(getPopupImplView());

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("准备向 ");
        // start marks where the name starts, so the colour covers exactly targetName. "准备向 " is 4
        // chars, so a 3-char name gets the span from 4 to 7.
        int start = ssb.length();
        ssb.append(targetName);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto the text appended right
        // after the name.
        ssb.setSpan(new ForegroundColorSpan(0xFFF6405C), start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(" 发起沟通");
        binding.actionText.setText(ssb);

        binding.titleText.setText(content);
        binding.imageView.setOnClickListener(this::onCancelClick);
        binding.contentText.setOnClickListener(this::onSendClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSendClick(View view) {
        // The keyboard is hidden while the edit text is still attached, before dismiss starts.
        KeyboardUtils.hideSoftInput(binding.editText);
        dismiss();
    }
}
