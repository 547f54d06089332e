/*
 * Shows a centered popup with an editable field prefilled from info, so the user can correct the
 * text before confirming it. onCreate binds the layout and wires two buttons: one only closes the
 * popup, the other reads the field, closes the popup and passes the text to the OnConfirmListener.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogJobVoiceInputBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class VoiceInputConfirmDialog(
    context: Context,
    private var info: String?,
    // 或者监听
    private var listener: OnConfirmListener? = null
) : CenterPopupView(context) {

    interface OnConfirmListener {
        fun onConfirm(info: String? = null)
    }

    private lateinit var mBinding: DialogJobVoiceInputBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_job_voice_input
    }

    /**
     * 根据屏幕宽度，计算弹窗宽度
     */
    override fun getMaxWidth(): Int {
        // This is 90% of the app screen width, truncated; for example, 1080 gives 972.
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogJobVoiceInputBinding.bind(getPopupImplView())

        mBinding.apply {
            info?.let {
                editText.setText(it)
                // Puts the cursor after the prefilled text; a null info leaves the field as the
                // layout defines it.
                editText.setSelection(it.length)
            }
            firstTextView.setOnClickListener {
                this@VoiceInputConfirmDialog.dismiss()
            }
            secondTextView.setOnClickListener {
                // The field is read before dismiss. toString gives an empty string rather than
                // null for an empty field, and this local shadows the constructor's info.
                val info = editText.text.toString()
                this@VoiceInputConfirmDialog.dismiss()
                listener?.onConfirm(info)
            }
        }
    }
}
