/*
 * Shows a popup from which the user sends one of two SingleResumeYN requests to targetId, or opens
 * the partner's resume when statusModel allows it. Each clickable view dismisses the popup before
 * it acts, and the icon only closes it.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogChatRequestResumeBinding
import com.syravio.im.RongImManager
import com.syravio.im.message.SingleResumeYN
import com.syravio.module.ronyun.ChatRequestResumeStatusTo
import com.syravio.search.ResumeDetailActivity
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ChatRequestResumeDialog(
    context: Context,
    private val targetId: String,
    private val statusModel: ChatRequestResumeStatusTo? = null,
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogChatRequestResumeBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_request_resume
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogChatRequestResumeBinding.bind(popupImplView)
        // Title and subtitle appear only for a non-null statusModel whose canShowLook() is true.
        // When they are hidden, the titleView tap that opens the resume cannot be reached.
        if (statusModel != null && statusModel.canShowLook()) {
            mBinding.subtitleView.visibility = View.VISIBLE
            mBinding.titleView.visibility = View.VISIBLE
        } else {
            mBinding.subtitleView.visibility = View.GONE
            mBinding.titleView.visibility = View.GONE
        }
        // Sends with first argument "2" and its own request text. The confirm button below sends
        // the same message type with "1".
        mBinding.actionTextView.setOnClickListener {
            dismiss()
            val content = "我想要你的电话号码，是否同意？"
            RongImManager.sendPrivateMessage(SingleResumeYN.obtain("2", content), targetId)
        }
        mBinding.confirmTextView.setOnClickListener {
            dismiss()
            val content = "我想要一份你的简历，是否同意？"
            RongImManager.sendPrivateMessage(SingleResumeYN.obtain("1", content), targetId)
        }
        mBinding.titleView.setOnClickListener {
            dismiss()
            statusModel?.let {
                // The detail screen receives person_id and tables_id from statusModel, with
                // swiping enabled. With no statusModel the tap only dismisses the popup.
                val intent = Intent(context, ResumeDetailActivity::class.java)
                intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, it.person_id)
                intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, it.tables_id)
                intent.putExtra(ResumeDetailActivity.EXTRA_SWIPE_ENABLE, true)
                context.startActivity(intent)
            }
        }
        mBinding.iconView.setOnClickListener {
            dismiss()
        }
    }
}
