/*
 * Shows a popup where the user reviews or edits a message text, may pick a job from a spinner, and
 * then either sends it or goes to payment. onCreate fills the views from msg and jobList. The
 * confirm tap reports the outcome to OnConfirmListener: onPay when msg.topay is positive,
 * otherwise onSend with the trimmed text and the chosen job. Every path that calls the listener
 * then dismisses the popup.
 */
package com.syravio.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogChatAiProxyStartBinding
import com.syravio.module.ronyun.AIRongJobItemTo
import com.syravio.module.ronyun.ConversationAIInfoTo
import com.lxj.xpopup.core.CenterPopupView
import app.common.ClickThrottle
import app.util.ToastUtil

class ChatAIProxyStartDialog(
    context: Context,
    private val msg: ConversationAIInfoTo?,
    private val jobList: List<AIRongJobItemTo>? = null,
    private val listener: OnConfirmListener? = null
) : CenterPopupView(context) {

    private lateinit var mBinding: DialogChatAiProxyStartBinding
    /**
     * Callbacks for the two outcomes of the confirm tap; an accepted tap calls at most one of
     * them.
     */
    interface OnConfirmListener {
        fun onSend(msg: String, job: AIRongJobItemTo?)
        fun onPay(url: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_ai_proxy_start
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 90% of ScreenUtils.getAppScreenWidth(). The same factor is used in the other dialogs in this
        // package.
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogChatAiProxyStartBinding.bind(popupImplView)
        // Each optional text view is hidden when its text is empty. The edit text starts with
        // aidaili_txt and the cursor at its end, but it is overwritten below whenever a job list
        // is present.
        msg?.let {
            mBinding.thirdText.visibility = if (TextUtils.isEmpty(it.tip_txt)) View.GONE else View.VISIBLE
            mBinding.firstText.visibility = if (TextUtils.isEmpty(it.koudian_txt)) View.GONE else View.VISIBLE
            mBinding.thirdText.text = it.tip_txt
            mBinding.firstText.text = it.koudian_txt
            mBinding.editText.setText(it.aidaili_txt)
            mBinding.editText.setSelection(it.aidaili_txt.length)
        }
        if (!jobList.isNullOrEmpty()) {
            mBinding.spinner.visibility = View.VISIBLE
            val adapter = ArrayAdapter(context, R.layout.spinner_simple_layout, jobList)
            mBinding.spinner.adapter = adapter
            // Choosing another job replaces whatever the user has typed with that job's content.
            mBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val to = jobList[position]
                    mBinding.editText.setText(to.content)
                    mBinding.editText.setSelection(to.content.length)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            // The edit text is filled at once from the spinner's current position, so the
            // prefilled text matches the visible job before any selection event arrives.
            val jobItem = jobList[mBinding.spinner.selectedItemPosition]
            mBinding.editText.setText(jobItem.content)
            mBinding.editText.setSelection(jobItem.content.length)
        } else {
            mBinding.spinner.visibility = View.GONE
        }
        mBinding.imageView.setOnClickListener { dismiss() }
        mBinding.secondText.setOnClickListener {
            // Rapid repeat taps are dropped before any callback runs.
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            msg?.let { item ->
                if (item.topay > 0) {
                    listener?.onPay(item.topay_url ?: "")
                    dismiss()
                    return@setOnClickListener
                }
            }
            if (mBinding.spinner.visibility == View.VISIBLE) {
                val selectedItemPosition = mBinding.spinner.selectedItemPosition
                if (selectedItemPosition == -1) {
                    ToastUtil.show("请选择职位")
                    return@setOnClickListener
                }
            }
            // jobItem is null when no job list was given. In that case the spinner was hidden and
            // its position is not read.
            val jobItem = if (!jobList.isNullOrEmpty()) jobList[mBinding.spinner.selectedItemPosition] else null
            val content = mBinding.editText.text.toString().trim()
            listener?.onSend(content, jobItem)
            dismiss()
        }
    }
}
