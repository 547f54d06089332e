/*
 * Bottom-sheet popup that shows a group announcement, with a placeholder line when the text is
 * null or empty. Links in the text are made clickable, and tapping the icon closes the popup.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.syravio.R;
import com.syravio.databinding.DialogGetgroupannouncementBinding;
import com.syravio.utils.link.LinkUtils;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 查看群公告对话框
 */
public class ShowGroupAnnouncementDialog extends BottomPopupView {
    public String announcement;

    public DialogGetgroupannouncementBinding binding;

    public ShowGroupAnnouncementDialog(Context context, String announcement) {
        super(context);
        this.announcement = announcement;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_getgroupannouncement;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogGetgroupannouncementBinding.bind(getPopupImplView());

        if (TextUtils.isEmpty(announcement)) {
            binding.title.setText("暂无群公告");
        } else {
            binding.title.setText(announcement);
            // Linkifying alone only styles the spans; without LinkMovementMethod, taps on the
            // links would not be handled.
            LinkUtils.linkifyDefault(binding.title);

            binding.title.setMovementMethod(LinkMovementMethod.getInstance());
        }

        binding.icon.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
