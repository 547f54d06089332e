/*
 * Centered popup that names a post and labels a toggle by the post's status. Each of its four
 * clickable views only dismisses the popup.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.syravio.R;
import com.syravio.databinding.DialogResumeDeatilOptPostBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class ResumeDetailOptPostDialog extends CenterPopupView {
    public String postName;
    /**
     * A value of 1 gives the toggle one label; any other value, including the default 0, gives the
     * other.
     */
    public int status;

    public DialogResumeDeatilOptPostBinding binding;

    /**
     * postName and status are read in onCreate, so set them before the popup is created.
     */
    protected ResumeDetailOptPostDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_deatil_opt_post;
    }

    private void onToggleClick(View view) {
        dismiss();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeDeatilOptPostBinding.bind(getPopupImplView());

        // Fields are read only at creation time, so changing postName or status afterwards does
        // not update the views.
        binding.textView5.setText("职位【"+postName+"】");

        if(status == 1) {
            binding.textView4.setText("停止招聘");
        } else {
            binding.textView4.setText("开启招聘");
        }

        binding.textView4.setOnClickListener((v) ->{onToggleClick(v);});
        binding.textView2.setOnClickListener((v) ->{onDismissClick(v);});
        binding.textView3.setOnClickListener((v) ->{onCloseClick(v);});
        binding.textView1.setOnClickListener((v) ->{onConfirmClick(v);});
    }
}
