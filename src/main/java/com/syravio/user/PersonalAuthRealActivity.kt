/*
 * Runs the personal real-name verification screen, which collects a real name, an ID card number
 * and an SMS code, then submits them for the logged-in user. Tapping the code button calls
 * sendCode, which disables the button and, after a successful send, starts codeTimer; the
 * countdown's finally step is what enables the button again. Tapping submit checks the three
 * fields in order, then saveAuthInfo checks the session and calls the API; on success it posts an
 * event and closes the screen. A soft-keyboard listener keeps the submit button above the
 * keyboard. onDestroy releases that listener and the countdown.
 */
package com.syravio.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.ApiService
import app.api.JobApi
import app.punch.UserSession
import com.blankj.utilcode.util.KeyboardUtils
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityPersonalAuthRealBinding
import com.syravio.module.common.MessageTo
import com.syravio.module.event.Event
import com.syravio.module.event.EventCode
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class PersonalAuthRealActivity : BaseActivity() {

    private val api: JobApi by lazy { ApiClient.createService(JobApi::class.java) }
    private val loginApi: ApiService by lazy { ApiClient.createService(ApiService::class.java) }
    private lateinit var mBinding: ActivityPersonalAuthRealBinding
    /**
     * Holds the running countdown subscription; codeTimer replaces it and onDestroy disposes it.
     */
    private var timerDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun codeTimer() {
        // Stops any earlier countdown first, so two timers never write to the same label.
        timerDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        // 60 秒倒计时，结束后恢复“获取验证码”按钮
        timerDisposable = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only the colour changes here; sendCode has already disabled the button
                    // before the countdown starts.
                    mBinding.aparT2.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC))
                }
                .doFinally {
                    // doFinally runs when all 60 ticks complete, on error, or on disposal, so the
                    // button is always restored in each of those cases.
                    mBinding.aparT2.isEnabled = true
                    mBinding.aparT2.text = "获取验证码"
                    mBinding.aparT2.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                }
                .subscribe({
                    // interval emits 0 to 59 and take stops after 60 ticks, so the label counts
                    // from "60" down to "1" before doFinally resets it.
                    mBinding.aparT2.text = "${60 - it}秒后获取"
                }, {
                    Timber.e(it)
                })
    }

    override fun navigationBarColor(): Int {
        return R.color.colorF7F7F7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPersonalAuthRealBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.aparA.toolbar)
        mBinding.aparA.title.text = "个人实名认证"
        mBinding.aparA.toolbar.setBackgroundResource(R.color.colorF7F7F7)

        // 设置键盘弹起时按钮的位置
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            val buffer = com.blankj.utilcode.util.ConvertUtils.dp2px(14f)
            // The margin is capped so the button stays inside aparA1, keeping buffer pixels of
            // clearance. For example, with buffer 42, keyboard 800 and container 700, the margin
            // is min(842, 658) = 658.
            val maxBottom = mBinding.aparA1.height - buffer
            val layoutParams = mBinding.aparT1.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                if (height > 0) {
                    layoutParams.bottomMargin = (height + buffer).coerceAtMost(maxBottom)
                } else {
                    // A height of zero means the keyboard is hidden, so the margin drops back to
                    // the buffer alone.
                    layoutParams.bottomMargin = buffer
                }
                // The params object is set back on the view so the new margin takes effect in
                // layout.
                mBinding.aparT1.layoutParams = layoutParams
            }
        }

        // 同步姓名
        UserSession.getInstance().user?.let { user ->
            val realName = user.tabname
            // The field is filled only when the session has a non-blank name, and the cursor is
            // placed after it.
            if (!realName.isNullOrBlank()) {
                mBinding.apar3.setText(realName)
                mBinding.apar3.setSelection(realName.length)
            }
        }

        mBinding.aparT2.setOnClickListener {
            sendCode()
        }

        mBinding.aparT1.setOnClickListener {
            val realName = mBinding.apar3.text.toString().trim()
            val idCard = mBinding.apar2.text.toString().trim()
            val smsCode = mBinding.apar1.text.toString().trim()
            // Fields are checked in name, ID, code order; the first blank one shows a toast, takes
            // focus and stops the submit. Input that is only whitespace counts as blank after
            // trim.
            if (realName.isBlank()) {
                showToast("请填写真实姓名")
                mBinding.apar3.requestFocus()
                return@setOnClickListener
            }
            if (idCard.isBlank()) {
                showToast("请填写身份证号码")
                mBinding.apar2.requestFocus()
                return@setOnClickListener
            }
            if (smsCode.isBlank()) {
                showToast("请填写验证码")
                mBinding.apar1.requestFocus()
                return@setOnClickListener
            }
            saveAuthInfo(realName, idCard, smsCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the keyboard listener and disposes the countdown.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        timerDisposable?.dispose()
    }

    @SuppressLint("CheckResult")
    fun saveAuthInfo(name: String, idCard: String, code: String) {
        val user = UserSession.getInstance().user
        val tablesId = UserSession.getInstance().tablesId
        // A missing user is reported before a missing tablesId, so only one toast ever appears.
        if (user == null) {
            showToast("请先登录")
            return
        }
        if (tablesId.isNullOrBlank()) {
            showToast("请先注册简历")
            return
        }
        // The user id and mobile come from the session user, and tablesId from the session itself.
        api.submitRealNameAuth(user.user_id, user.mobile, tablesId, name, idCard, code)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading()
                }
                .doFinally {
                    closeLoading()
                }
                .subscribe({ response: MessageTo<Any> ->
                    showToast(response.msg)
                    // The server message is shown in every case; the event is posted and the
                    // screen closed only on success.
                    if (response.isSuccess) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(Event<Any>(EventCode.UPDATE_PERSONAL_REAL_AUTH_SUCCESS))
                        finish()
                    }
                }, { throwable: Throwable ->
                    Timber.e(throwable)
                    // A connection failure gets a network-specific message; any other error gets a
                    // generic retry message.
                    if (throwable is ConnectException) {
                        showToast("网络异常，请检查网络连接")
                    } else {
                        showToast("请求失败，请稍后再试")
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun sendCode() {
        // The code is sent to the session's mobile number, not to any number entered on this
        // screen.
        val account = UserSession.getInstance().mobile
        loginApi.sendLoginCodeRx("", account)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Disabling the button at subscription blocks repeat taps while the request is
                    // in flight.
                    mBinding.aparT2.isEnabled = false
                }
                .subscribe({ response: MessageTo<Any> ->
                    showToast(response.msg)
                    if (response.isSuccess) {
                        // 获取验证码后的操作
                        mBinding.apar1.requestFocus()
                        codeTimer()
                    } else {
                        // If the send fails, no countdown starts, so the button is enabled again
                        // here.
                        mBinding.aparT2.isEnabled = true
                    }
                }, { throwable: Throwable ->
                    Timber.e(throwable)
                    mBinding.aparT2.isEnabled = true
                    if (throwable is ConnectException) {
                        showToast("网络异常，请检查网络连接")
                    } else {
                        showToast("请求失败，请稍后再试")
                    }
                })
    }
}
