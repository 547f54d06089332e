/*
 * Centered popup, 85% of the screen width, that shows optional tip and koudian texts from a
 * ConversationAIInfoTo, pre-fills an editable field with its aidaili text, and on confirm calls
 * back through PayStartListener. onCreate binds the layout, fills the views and wires the two
 * buttons. Both buttons dismiss first. When info reports a positive topay value, confirm calls
 * onPay with the topay URL. Otherwise, including when info is null, it calls onStart with the
 * trimmed input.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogAiJobBachInfoBinding;
import com.syravio.module.ronyun.ConversationAIInfoTo;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * @description: ai职位信息批量发送弹出框
 */
public class AIJobBachInfoDialog extends CenterPopupView {

    public ConversationAIInfoTo info;
    public DialogAiJobBachInfoBinding binding;
    public PayStartListener listener;

    /**
     * 点击监听接口
     */
    public interface PayStartListener{

        /**
         * Receives info's topay URL unchanged; the typed text is not passed on this path.
         */
        void onPay(String curl);
        void onStart(String key);
    }


    /**
     * aiInfo may be null; then no text is filled in and confirm always goes to onStart with whatever
     * was typed.
     */
    public AIJobBachInfoDialog(Context context, ConversationAIInfoTo aiInfo, PayStartListener listener) {
        super(context);
        info = aiInfo;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ai_job_bach_info;
    }

    @Override
    public int getMaxWidth() {
        // A fraction of the full screen width, e.g. a 1080 px wide screen gives a maximum of 918
        // px.
        return (int) (0.85 * ScreenUtils.getScreenWidth());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The binding exists only from here on; onConfirmClick later reads editText through it, so
        // confirm depends on onCreate having run.
        binding = DialogAiJobBachInfoBinding.bind(getPopupImplView());

        //to不为空
        if (info != null){
            //显示提示
            if (TextUtils.isEmpty(info.getTip_txt())){
                binding.fourthText.setVisibility(GONE);
            }else{
                binding.fourthText.setText(info.getTip_txt());
                binding.fourthText.setVisibility(VISIBLE);
            }
            //显示扣点说明
            if (TextUtils.isEmpty(info.getKoudian_txt())){
                binding.thirdText.setVisibility(GONE);
            }else{
                binding.thirdText.setText(info.getKoudian_txt());
                binding.thirdText.setVisibility(VISIBLE);
            }
            //填充默认内容
            if (!TextUtils.isEmpty(info.getAidaili_txt())){
                binding.editText.setText(info.getAidaili_txt());
                // Puts the cursor after the pre-filled text so typing appends to it.
                binding.editText.setSelection(info.getAidaili_txt().length());
            }
        }

        binding.firstText.setOnClickListener(this::onCancelClick);
        binding.secondText.setOnClickListener(this::onConfirmClick);

    }

    /**
     * 取消的时候
     * @param v
     */
    private void onCancelClick(View v){
        dismiss();
    }

    /**
     * 确认扣费
     * @param v
     */
    private void onConfirmClick(View v){
        // The popup closes before either callback runs, whichever branch is taken, and also when
        // listener is null.
        dismiss();

        // A positive topay takes priority over the input field: whatever was typed is ignored on
        // this branch.
        if (info != null && info.getTopay() > 0 ){
            //调用支付接口
            if (null != listener){
                listener.onPay(info.getTopay_url());
            }

        }else{
            //开始执行
            if (null != listener){
                // Trimmed text may be empty; onStart is still called with "" in that case.
                String key = binding.editText.getText().toString().trim();
                listener.onStart(key);
            }
        }

    }
}
