/*
 * Centered popup that lists the job items of an AIGroupResultTo in a spinner, shows its optional
 * tip and content texts, and keeps an editable keyword field. onCreate binds the views and, only
 * when result is non-null, fills the texts and calls setupJobSpinner. Choosing a job overwrites
 * the keyword field with that job's content. Confirm maps the spinner position back into
 * result.getData() and passes that item and the trimmed field text to JobSelectListener. The
 * spinner adapter is built from the same list, so spinner positions and list indexes match.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogAiResumeBachInfoBinding;
import com.syravio.module.job.AIGroupJobItemTo;
import com.syravio.module.job.AIGroupResultTo;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

/**
 * @description: ai简历批量推荐关键词输入框
 */
public class AIResumeBachInfoDialog extends CenterPopupView {

    public AIGroupResultTo result;
    public DialogAiResumeBachInfoBinding binding;
    public JobSelectListener listener;

    public interface JobSelectListener{
        /**
         * item is the entry of result.getData() at the spinner position; key is the trimmed field
         * text, possibly empty.
         */
        void onJobSelected(AIGroupJobItemTo item,String key);
    }

    public AIResumeBachInfoDialog(Context context, AIGroupResultTo groupResult, JobSelectListener listener) {
        super(context);
        result = groupResult;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ai_resume_bach_info;
    }

    @Override
    public int getMaxWidth() {
        return (int)(0.85 * ScreenUtils.getScreenWidth());
    }

    private void onCancelClick(View v){
        dismiss();
    }

    private void onConfirmClick(View v){
        //判断是否选择职位
        if (binding.spinner.getSelectedItemPosition() == -1){
            ToastUtil.show("请选择职位");
            return;
        }
        // Dismissal happens only after a job position exists, and before the listener is called.
        dismiss();
        if (null != listener){
            // Safe indexing relies on the adapter having been built from this same list in
            // setupJobSpinner.
            AIGroupJobItemTo item = result.getData().get(binding.spinner.getSelectedItemPosition());
            String key = binding.editText.getText().toString().trim();
            listener.onJobSelected(item,key);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogAiResumeBachInfoBinding.bind(getPopupImplView());

        //to不为空
        if (result != null){

            //显示提示
            if (TextUtils.isEmpty(result.getTip_txt())){
                binding.thirdText.setVisibility(GONE);
            }else{
                binding.thirdText.setText(result.getTip_txt());
                binding.thirdText.setVisibility(VISIBLE);
            }

            //显示内容
            if (TextUtils.isEmpty(result.getContent())){
                binding.fourthText.setVisibility(GONE);
            }else{
                binding.fourthText.setText(result.getContent());
                binding.fourthText.setVisibility(VISIBLE);
            }

            //填充默认内容
            if (!TextUtils.isEmpty(result.getAidaili_txt())){
                binding.editText.setText(result.getAidaili_txt());
                binding.editText.setSelection(result.getAidaili_txt().length());
            }

            // Runs after the aidaili pre-fill, so when the spinner has a selection, that job's
            // content replaces the pre-filled text.
            setupJobSpinner();

        }

        binding.firstText.setOnClickListener(this::onCancelClick);
        binding.secondText.setOnClickListener(this::onConfirmClick);

    }

    public final void setupJobSpinner(){
        // ArrayAdapter renders each AIGroupJobItemTo through its toString in the given item
        // layout.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.ai_normal_spinner_layout,result.getData());
        binding.spinner.setAdapter(adapter);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection overwrites whatever the user typed with the chosen job's content
                // and moves the cursor to its end.
                AIGroupJobItemTo job = result.getData().get(position);

                binding.editText.setText(job.getContent());
                binding.editText.setSelection(job.getContent().length());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //列表为空时没有选中项
        int position = binding.spinner.getSelectedItemPosition();
        // Setting an adapter over a non-empty list selects position 0 at once, so the first job's
        // content fills the field here. An empty list gives -1, and the aidaili pre-fill stays.
        AIGroupJobItemTo selectedJob = position >= 0 ? result.getData().get(position) : null;
        if (null != selectedJob){
            binding.editText.setText(selectedJob.getContent());
            binding.editText.setSelection(selectedJob.getContent().length());
        }

    }
}
