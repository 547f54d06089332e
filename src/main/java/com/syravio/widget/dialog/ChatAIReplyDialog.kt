/*
 * Shows a centered popup that fetches an AI-written reply to a chat message, streams it into an
 * editable field one character at a time, lets the user replace it by holding a voice button, and
 * passes the final text to a listener. Showing the popup calls requestAI with the constructor
 * message. requestAI enqueues a Retrofit call, and processResponseBody turns the body into an Rx
 * stream that is read on an IO thread and appended on the main thread. isRequesting and the
 * spinning refresh icon are shared by these paths. Dismissal disposes the stream and cancels
 * speech recognition, and every async callback checks isShow before touching views.
 */
package com.syravio.widget.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import app.api.AiContentApi
import app.api.ApiClient
import app.common.SpeechRecognizer
import app.punch.UserSession
import com.alibaba.idst.nui.Constants
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.syravio.R
import com.syravio.databinding.DialogChatAiReplyBinding
import com.syravio.widget.voicewaveview.LineType
import com.syravio.widget.voicewaveview.WaveMode
import com.lxj.xpopup.core.CenterPopupView
import app.util.ToastUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongOperationPermissionUtils
import java.io.BufferedReader
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * 聊天 AI生成回复
 */
class ChatAIReplyDialog(
    context: Context,
    private var msg: String? = null,
    private var listener: OnConfirmListener? = null
) : CenterPopupView(context) {

    /**
     * Created on first use, so the service is built only when requestAI first runs.
     */
    private val api by lazy { ApiClient.createService(AiContentApi::class.java) }
    /**
     * Bound in onCreate, so initVoiceView, requestAI and the touch listener all depend on onCreate
     * having run first.
     */
    private lateinit var mBinding: DialogChatAiReplyBinding
    /**
     * Holds the current streaming subscription. A new response replaces it, and dismissal disposes
     * it.
     */
    private var disposable: Disposable? = null
    /**
     * Blocks overlapping requests. It is true from requestAI until the body is null, the call
     * fails, or the stream ends while the popup is shown.
     */
    private var isRequesting = false

    override fun getImplLayoutId(): Int = R.layout.dialog_chat_ai_reply

    /**
     * For a 1080 px wide app screen the popup is at most 972 px wide, and toInt drops any
     * fraction.
     */
    override fun getMaxWidth(): Int {
        // The popup is capped at 0.9 times the value from ScreenUtils.getAppScreenWidth().
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    /**
     * Styles the wave bars and attaches the hold-to-talk listener to shadowLayout. The listener is
     * a property initialized at construction, so it is non-null by the time this runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initVoiceView() {
        mBinding.voiceWaveView.apply {
            setShowGravity(Gravity.CENTER) //波形显示在View中间
            setWaveMode(WaveMode.UP_DOWN) //波形方向改为上下
            setLineType(LineType.BAR_CHART) //柱状
            setLineWidth(20f) //柱状条宽度
            setLineSpace(15f) //条与条间距
            setDuration(200) //波形变化间隔
            setLineColor(Color.WHITE)

            //设置头波形
            addHeader(4)
            addHeader(6)

            //添加多种不同长度波形
            addBody(27)
            addBody(17)
            addBody(38)
            addBody(28)
            addBody(58)
            addBody(70)
            addBody(55)
            addBody(46)
            addBody(38)
            addBody(24)
            addBody(8)

            addBody(60)
            addBody(38)
            addBody(14)
            addBody(8)

            //设置尾波形
            addFooter(4)
            addFooter(2)
        }

        mBinding.shadowLayout.setOnTouchListener(mOnVoiceBtnTouchListener)
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化语音
        SpeechRecognizer.getInstance().loadTokenAndInit()

        // popupImplView is the layout inflated from getImplLayoutId. Binding must come before
        // initVoiceView, which uses mBinding.
        mBinding = DialogChatAiReplyBinding.bind(popupImplView)
        initVoiceView()

        // Both controls regenerate from the original constructor message. requestAI ignores taps
        // while a request is in flight.
        mBinding.imageView.setOnClickListener { requestAI(msg) }
        mBinding.textThree.setOnClickListener { requestAI(msg) }
        mBinding.secondImage.setOnClickListener { dismiss() }
        mBinding.textFour.setOnClickListener {
            // This local shadows the constructor msg, so the trimmed field text is sent, not the
            // original message. Whitespace-only input counts as empty.
            val msg = mBinding.editText.text.toString().trim()
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.show("请输入内容")
                return@setOnClickListener
            }
            // The popup dismisses even when no listener was given.
            listener?.onSend(msg)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()

        // Disposing runs the emitter's cancellable, which closes the reader and body and ends the
        // blocking read loop.
        disposable?.dispose()

        // 释放语音
        SpeechRecognizer.getInstance().cancelDialog()
    }

    override fun onShow() {
        super.onShow()
        // 初始时先请求一次
        requestAI(msg)
    }

    @SuppressLint("CheckResult")
    private fun processResponseBody(responseBody: ResponseBody?) {
        if (responseBody == null) {
            isRequesting = false
            stopRefreshAnim()
            return
        }

        disposable?.let { it.dispose() }

        // reader.read blocks, so the loop runs on Schedulers.io(). Characters are observed on the
        // main thread, which makes the field updates safe to do there.
        disposable = Observable
            .create<Char> { emitter ->
                val reader = BufferedReader(responseBody.charStream())

                emitter.setCancellable {  // 当disposable.dispose()时会执行这个方法
                    try {
                        reader.close()
                    } catch (e: Exception) {
                    }
                    try {
                        responseBody.close()
                    } catch (e: Exception) {
                    }
                }

                try {
                    while (!emitter.isDisposed) { // 当disposable.dispose()时emitter.isDisposed = true
                        val char = reader.read()

                        if (char == -1) {  // 读到-1说明已经数据已经是文件末尾了
                            break
                        }

                        emitter.onNext(char.toChar())
                    }

                    // After dispose, neither onComplete nor onError is called, so no callback
                    // follows a cancelled stream.
                    if (!emitter.isDisposed) {
                        emitter.onComplete()
                    }
                } catch (e: InterruptedIOException) {  // ResponseBody响应体关闭时会抛出InterruptedIOException异常
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                } catch (e: Exception) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                } finally {
                    // The body is closed on every exit path. A second close after the cancellable
                    // already closed it is swallowed.
                    try {
                        reader.close()
                    } catch (e: Exception) {
                    }
                    try {
                        responseBody.close()
                    } catch (e: Exception) {
                    }
                }
            }
            .concatMap{
                // Each character is held 20 ms after the previous one, in the order read.
                char->
                Observable.just(char).delay(20, TimeUnit.MILLISECONDS)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after completion, error or dispose. The isShow check keeps it
                // from touching views once the popup is gone.
                if (isShow) {
                    isRequesting = false
                    stopRefreshAnim()
                }
            }
            .subscribe({
                if (isShow) {
                    mBinding.editText.append(it.toString())
                    // Posting waits for the next layout pass, so the measurement below sees the
                    // text just appended.
                    mBinding.editText.post {
                        mBinding.editText.layout?.let { layout ->
                            if (isShow) {
                                // layout.height is the height of the whole text, not one line. For
                                // example, 300 px of text in a 200 px view with 10 px top and
                                // bottom padding leaves 180 px visible, so it scrolls to 120 and
                                // keeps the last line at the bottom.
                                val lineHeight = layout.height

                                val paddingTop = mBinding.editText.paddingTop
                                val paddingBottom = mBinding.editText.paddingBottom
                                val height = mBinding.editText.height - paddingTop - paddingBottom

                                // 计算扣除上下内边距后剩余的内容高度
                                val restHeight = lineHeight - height

                                // 如果 restHeight > 0 才滚动，否则说明内容未超出可视区域
                                if (restHeight > 0) {
                                    mBinding.editText.scrollTo(0, restHeight)
                                }
                            }
                        }
                    }
                }
            }, {
                // A toast appears only if nothing streamed yet. Partially streamed text stays in
                // the field.
                Timber.e(it)
                if (isShow && TextUtils.isEmpty(mBinding.editText.text)) {
                    ToastUtil.show("AI 生成失败,请重试")
                }
            })
    }

    private fun requestAI(keyWord: String?) {
        if (isRequesting) {
            return
        }
        // The fourth argument is "com" for company sessions and "per" otherwise. The middle two
        // arguments are always empty strings.
        val call: Call<ResponseBody> = if (UserSession.getInstance().isCompanyType) {
            api.generateAutoMsg(keyWord, "", "", "com")
        } else {
            api.generateAutoMsg(keyWord, "", "", "per")
        }

        // State is set before the call is enqueued, so a second tap during the network wait is
        // ignored. The field is cleared and scrolled to the top so the new stream starts fresh.
        isRequesting = true
        startRefreshAnim()
        mBinding.textOne.visibility = View.VISIBLE
        mBinding.editText.setText("")
        mBinding.editText.scrollTo(0, 0)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                // If the popup was dismissed meanwhile, the body is closed so the connection is
                // released instead of being streamed.
                if (!isShow) {
                    response.body()?.close()
                    return
                }

                processResponseBody(response.body())
            }

            // Network failures clear the busy state and icon only while the popup is shown.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t)
                if (!isShow) {
                    return
                }

                isRequesting = false
                stopRefreshAnim()
                ToastUtil.show("AI 生成失败,请重试")
            }
        })
    }

    /**
     * Returns early if an animation is already attached, so repeated calls never restart the spin.
     * It rotates around the icon's center, one turn every 500 ms, until stopRefreshAnim runs.
     */
    private fun startRefreshAnim() {
        if (mBinding.imageView.animation != null) {
            return
        }
        val animation: Animation =
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        mBinding.imageView.startAnimation(animation)
    }

    private fun stopRefreshAnim() {
        // Clearing detaches the animation, so the next startRefreshAnim passes its null check.
        mBinding.imageView.clearAnimation()
    }

    /**
     * Returns true for every event so the button keeps the whole gesture and receives the later UP
     * or CANCEL.
     */
    private val mOnVoiceBtnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // 权限检查
            val permissions = arrayOf<String>(Manifest.permission.RECORD_AUDIO)
            // Permission is checked only on press. When it is missing, a request with code 100 is
            // made and the press is consumed without recording.
            if (!PermissionCheckUtil.checkPermissions(v.context, permissions) && event.action == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(activity, permissions, 100)
                return true
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 检查是否有用户正在通话，如果有就不能使用麦克风
                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    val tip = context.getString(R.string.user_is_calling_tips)
                    ToastUtil.show(tip)
                    return true
                }
                // Dictation replaces whatever text was there, and partial results then append to
                // the empty field.
                mBinding.editText.setText("")
                mBinding.voiceWaveView.visibility = View.VISIBLE
                SpeechRecognizer.getInstance().startRecognition(speechListener, null, false)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Releasing or cancelling the touch hides the wave and ends recognition, which
                // delivers the final result.
                mBinding.voiceWaveView.visibility = View.GONE
                SpeechRecognizer.getInstance().stopRecognition()
            }
            return true
        }
    }

    /**
     * 语音回调
     */
    private val speechListener = object : SpeechRecognizer.RecognizeListener {
        // Both the close and pause states freeze the wave. Posting to the UI thread lets this work
        // from whichever thread calls it.
        override fun onAudioStateChanged(audioState: Constants.AudioState?) {
            if (!isShow) {
                return
            }
            if (audioState == Constants.AudioState.STATE_CLOSE) {
                ThreadUtils.runOnUiThread {
                    mBinding.voiceWaveView.stop()
                }
            } else if (audioState == Constants.AudioState.STATE_PAUSE) {
                ThreadUtils.runOnUiThread {
                    mBinding.voiceWaveView.stop()
                }
            }
        }

        override fun onVolumeChanged(volume: Float) {
            if (!isShow) {
                return
            }
            ThreadUtils.runOnUiThread {
                // A volume above -60 animates the bars and anything lower idles them. For example,
                // -45 starts the wave and -70 sets it to ready.
                if (volume > -60f) {
                    mBinding.voiceWaveView.start()
                } else {
                    mBinding.voiceWaveView.ready()
                }
            }
        }

        // Recognition errors are ignored, giving the user no feedback.
        override fun onError(code: Int) {
        }

        // The final result replaces the field, including any accumulated partials, and the cursor
        // moves to the end.
        override fun onResult(result: String?) {
            if (!isShow) {
                return
            }
            if (TextUtils.isEmpty(result)) {
                ToastUtil.show("未识别到文字")
                return
            }
            ThreadUtils.runOnUiThread {
                if (!TextUtils.isEmpty(result)) {
                    mBinding.textOne.visibility = View.INVISIBLE
                    mBinding.editText.setText(result)
                    mBinding.editText.setSelection(mBinding.editText.text.length)
                }
            }
        }

        // Partial results are appended, not replaced, so successive fragments build up in the
        // field until the final result overwrites them.
        override fun onPartialResult(result: String?) {
            if (!isShow) {
                return
            }
            ThreadUtils.runOnUiThread {
                if (!TextUtils.isEmpty(result)) {
                    mBinding.textOne.visibility = View.INVISIBLE
                    mBinding.editText.append(result)
                    mBinding.editText.setSelection(mBinding.editText.text.length)
                }
            }
        }
    }


    /**
     * onSend receives the trimmed, non-empty field text just before the popup dismisses.
     */
    interface OnConfirmListener {
        fun onSend(msg: String)
    }
}
