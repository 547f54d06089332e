/*
 * Asks the user to confirm or edit a piece of text in a centred dialog. The title, description and
 * prefilled input come from a SeniorTalentInfoTo. Cancelling closes the dialog. Confirming with
 * non-empty text closes it and passes the text to the listener.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogApplySeniorTalentBinding
import com.syravio.module.user.SeniorTalentInfoTo
import com.lxj.xpopup.core.CenterPopupView
import app.util.ToastUtil

@SuppressLint("ViewConstructor")
class ApplySeniorTalentDialog(
    context: Context,
    private var info: SeniorTalentInfoTo?,
    private var listener: OnConfirmListener? = null
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogApplySeniorTalentBinding

    interface OnConfirmListener {
        fun onConfirm(info: String? = null)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_senior_talent
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 0.9 of ScreenUtils.getAppScreenWidth(). For example, 1080 gives 972.
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogApplySeniorTalentBinding.bind(popupImplView)
        // With a null info, every field keeps its layout default and the input starts empty.
        info?.apply {
            mBinding.fifthText.text = title
            mBinding.fourthText.text = txt
            mBinding.thirdText.text = content
            mBinding.editText.setText(input)
            // The cursor is placed after the prefilled text so typing appends to it.
            mBinding.editText.setSelection(input.length)
        }
        mBinding.firstText.setOnClickListener {
            dismiss()
        }
        mBinding.secondText.setOnClickListener {
            val name = mBinding.editText.text.toString()
            // Only a zero-length entry is refused; spaces alone pass through unchanged.
            if (name.length == 0) {
                ToastUtil.show("请输入内容")
                return@setOnClickListener
            }
            // The dialog closes before the listener runs, so the callback sees it already
            // dismissing.
            dismiss()
            listener?.onConfirm(name)
        }
    }
}
