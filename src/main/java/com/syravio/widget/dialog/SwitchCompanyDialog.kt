/*
 * Centered popup with two ways to switch the session back to user type 1. Tapping line2 does it at
 * once; tapping line1 first asks for confirmation and then cancels the company authentication on
 * the server. Both paths end in the same order: set the user type, post CHANGE_SHEN_FEN with true,
 * dismiss, then call the optional listener. The server path also clears the job and posts
 * AUTH_CHANGE with false, but only when the body's code is 200.
 */
package com.syravio.widget.dialog

import android.content.Context
import app.api.ApiClient
import app.api.ApiService
import com.lxj.xpopup.interfaces.OnConfirmListener
import app.punch.UserSession
import app.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogSwitchCompanyBinding
import com.syravio.module.common.MessageTo
import com.syravio.module.event.EventCode
import com.syravio.module.event.Event
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * listener may be null and is called only after a switch completes, never on plain dismissal.
 */
class SwitchCompanyDialog(
    context: Context,
    private var listener: OnConfirmListener? = null
) : CenterPopupView(context) {

    /**
     * Bound in onCreate from popupImplView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogSwitchCompanyBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_switch_company
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the app screen, so a 1080 px screen gives 972.
        return (ScreenUtils.getAppScreenWidth() * 0.90).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogSwitchCompanyBinding.bind(popupImplView)
        mBinding.line2.setOnClickListener {
            UserSession.getInstance().setUserType(1)
            EventBus.getDefault().post(Event(EventCode.CHANGE_SHEN_FEN, true))
            dismiss()
            listener?.onConfirm()
        }
        mBinding.line1.setOnClickListener {
            // The confirm popup is destroyed on dismiss, and requestCancelAuth runs only from its
            // confirm action; this dialog stays open behind it.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(
                JYConfirmPopupView(context, null, "确定取消企业认证吗？", "确定") {
                    requestCancelAuth()
                }).show()
        }
        mBinding.textSwitchCompany.setOnClickListener { dismiss() }
    }

    private fun requestCancelAuth() {
        ApiClient.create(ApiService::class.java)
            .unsetRealName(UserSession.getInstance().mobile, UserSession.getInstance().userId)
            .enqueue(object : Callback<MessageTo<Any>> {
                // A network or parsing failure only logs and shows a toast; the session is
                // untouched and the dialog stays open.
                override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                    Timber.i("取消认证失败")
                    ToastUtil.show("取消认证失败,请重试！")
                }

                override fun onResponse(
                    call: Call<MessageTo<Any>>,
                    response: Response<MessageTo<Any>>
                ) {
                    // A null body or a code other than 200 leaves the session as is; a toast
                    // appears only when the body carries a msg.
                    if (response.body()?.code == 200) {
                        UserSession.getInstance().clearJob()
                        EventBus.getDefault().post(Event(EventCode.AUTH_CHANGE, false))
                        UserSession.getInstance().setUserType(1)
                        EventBus.getDefault().post(Event(EventCode.CHANGE_SHEN_FEN, true))
                        dismiss()
                        listener?.onConfirm()
                    } else {
                        response.body()?.msg?.let {
                            ToastUtil.show(it)
                        }
                    }
                }
            })
    }
}
