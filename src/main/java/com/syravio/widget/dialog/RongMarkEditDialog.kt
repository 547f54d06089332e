/*
 * Bottom popup for editing the remark on targetId: the text field starts with the current mark,
 * and the confirm button either closes the popup or sends the trimmed text to the server through
 * saveMark. Only a successful reply while the popup is still showing reports the new value to
 * OnMarkListener and dismisses it; failures leave the popup open for another try.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.api.ApiClient
import app.api.RongYunApi
import com.syravio.R
import com.syravio.databinding.DialogRongMarkEditBinding
import com.syravio.module.common.MessageTo
import com.syravio.widget.LoadingDialogHelper
import com.lxj.xpopup.core.BottomPopupView
import app.punch.UserSession
import app.util.ToastUtil
import java.net.ConnectException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

@SuppressLint("ViewConstructor")
class RongMarkEditDialog(
    context: Context, private var targetId: String, private var mark: String? = null, private var listener: OnMarkListener? = null
) : BottomPopupView(context) {

    private lateinit var mBinding: DialogRongMarkEditBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rong_mark_edit
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogRongMarkEditBinding.bind(popupImplView)
        mBinding.editText.setText(mark ?: "")
        // Places the cursor at the end of the prefilled text.
        mBinding.editText.setSelection(mBinding.editText.text.length)
        mBinding.textView1.setOnClickListener {
            val value = mBinding.editText.text.toString().trim()
            // The comparison happens after trimming, so "abc " against the mark "abc" closes
            // without a request; with a null mark even an empty entry differs and is sent.
            if (value == mark) {
                dismiss()
            } else {
                saveMark(value)
            }
        }
        mBinding.imageView.setOnClickListener { dismiss() }
    }

    @SuppressLint("CheckResult")
    private fun saveMark(value: String) {
        LoadingDialogHelper.showLoading(context)
        // The remark is stored under the signed-in user's id together with targetId.
        val userId = UserSession.getInstance().userId
        ApiClient.createService(RongYunApi::class.java).addRemark(userId, targetId, value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: MessageTo<Any> ->
                LoadingDialogHelper.dismissLoading(context)
                // The server message is shown on every reply, whether or not it succeeded.
                ToastUtil.showMessage(result.msg)
                // The isShow check avoids calling back or dismissing after the user has already
                // closed the popup.
                if (result.isSuccess && isShow) {
                    listener?.onEdit(value)
                    dismiss()
                }
            }, { throwable ->
                Timber.e(throwable)
                LoadingDialogHelper.dismissLoading(context)
                // A ConnectException gets a network hint; all other errors get a generic retry
                // message.
                if (throwable is ConnectException) {
                    ToastUtil.showMessage("网络异常，请检查网络连接")
                } else {
                    ToastUtil.showMessage("保存失败，请稍后重试")
                }
            })
    }

    interface OnMarkListener {
        fun onEdit(mark: String)
    }
}
