/*
 * Popup that acts on one keyword menu entry, menuInfo, whose name is shown in textThree. textTwo
 * moves the entry and textOne removes it. Entries flagged isLocal are changed on the device
 * through DeviceHelper and announced with a numeric event. All other entries go to JobApiService,
 * and a 200 code posts SUBMENU_TO_REFRESH. Each remote call shows the loading dialog first and
 * hides it at the top of every callback, so show and hide stay paired. The popup closes only on a
 * local change or a 200 code.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.api.ApiClient
import app.api.JobApiService
import app.common.DeviceHelper
import app.punch.UserSession
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogTopWordOperateBinding
import com.syravio.module.broadcast.NumberTo
import com.syravio.module.common.MessageTo
import com.syravio.module.common.SetTopKeyResultTo
import com.syravio.module.event.EventCode
import com.syravio.module.event.Event
import com.syravio.widget.LoadingDialogHelper
import com.lxj.xpopup.core.CenterPopupView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class has no (Context, AttributeSet) constructor, so it can't be inflated from XML; build it
 * in code with a MenuBean.
 */
@SuppressLint("ViewConstructor")
class TopKeyWordOperateDialog(
    context: Context,
    private var menuInfo: NumberTo.MenuBean
) : CenterPopupView(context) {

    private lateinit var mBinding: DialogTopWordOperateBinding

    /**
     * Created on the first remote request and shared by both calls; local entries never create it.
     */
    private val api: JobApiService by lazy {
        ApiClient.create(JobApiService::class.java)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_top_word_operate
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getAppScreenWidth() * 0.90).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogTopWordOperateBinding.bind(popupImplView)
        mBinding.textThree.text = menuInfo.name

        mBinding.iconImage.setOnClickListener { dismiss() }
        mBinding.textTwo.setOnClickListener {
            if (menuInfo.isLocal) {
                DeviceHelper.getInstance().moveToLeft(menuInfo.name)
                // The local path posts the bare number, not an EventCode constant, so subscribers
                // must match this exact value.
                EventBus.getDefault().post(Event<Any>(20250507))
                dismiss()
            } else {
                requestMoveToLeft()
            }

        }
        mBinding.textOne.setOnClickListener {
            if (menuInfo.isLocal) {
                DeviceHelper.getInstance().remove(menuInfo.name)
                EventBus.getDefault().post(Event<Any>(20250507))
                dismiss()
            } else {
                requestDelete()
            }
        }
    }

    /**
     * Sends roleKey, userId and the entry name to activateTopKeyword.
     */
    private fun requestDelete() {
        LoadingDialogHelper.showLoading(context)
        api.activateTopKeyword(UserSession.getInstance().roleKey, UserSession.getInstance().userId,
            menuInfo.name)
            .enqueue(object : Callback<MessageTo<Any>> {
                override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                    LoadingDialogHelper.dismissLoading(context)
                    ToastUtils.showShort("操作失败，请重试")
                }

                override fun onResponse(
                    call: Call<MessageTo<Any>>,
                    response: Response<MessageTo<Any>>
                ) {
                    LoadingDialogHelper.dismissLoading(context)
                    // A non-2xx response or a null body hides the loading dialog and does nothing
                    // else: no toast, and the popup stays open.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            if (body.code == 200) {
                                EventBus.getDefault().post(Event<Any>(EventCode.SUBMENU_TO_REFRESH))
                                dismiss()
                            } else {
                                // The server's msg is shown as it is.
                                ToastUtils.showShort(body.msg)
                            }
                        }
                    }
                }
            })

    }

    /**
     * Follows the same flow as requestDelete, but typed as SetTopKeyResultTo; only its code and
     * msg are read.
     */
    private fun requestMoveToLeft() {
        LoadingDialogHelper.showLoading(context)
        api.setTopKeyword(UserSession.getInstance().roleKey,
            UserSession.getInstance().userId,
            menuInfo.name)
            .enqueue(object : Callback<SetTopKeyResultTo<Any>> {
                override fun onFailure(call: Call<SetTopKeyResultTo<Any>>, t: Throwable) {
                    LoadingDialogHelper.dismissLoading(context)
                    ToastUtils.showShort("操作失败，请重试")
                }

                override fun onResponse(
                    call: Call<SetTopKeyResultTo<Any>>,
                    response: Response<SetTopKeyResultTo<Any>>
                ) {
                    LoadingDialogHelper.dismissLoading(context)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.code == 200) {
                                EventBus.getDefault().post(Event<Any>(EventCode.SUBMENU_TO_REFRESH))
                                dismiss()
                            } else {
                                ToastUtils.showShort(it.msg)
                            }
                        }
                    }
                }

            })
    }
}
