/*
 * Shows a white bubble menu with two choices, reports which one was tapped to an optional
 * listener, and then closes.
 */
package com.syravio.widget.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.syravio.R
import com.syravio.databinding.DialogRongAiReplyOperateBinding
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import app.common.ClickThrottle

class RongAIReplyOperateDialog(
    context: Context, private var listener: OnClickListener? = null
) : BubbleAttachPopupView(context) {

    private lateinit var mBinding: DialogRongAiReplyOperateBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rong_ai_reply_operate
    }

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(ContextCompat.getColor(context, R.color.white))
        setBubbleShadowColor(0x26040000)
        setBubbleShadowSize(XPopupUtils.dp2px(context, 5f))
        mBinding = DialogRongAiReplyOperateBinding.bind(popupImplView)
        // ClickThrottle ignores taps it judges repeated; textView2 reports CLICK_TYPE_ONCE and
        // textView1 reports CLICK_TYPE_ALWAYS, and each then dismisses.
        mBinding.textView2.setOnClickListener { view ->
            if (ClickThrottle.isRepeatClick(view)) {
                return@setOnClickListener
            }
            listener?.onClick(ClickType.CLICK_TYPE_ONCE)
            dismiss()
        }
        mBinding.textView1.setOnClickListener { view ->
            if (ClickThrottle.isRepeatClick(view)) {
                return@setOnClickListener
            }
            listener?.onClick(ClickType.CLICK_TYPE_ALWAYS)
            dismiss()
        }
    }

    /**
     * Receives one of the ClickType values; with no listener set, a tap only dismisses the popup.
     */
    interface OnClickListener {
        fun onClick(type: Int)
    }

    object ClickType {
        const val CLICK_TYPE_ONCE = 0
        const val CLICK_TYPE_ALWAYS = 1
    }
}
