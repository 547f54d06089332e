/*
 * Lets the user pick a job from a spinner and write an offer message, then save or send it through
 * the listener. onCreate shows the send date if there is one, restores the last sent message from
 * KvStore, and fills the spinner. The job matching jobId is preselected. Both actions require a
 * selected job and non-blank text; only submit caches the text and dismisses before calling back.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeHireBinding;
import com.syravio.module.search.ResumeHireOptTo;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.util.List;

import app.common.KvStore;

import app.config.PrefKeys;

public class ResumeHireDialog extends CenterPopupView {
    public OnHireListener listener;
    public String jobId;
    /**
     * Must be non-null, because onCreate reads its send date and job list directly.
     */
    public ResumeHireOptTo hireOpts;

    public DialogResumeHireBinding binding;

    public ResumeHireDialog(Context context, String jobId, ResumeHireOptTo hireOpts, OnHireListener listener) {
        super(context);
        this.jobId = jobId;
        this.hireOpts = hireOpts;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_hire;
    }

    @Override
    public int getMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    /**
     * Applies the same checks as submit, but keeps the popup open and does not cache the text. The
     * selected position indexes the same job list the spinner was built from.
     */
    private void onConfirmClick(View view) {
        if (binding.spinner.getSelectedItemPosition() == -1) {
            ToastUtil.show("请选择录用职位");
            return;
        }

        String content = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入录用通知内容");
            return;
        }

        if (listener != null) {
            ResumeHireOptTo.ResumeHireJob model = hireOpts.getJoblist().get(binding.spinner.getSelectedItemPosition());
            listener.onSave(model, content);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Caches the trimmed text before dismissing, so the next popup opens with it already filled in
     * by onCreate.
     */
    private void onSubmitClick(View view) {
        if (binding.spinner.getSelectedItemPosition() == -1) {
            ToastUtil.show("请选择录用职位");
            return;
        }

        String content = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入录用通知内容");
            return;
        }

        KvStore.putString(PrefKeys.resumeHireInputContent, content);

        dismiss();

        if (listener != null) {
            ResumeHireOptTo.ResumeHireJob model = hireOpts.getJoblist().get(binding.spinner.getSelectedItemPosition());
            listener.onSubmit(model, content);
        }
    }

    /**
     * Returns the index of the first job whose id equals jobId, else -1. A null or empty list, or
     * an empty jobId, also gives -1. For example, jobId "7" with ids ["3","7"] gives 1.
     */
    public final int findJobIndex(List<ResumeHireOptTo.ResumeHireJob> jobs) {
        if (jobs == null || jobs.size() <= 0 || TextUtils.isEmpty(jobId)) {
            return -1;
        }

        for (int i = 0; i < jobs.size(); i++) {
            if (TextUtils.equals(jobId, jobs.get(i).getJobs_id())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * ArrayAdapter shows each job through its toString, using the item_base_spinner layout. The
     * selection listener does nothing; the chosen position is read when a button is clicked.
     */
    public final void bindJobs(ResumeHireOptTo opts) {
        //创建一个数组适配器
        ArrayAdapter adapter=new ArrayAdapter<ResumeHireOptTo.ResumeHireJob>(getContext(), R.layout.item_base_spinner, opts.getJoblist());

        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        int index = findJobIndex(opts.getJoblist());
        // Without a match the spinner keeps its default selection, normally the first item when
        // the list is not empty.
        if (index != -1) {
            binding.spinner.setSelection(index);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogResumeHireBinding.bind(getPopupImplView());

        if(TextUtils.isEmpty(hireOpts.getSend_date())) {
            binding.detailText.setVisibility(View.GONE);
        } else {
            binding.detailText.setText(hireOpts.getSend_date());
            binding.detailText.setVisibility(View.VISIBLE);
        }

        // Pre-fills the last submitted text and places the cursor at its end.
        String cachedInput = KvStore.getString(PrefKeys.resumeHireInputContent);
        if(!TextUtils.isEmpty(cachedInput)) {
            binding.editText.setText(cachedInput);
            binding.editText.setSelection(cachedInput.length());
        }

        bindJobs(hireOpts);

        binding.subtitleText.setOnClickListener((v) ->{onConfirmClick(v);});
        binding.imageView.setOnClickListener((v)->{onCloseClick(v);});
        binding.titleText.setOnClickListener((v)->{onSubmitClick(v);});
    }

    public interface OnHireListener {
        void onSubmit(ResumeHireOptTo.ResumeHireJob job, String content);

        void onSave(ResumeHireOptTo.ResumeHireJob job, String content);
    }
}
