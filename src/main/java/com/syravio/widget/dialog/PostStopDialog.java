/*
 * Deprecated centered popup showing a content text with a first button and an optional second
 * button, either of which only dismisses it.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostStopBinding;
import com.lxj.xpopup.core.CenterPopupView;

@Deprecated
public class PostStopDialog extends CenterPopupView {
    public DialogPostStopBinding binding;
    public boolean showSecondButton;
    public String content;

    /**
     * Being protected, it can only be built by subclasses or classes in this package.
     */
    protected PostStopDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_stop;
    }

    @Override
    public int getMaxHeight() {
        // 80% of ScreenUtils.getAppScreenHeight(), so 2000 gives 1600.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.8);
    }

    @Override
    public int getMaxWidth() {
        // 85% of ScreenUtils.getScreenWidth(), so 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    /**
     * 展开视图创建回调
     */
    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogPostStopBinding.bind(getPopupImplView());

        binding.thirdText.setText(content);
        // content and showSecondButton are read only here, so both have to be set before creation;
        // GONE also frees the second button's space in the layout.
        binding.secondText.setVisibility(showSecondButton ? VISIBLE : GONE);

        binding.firstText.setOnClickListener(v -> {
            onCancelClick(v);
        });

        binding.secondText.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        dismiss();
    }
}
