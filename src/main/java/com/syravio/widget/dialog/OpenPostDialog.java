/*
 * Lets the user extend a job post's remaining days by picking an amount in a spinner, and previews
 * the new expiry date and the quota days it costs. The caller fills title, postName, remainingDays
 * and options before the popup is created. onCreate reads them to fill the labels and build the
 * spinner, whose selection listener calls updateExpireText. When options reports a positive
 * addjob_limit, the pick is clamped to what addjob_have allows at getBei() days of cost per day.
 * Confirm closes the popup only once a day count is chosen.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syravio.R;
import com.syravio.databinding.DialogOpenPostBinding;
import com.syravio.module.search.OpenPostOptTo;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 职位开通
 */
public class OpenPostDialog extends CenterPopupView {

    public DialogOpenPostBinding binding;
    public int remainingDays;
    public String title;
    public String postName;
    /**
     * Must be set before the popup is created, since onCreate and the spinner listener both read
     * it.
     */
    public OpenPostOptTo options;

    protected OpenPostDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_open_post;
    }

    @Override
    public int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    /**
     * A plain day count followed by a grey bracket with the date and the deducted total; for
     * example (5, d, 10) renders 5 天后过期（d 扣除：10 天） with the bracket part grey.
     */
    public final SpannableStringBuilder buildExpireText(int days, String dateStr, int total) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(days)).append("\u2002天后过期");
        int start = builder.length();
        builder.append("（").append(dateStr)
                .append("\u2002扣除：")
                .append(String.valueOf(total))
                .append("\u2002天）");
        builder.setSpan(new ForegroundColorSpan(0xFF888888), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final String addDaysToDate(String dateString, int daysToAdd) {
        // 解析日期字符串为Date对象
        Date date = TimeUtils.string2Date(dateString, "yyyy-MM-dd");
        // 使用Calendar进行日期操作
        Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_MONTH past the month's end relies on Calendar's default lenient mode to
        // roll into later months; day 28 plus 5 in a 30-day month becomes day 3 of the next.
        calendar.setTime(date);
        // 添加天数
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + daysToAdd);
        // 格式化新的日期为字符串
        return TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    public final void setupDaySpinner(OpenPostOptTo options) {
        // Index i holds i days and index 0 holds the prompt, so a spinner position equals the
        // number of days added.
        List<String> dayList = new ArrayList<>(options.getJob_max_day() + 1);
        dayList.add("请选择增加天数");
        for (int i = 1; i <= options.getJob_max_day(); i++) {
            String day = i + "天";
            dayList.add(day);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, dayList);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fires for the initial selection as well, so the expire text starts as the
                // prompt.
                updateExpireText(options, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogOpenPostBinding.bind(getPopupImplView());
        binding.fifthTextView.setText(title);
        // 【职位名】剩余 N 天，天数高亮显示
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("【").append(postName).append("】剩余").append("\u2002");
        int start = builder.length();
        builder.append(String.valueOf(this.remainingDays));
        builder.setSpan(new ForegroundColorSpan(0xFFF6405C), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("\u2002天");
        binding.thirdTextView.setText(builder);
        binding.sixthTextView.setText(options.getTips());
        // 设置增加天数下拉框
        setupDaySpinner(options);
        // 取消
        binding.firstTextView.setOnClickListener(this::onCancelClick);
        // 确认
        binding.secondTextView.setOnClickListener(this::onConfirmClick);
    }

    // 取消
    private void onCancelClick(View view) {
        dismiss();
    }

    // 确认
    private void onConfirmClick(View view) {
        int position = binding.spinner.getSelectedItemPosition();
        // Position 0 is the prompt: confirming without a pick shows the hint and keeps the popup
        // open, while any other pick just closes it.
        if (position == 0) {
            binding.fourthTextView.setText("请选择增加天数");
            return;
        }
        dismiss();
    }

    /**
     * 更新显示
     */
    public final void updateExpireText(OpenPostOptTo options, int position) {
        if (position == 0) {
            binding.fourthTextView.setText("请选择增加天数");
            return;
        }
        // A zero or negative addjob_limit skips clamping and cost, and shows only the picked
        // count.
        if (options.getAddjob_limit() > 0) {
            // 如果当前位置大于可用天数
            int maxPosition = options.getAddjob_have() / options.getBei();
            if (position > maxPosition) {
                ToastUtil.showToast("可用职位天数：" + options.getAddjob_have() + "天");
                // 修正选中位置
                position = maxPosition;
                // Moves the spinner to the clamped item so the shown selection matches the
                // computed text.
                binding.spinner.setSelection(position);
            }
            // Days are counted from the date in options; for example 10 remaining plus 15 added is
            // 25 days past that date, costing 15 × 2 = 30.
            int totalDay = remainingDays + position;
            String expireRealDate = addDaysToDate(options.getDate(), totalDay);
            // 扣除总天数
            int deductTotal = position * options.getBei();
            binding.fourthTextView.setText(buildExpireText(totalDay, expireRealDate, deductTotal));
        } else {
            binding.fourthTextView.setText(position + "\u2002天后过期");
        }
    }
}
