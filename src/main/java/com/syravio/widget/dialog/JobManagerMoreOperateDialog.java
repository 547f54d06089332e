/*
 * Shows a bubble popup attached to a job entry, listing operations on it and reporting the chosen
 * one through OnOptionClickListener as an integer code. onCreate styles the bubble, binds the
 * layout, picks the visible options from the job's counts and operateMode, and maps each option
 * view to its code. A tap is dropped if ClickThrottle flags it as repeated; otherwise the listener
 * gets the code and the popup dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.databinding.DialogJobManagerMoreOperateBinding;
import com.syravio.module.job.JobManagerItemTo;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.common.ClickThrottle;

public class JobManagerMoreOperateDialog extends BubbleAttachPopupView {
    public JobManagerItemTo jobItem;
    public String operateMode;
    public DialogJobManagerMoreOperateBinding binding;
    public OnOptionClickListener listener;

    public JobManagerMoreOperateDialog(Context context, String operateMode, JobManagerItemTo jobItem, OnOptionClickListener listener) {
        super(context);
        this.operateMode = operateMode;
        this.jobItem = jobItem;
        this.listener = listener;
    }

    /**
     * The handlers differ only in the code they send; the codes are 0, 1, 3, 4 and 5, with no 2.
     */
    private void onOption0Click(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;
        if (listener != null) listener.onClick(0);
        dismiss();
    }

    private void onOption1Click(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;
        if (listener != null) listener.onClick(1);
        dismiss();
    }

    private void onOption3Click(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;
        if (listener != null) listener.onClick(3);
        dismiss();
    }

    private void onOption5Click(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;
        if (listener != null) listener.onClick(5);
        dismiss();
    }

    private void onOption4Click(View view) {
        if (ClickThrottle.isRepeatClick(view)) return;
        if (listener != null) listener.onClick(4);
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_job_manager_more_operate;
    }

    public final void bindItem(JobManagerItemTo job) {
        // Returns without changes before onCreate has bound the layout, or when no job was given.
        if (binding == null || job == null) return;
        // The fourth option needs both job_show and shengyu above zero, and the fifth also needs
        // operateMode "1". For example, job_show 1 with shengyu 0 hides both.
        if (job.getJob_show() > 0 && job.getShengyu() > 0) {
            binding.fourthTextView.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", operateMode)) {
                binding.fifthTextView.setVisibility(View.VISIBLE);
            } else {
                binding.fifthTextView.setVisibility(View.GONE);
            }
        } else {
            binding.fourthTextView.setVisibility(View.GONE);
            binding.fifthTextView.setVisibility(View.GONE);
        }
        // The third and second options are always shown; the first option's visibility is left to
        // the layout.
        binding.thirdTextView.setVisibility(View.VISIBLE);
        binding.secondTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBubbleBgColor(ContextCompat.getColor(getContext(), R.color.dialogOverBackground));
        setBubbleShadowColor(0x26040000);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 5));
        // The binding must exist before bindItem runs, since bindItem returns early on a null
        // binding.
        binding = DialogJobManagerMoreOperateBinding.bind(getPopupImplView());
        bindItem(jobItem);
        // The view-to-code mapping does not follow view order: third gives 0, fourth gives 1,
        // fifth gives 3, first gives 5 and second gives 4.
        binding.thirdTextView.setOnClickListener(this::onOption0Click);
        binding.fourthTextView.setOnClickListener(this::onOption1Click);
        binding.fifthTextView.setOnClickListener(this::onOption3Click);
        binding.firstTextView.setOnClickListener(this::onOption5Click);
        binding.secondTextView.setOnClickListener(this::onOption4Click);
    }

    public interface OnOptionClickListener {
        void onClick(int position);
    }
}
