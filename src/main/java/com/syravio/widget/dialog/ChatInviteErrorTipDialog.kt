/*
 * Shows a popup whose confirm text sends a SingleResumeYN private message to the chat partner
 * named by targetId. Its image only closes the popup, without sending anything.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogChatInviteErrorTipBinding
import com.syravio.im.RongImManager
import com.syravio.im.message.SingleResumeYN
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ChatInviteErrorTipDialog(
    context: Context,
    private val targetId: String,
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogChatInviteErrorTipBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_invite_error_tip
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogChatInviteErrorTipBinding.bind(popupImplView)
        mBinding.firstText.setOnClickListener {
            // Dismissal comes before the send. The message is built with first argument "1" and
            // the fixed request text, and it goes through RongImManager to targetId.
            dismiss()
            val content = "我想要一份你的简历，是否同意？"
            RongImManager.sendPrivateMessage(SingleResumeYN.obtain("1", content), targetId)
        }
        mBinding.imageView.setOnClickListener {
            dismiss()
        }
    }
}
