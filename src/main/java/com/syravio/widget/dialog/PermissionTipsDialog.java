/*
 * Positioned popup that explains why a permission is requested, taking its title and body from the
 * constructor and using generic text when either is empty.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPermissionTipsBinding;
import com.lxj.xpopup.core.PositionPopupView;

/**
 * 权限的说明
 */
public class PermissionTipsDialog extends PositionPopupView {

    public DialogPermissionTipsBinding binding;
    public String content;
    public String title;

    /**
     * Leaves title and content null, so onCreate shows both default texts.
     */
    public PermissionTipsDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionTipsDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_permission_tips;
    }

    @Override
    public int getPopupWidth() {
        // 90% of the app screen width; for example 1080 px gives 972 px.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogPermissionTipsBinding.bind(getPopupImplView());
        // 标题
        if (TextUtils.isEmpty(title)) {
            binding.secondTextView.setText("权限使用说明");
        } else {
            binding.secondTextView.setText(title);
        }
        // 内容
        if (TextUtils.isEmpty(content)) {
            binding.firstTextView.setText("用于当前场景");
        } else {
            binding.firstTextView.setText(content);
        }
    }
}
