/*
 * Centered popup that shows the content text of a PrivacyVersionTo. A close icon dismisses it, and
 * a detail link dismisses it and opens the to_url of the same object in WebViewActivity.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPrivacyVersionBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.module.post.PrivacyVersionTo;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyVersionDialog extends CenterPopupView {
    public DialogPrivacyVersionBinding binding;
    /**
     * Read in onCreate and onDetailClick; only the two-argument constructor assigns it.
     */
    public PrivacyVersionTo versionInfo;

    public PrivacyVersionDialog(@NonNull Context context) {
        super(context);
    }

    public PrivacyVersionDialog(Context context, PrivacyVersionTo versionInfo) {
        super(context);
        this.versionInfo = versionInfo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_privacy_version;
    }

    @Override
    public int getMaxWidth() {
        // 90% of ScreenUtils.getAppScreenWidth(), so 1080 gives 972.
        return (int) (ScreenUtils.getAppScreenWidth() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogPrivacyVersionBinding.bind(getPopupImplView());
        binding.secondImageView.setOnClickListener(v -> onCloseClick(v));
        binding.firstText.setText(versionInfo.getContent());
        binding.secondText.setOnClickListener(v -> onDetailClick(v));
    }

    /**
     * 用户点击关闭按钮回调
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 查看详情按钮点击回调
     */
    private void onDetailClick(View v) {
        // Dismissed before the activity starts; the address comes from versionInfo's to_url and is
        // passed under the "URL" extra.
        dismiss();
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", versionInfo.getTo_url());
        getContext().startActivity(intent);
    }
}
