/*
 * Centred popup where the user picks how many days to add, from 1 to 30, in a spinner with an
 * optional custom title. Confirm refuses the placeholder entry and otherwise dismisses; cancel
 * just dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogJobManagerTimeBinding;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class JobManagerTimeDialog extends CenterPopupView {

    public DialogJobManagerTimeBinding binding;

    /**
     * Must be assigned before onCreate runs to take effect; null or empty keeps the layout's own
     * title.
     */
    public String title;

    protected JobManagerTimeDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_job_manager_time;
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getAppScreenHeight() * .8);
    }

    @Override
    public int getMaxWidth() {
        // Width uses the full screen width, while height uses the app screen height.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogJobManagerTimeBinding.bind(getPopupImplView());

        if (!TextUtils.isEmpty(title)) {
            binding.thirdTextView.setText(title);
        }

        fillDayOptions();

        binding.firstTextView.setOnClickListener(this::onCancelClick);

        binding.secondTextView.setOnClickListener(this::onConfirmClick);

    }

    private void fillDayOptions() {

        // 31 entries: the placeholder at position 0, then "1天" to "30天", so a position equals its
        // day count.
        List<String> options = new ArrayList<>(31);

        options.add("请选择增加天数");

        for (int i = 1; i <= 30; i++) {
            options.add(i + "天");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.item_spinner_mine, options);
        binding.spinner.setAdapter(adapter);

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {

        // Position 0 is the placeholder, so a hint toast is shown and the popup stays open.
        if (binding.spinner.getSelectedItemPosition() == 0) {
            ToastUtil.show("请选择增加天数");
            return;
        }

        dismiss();
    }

}
