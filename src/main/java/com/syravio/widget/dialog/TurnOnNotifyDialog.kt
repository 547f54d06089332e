/*
 * Popup that asks the user to turn on notifications. textOne opens the system notification
 * settings through SessionHelper, and textThree launches a WeChat mini program page. textThree is
 * shown only when weChatNotifyPage is non-empty, and textTwo just closes the popup. Each button
 * dismisses the popup after its action.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.common.SessionHelper
import app.util.ToastUtil
import com.blankj.utilcode.util.ScreenUtils
import com.gz91.test.SignUtils
import com.syravio.R
import com.syravio.databinding.DialogTurnOnNotifyBinding
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@SuppressLint("ViewConstructor")
class TurnOnNotifyDialog(
    context: Context,
    private var weChatNotifyPage: String?
) : CenterPopupView(context) {

    private lateinit var mBinding: DialogTurnOnNotifyBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_turn_on_notify
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.90).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogTurnOnNotifyBinding.bind(popupImplView)

        // TextUtils.isEmpty treats null and "" alike, so either one hides the WeChat option.
        if (TextUtils.isEmpty(weChatNotifyPage)) {
            mBinding.textThree.visibility = View.GONE
        } else {
            mBinding.textThree.visibility = View.VISIBLE
        }

        mBinding.textTwo.setOnClickListener { dismiss() }

        mBinding.textOne.setOnClickListener {
            SessionHelper.openNotificationSettings(context)
            dismiss()
        }

        // Dismissal follows setWechatNotify whatever its outcome, including the not-installed
        // toast.
        mBinding.textThree.setOnClickListener {
            this.setWechatNotify()
            dismiss()
        }
    }

    /**
     * 开通微信通知
     */
    private fun setWechatNotify() {
        // Checked again here, so a direct call with an empty page does nothing.
        if (!TextUtils.isEmpty(weChatNotifyPage)) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, SignUtils.getWechatKey())
            // When WeChat is missing, only a toast is shown and no request is sent.
            if (!api.isWXAppInstalled) {
                ToastUtil.show("您还未安装微信客户端!")
            } else {
                val req = WXLaunchMiniProgram.Req()
                // userName takes the mini program's original id and path takes the page inside it;
                // RELEASE targets the published build.
                req.userName = SignUtils.getWechatMiniProgramOriginalId()
                req.path = weChatNotifyPage
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(req)
            }
        }
    }
}
