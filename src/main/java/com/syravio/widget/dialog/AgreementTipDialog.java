/*
 * Centered popup asking the user to accept the user agreement and privacy policy before sending or
 * logging in. sendMode, set by a constructor, selects the title and confirm-button wording.
 * onCreate builds a spannable with two JYLinkify link spans, each opening WebViewActivity with a
 * fixed address. Confirm calls OnConfirmListener and then dismisses; cancel only dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.databinding.DialogAgreementTipBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.utils.link.JYLinkify;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 用户协议提示弹窗
 */

public class AgreementTipDialog extends CenterPopupView {


    public OnConfirmListener confirmListener;
    public DialogAgreementTipBinding binding;
    //区分是发送还是登录
    public boolean sendMode = false;

    /**
     * Leaves confirmListener null and sendMode false, so the login wording appears and confirm
     * only closes the popup.
     */
    public AgreementTipDialog(@NonNull Context context) {
        super(context);
    }

    public AgreementTipDialog(Context context, OnConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    /**
     * isSend true selects the send wording in onCreate; false gives the same result as the
     * two-argument constructor.
     */
    public AgreementTipDialog(Context context,boolean isSend,OnConfirmListener listener) {
        super(context);
        sendMode = isSend;
        this.confirmListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_agreement_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogAgreementTipBinding.bind(getPopupImplView());

        // sendMode is read only here, so changing it after onCreate does not change the texts.
        if (sendMode){
            binding.thirdText.setText("发送需要同意协议");
            binding.secondText.setText("同意并发送");
        }else{
            binding.thirdText.setText("登录需要同意协议");
            binding.secondText.setText("同意并登录");
        }

        //使消息可点击
        binding.spanTextView.enableLinkClick();
        //设置富文本
        binding.spanTextView.setText(buildAgreementText());

        binding.firstText.setOnClickListener(this::onCancelClick);
        binding.secondText.setOnClickListener(this::onConfirmClick);

    }


    private void onCancelClick(View v){
        dismiss();
    }

    private void onConfirmClick(View v){
        if (confirmListener != null){
            // The listener runs before dismissal, and only when one was supplied.
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public final SpannableStringBuilder buildAgreementText(){
        //构建协议文本
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("为保障你的合法权益，请阅读并同意");

        // Each span covers the padded text including its spaces. The prefix is 16 characters, so
        // the first span runs 16 to 22. After the one-character joiner, the second span runs 23 to
        // 29.
        int startIndex = builder.length();
        builder.append(" 用户协议 ");
        int endIndex = builder.length();
        // The click handler ignores the span's url and delegates to openUserAgreement.
        JYLinkify.addLinkSpan(
                "用户协议",startIndex,endIndex,builder,
                ContextCompat.getColorStateList(getContext(),R.color.colorPrimary),
                null,
                (view, url, content) -> {
                    return openUserAgreement(view, url, content);
                }
        );


        builder.append("和");
        startIndex = builder.length();
        builder.append(" 隐私政策 ");
        JYLinkify.addLinkSpan(
                "隐私政策",startIndex,builder.length(),builder,
                ContextCompat.getColorStateList(getContext(),R.color.colorPrimary),
                null,
                ((view, url, content) -> openPrivacyPolicy(view, url, content))
        );


        return builder;
    }

    //用户协议
    public final boolean openUserAgreement(View view,String url, Rect rect) {
        //调用页面 传递url 跳转页面
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The span's url argument is unused; the activity always gets this fixed address under the
        // "URL" extra.
        intent.putExtra("URL","https://app.recruit.example/index/index/userxy");
        getContext().startActivity(intent);
        return true;
    }

    //隐私政策
    public final boolean openPrivacyPolicy(View view, String url, Rect rect) {

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // Same pattern as openUserAgreement, with the privacy-policy address.
        intent.putExtra("URL","https://app.recruit.example/index/index/userys");
        getContext().startActivity(intent);
        return true;

    }
}
