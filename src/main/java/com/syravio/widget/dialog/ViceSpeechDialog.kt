/*
 * Shows a bottom popup that starts speech recognition once it is shown and reflects its progress
 * on screen. onCreate binds the views, configures the wave view and wires the buttons, while
 * speechListener receives the recognizer's callbacks and posts every view change to the UI thread.
 * A non-blank final result goes to the OnConfirmListener and closes the popup. A blank result or
 * an error switches the views to a retry state, whose button restarts recognition with the same
 * listener. Dismissing the popup cancels recognition.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.idst.nui.Constants
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.syravio.R
import com.syravio.databinding.DialogVoiceSpeechBinding
import com.syravio.widget.voicewaveview.LineType
import com.syravio.widget.voicewaveview.WaveMode
import com.syravio.widget.xpopup.TwoDragBottomPopupView
import app.common.SpeechRecognizer
import timber.log.Timber

@SuppressLint("ViewConstructor")
class ViceSpeechDialog(
    context: Context,
    // 或者监听
    listener: OnConfirmListener? = null,
    // 或者文本提示
    private val isShowTips: Boolean = true
) : TwoDragBottomPopupView(context) {

    // 确定监听
    interface OnConfirmListener {
        /**
         * Receives the recognized text; in this class it is called only with a non-blank final
         * result.
         */
        fun onConfirm(info: String? = null)
    }

    /**
     * Set in onCreate and lateinit, so any callback or click that reaches it before the bind call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogVoiceSpeechBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_voice_speech
    }

    // 语音识别的方法回调
    private val speechListener: SpeechRecognizer.RecognizeListener =
        object : SpeechRecognizer.RecognizeListener {
            override fun onAudioStateChanged(state: Constants.AudioState?) {
                // Every callback first checks isShow, so callbacks that arrive while the popup is
                // not showing leave the views untouched.
                if ( !isShow) {
                    return
                }
                // Closing and pausing both stop the wave; every other audio state changes nothing.
                if (state === Constants.AudioState.STATE_CLOSE) {
                    ThreadUtils.runOnUiThread(Runnable {
                        mBinding.waveview.stop()
                    })
                } else if (state === Constants.AudioState.STATE_PAUSE) {
                    ThreadUtils.runOnUiThread(Runnable {
                        mBinding.waveview.stop()
                    })
                }
            }

            override fun onPartialResult(result: String?) {
                // Blank partial results are dropped, so the last non-blank text stays on screen;
                // each one that is shown hides the tips line and replaces the prompt text.
                if ( !isShow || result.isNullOrBlank()) {
                    return
                }
                ThreadUtils.runOnUiThread(Runnable {
                    mBinding.textFour.visibility = View.INVISIBLE
                    mBinding.textOne.text = "$result"
                })
            }

            override fun onResult(result: String?) {
                // A null final result is ignored and leaves the views as they are; a blank one
                // gets the same retry layout as onError.
                if ( !isShow || result == null) {
                    return
                }
                if (result.isBlank()) {
                    // 识别结果为空：恢复为可重试状态
                    ThreadUtils.runOnUiThread(Runnable {
                        mBinding.textThree.visibility = View.VISIBLE
                        if (isShowTips) {
                            mBinding.textFour.visibility = View.VISIBLE
                        }
                        mBinding.textOne.visibility = View.INVISIBLE
                        mBinding.iconTwo.visibility = View.VISIBLE
                        mBinding.waveview.visibility = View.GONE
                        mBinding.textTwo.visibility = View.GONE
                    })
                    return
                }
                // The callback runs before dismiss, both on the UI thread, so the receiver gets
                // the text while the popup is still open.
                ThreadUtils.runOnUiThread(Runnable {
                    listener?.onConfirm(result)
                    this@ViceSpeechDialog.dismiss()
                })
            }

            override fun onError(code: Int) {
                if ( !isShow) {
                    return
                }
                Timber.e("speechListener onError: $code")
                // This is the same retry layout as for a blank result: the wave and the stop text
                // are removed, the prompt is hidden, and the retry icon and its hint appear; the
                // tips line returns only when isShowTips is true.
                ThreadUtils.runOnUiThread(Runnable {

                    mBinding.textThree.visibility = View.VISIBLE
                    if (isShowTips) {
                        mBinding.textFour.visibility = View.VISIBLE
                    }
                    mBinding.textOne.visibility = View.INVISIBLE
                    mBinding.iconTwo.visibility = View.VISIBLE
                    mBinding.waveview.visibility = View.GONE
                    mBinding.textTwo.visibility = View.GONE
                })
            }

            override fun onVolumeChanged(volume: Float) {
                if ( !isShow) {
                    return
                }
                ThreadUtils.runOnUiThread(Runnable {
                    // Above -60 the wave animates, and at or below -60 it is put in its ready
                    // state; for example, -45 starts it and -72 readies it.
                    if (volume > -60.0f) {
                        mBinding.waveview.start()
                    } else {
                        mBinding.waveview.ready()
                    }
                })
            }
        }

    /**
     * 语音识别：退出页面时，取消识别
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        SpeechRecognizer.getInstance().cancelDialog()
    }

    /**
     * 语音识别：进入页面时，直接开始识别
     */
    override fun doAfterShow() {
        super.doAfterShow()

        // Passes the same speechListener that the retry button uses, so both start paths report
        // through the isShow guards above.
        SpeechRecognizer.getInstance().startRecognition(speechListener, null, true)
    }

    /**
     * 根据屏幕宽度，计算弹窗宽度
     */
    override fun getMaxWidth(): Int {
        // This is 90% of ScreenUtils.getAppScreenWidth(), truncated. For example, 1080 gives 972.
        return (ScreenUtils.getAppScreenWidth() * 0.9).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Recognizer initialization is requested every time the popup is created.
        SpeechRecognizer.getInstance().loadTokenAndInit()

        // Binds to the view inflated from getImplLayoutId; this must happen before the apply block
        // below and before any listener callback touches mBinding.
        mBinding = DialogVoiceSpeechBinding.bind(getPopupImplView())

        mBinding.apply {
            waveview.apply {
                // 波形绘制在中间
                setShowGravity(Gravity.CENTER)
                // 上线绘制
                setWaveMode(WaveMode.UP_DOWN)
                // 线条绘制类型
                setLineType(LineType.BAR_CHART)
                // 设置线条粗细 pixel
                setLineWidth(6.0f)
                // 设置线与线间隔 pixel
                setLineSpace(8.0f)
                // 绘制间隔时间 ms
                setDuration(200)
                // 设置线的颜色
                setLineColor(Color.parseColor("#F6405C"))
                // 设置默认绘制值
                addHeader(1)
                addHeader(2)
                addHeader(3)
                addHeader(4)
                addHeader(4)
                addHeader(4)
                // 设置循环val
                addBody(27)
                // The body is a 14-value sequence added twice, followed by a single 8, ahead of
                // the footer.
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
                // 设置循环val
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
                // 设置循环val
                addBody(8)
                // The footer repeats the header values in reverse, so the pattern ramps from 1 up
                // to 4 and back down to 1.
                addFooter(4)
                addFooter(4)
                addFooter(4)
                addFooter(3)
                addFooter(2)
                addFooter(1)
            }
            if (isShowTips) {
                // 这里添加自己的字符串，这里示例一下
                val spannable = SpannableStringBuilder("你可以试试这样说：")
                // Both spans are set before the append and use EXCLUSIVE_EXCLUSIVE, so they cover
                // only the 9-character prefix; the appended examples keep the view's default color
                // and weight.
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorF1)),
                    0,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.append("抖音主播、电商运营、文案策划、财务管理")
                textFour.text = spannable
            } else {
                // INVISIBLE rather than GONE keeps the space of the tips line, so the layout does
                // not shift.
                textFour.visibility = View.INVISIBLE
            }
            iconOne.setOnClickListener {
                this@ViceSpeechDialog.dismiss()
            }
            iconTwo.setOnClickListener {
                // Restores the listening layout, reversing the retry state set by onError and by
                // blank results, and then starts a new recognition.
                textThree.visibility = View.INVISIBLE
                if (isShowTips) {
                    textFour.visibility = View.VISIBLE
                }
                textOne.text = "请说，我在聆听..."
                textOne.visibility = View.VISIBLE
                iconTwo.visibility = View.INVISIBLE
                waveview.visibility = View.VISIBLE
                textTwo.visibility = View.VISIBLE

                SpeechRecognizer.getInstance().startRecognition(speechListener, null, true)
            }
            textTwo.setOnClickListener {
                // The views are not changed here; any change comes later through speechListener.
                SpeechRecognizer.getInstance().stopRecognition()
            }
        }
    }

}
