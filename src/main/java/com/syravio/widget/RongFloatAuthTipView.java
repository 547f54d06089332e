/*
 * A chat banner that shows a message text; when its button is tapped, it hides itself and sends
 * that text as a private text message to targetId through RongImManager. setParams supplies the
 * target and the text and turns the banner on when the text is non-empty. updateVisibility keeps
 * the banner hidden whenever the text is empty or the requested state is 0.
 */
package com.syravio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syravio.R;
import com.syravio.databinding.ViewRongFloatAuthTipBinding;
import com.syravio.im.RongImManager;

import io.rong.message.TextMessage;

import timber.log.Timber;

/**
 * 告诉融云聊天框用户未实名认证进行提示
 */
public class RongFloatAuthTipView extends ConstraintLayout {
    public ViewRongFloatAuthTipBinding binding;
    public String targetId;
    public String toMsg;
    /**
     * setParams raises it to 1 on non-empty text, and no code here sets it back to 0; a click
     * hides the view without changing it.
     */
    public int tipState = 0; // 0 收起；1 展开

    public RongFloatAuthTipView(Context context) {
        super(context);
        initViews(context);
    }

    public RongFloatAuthTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RongFloatAuthTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_rong_float_auth_tip, this, true);
        binding = ViewRongFloatAuthTipBinding.bind(this);
        // toMsg is still null at this point, so the banner starts hidden.
        updateVisibility(tipState);
        binding.tvGoToVerify.setOnClickListener(this::onTipClick);
    }

    private void onTipClick(View v) {
        // 隐藏
        updateVisibility(0);
        // After hiding, sending is skipped when either the text or the target is missing.
        if (TextUtils.isEmpty(toMsg) || TextUtils.isEmpty(targetId)) {
            return;
        }
        RongImManager.sendPrivateMessage(TextMessage.obtain(toMsg), targetId);
    }

    public final void updateVisibility(int tipState) {
        if (binding == null) {
            Timber.d("binding is null");
            return;
        }
        if (TextUtils.isEmpty(toMsg) || tipState == 0) {
            setVisibility(GONE);
            return;
        }
        binding.tvContent.setText(toMsg);
        setVisibility(VISIBLE);
    }

    public void setParams(String targetId, String msgJson) {
        Timber.d("setParams targetId:" + targetId + " toMsg:" + msgJson);
        this.targetId = targetId;
        this.toMsg = msgJson;
        if (!TextUtils.isEmpty(msgJson)) {
            tipState = 1;
        }
        updateVisibility(this.tipState);
    }
}
