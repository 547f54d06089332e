/*
 * Centered popup that asks before sending a résumé. It highlights the job title inside a fixed
 * prompt, shows the company name, and prefills an editable message from KvStore, using a default
 * question when none is stored. companyName and jobTitle must be set before onCreate reads them.
 * Both the close icon and the send button only hide the keyboard and dismiss the popup.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogSendResumeBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.common.KvStore;

import app.config.PrefKeys;

@Deprecated
public class SendResumeDialog extends CenterPopupView {

    public String companyName;
    public String jobTitle;

    public DialogSendResumeBinding binding;

    protected SendResumeDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_send_resume;
    }

    @Override
    public int getMaxWidth() {
        // 85% of ScreenUtils.getScreenWidth(), truncated: 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public int getMaxHeight() {
        // 80% of ScreenUtils.getAppScreenHeight(), truncated: 2000 gives 1600.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogSendResumeBinding.bind(getPopupImplView());

        SpannableStringBuilder textBuilder = new SpannableStringBuilder("准备向 ");
        // start is the length of the prefix, so the red span covers exactly the appended job title
        // and not the fixed text around it.
        int start = textBuilder.length();
        textBuilder.append(jobTitle);
        textBuilder.setSpan(new ForegroundColorSpan(0xFFF6405C), start, textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.append(" 投简历");
        binding.textView3.setText(textBuilder);

        binding.textView1.setText(companyName);

        // The default applies only when the key is absent; a stored empty string leaves the field
        // blank because of the check below.
        String comment = KvStore.getStringOr(PrefKeys.sendResumeComment, "该岗位还在招人吗？");
        if (!TextUtils.isEmpty(comment)) {
            binding.editText.setText(comment);
            // Puts the cursor after the prefilled text so that typing appends to it.
            binding.editText.setSelection(comment.length());
        }

        binding.imageView.setOnClickListener(v -> {
            onCancelClick(v);
        });

        binding.textView2.setOnClickListener(v -> {
            onSendClick(v);
        });
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        // binding is still null if the popup is dismissed before onCreate has run.
        if (binding != null) {
            KeyboardUtils.hideSoftInput(binding.editText);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSendClick(View v) {
        // The keyboard is hidden while the edit text is still attached, before the dismiss starts.
        KeyboardUtils.hideSoftInput(binding.editText);
        dismiss();
    }
}
