/*
 * Bottom sheet that, once shown, asks the AI content API about the given job name and types the
 * streamed reply into a scrolling text view. onShow calls requestAI, which enqueues a Retrofit
 * call guarded by isRequesting and hands any body to processResponseBody. processResponseBody
 * reads the body one character at a time on the io scheduler, spaces the characters 20 ms apart
 * and appends them on the main thread. The disposable is shared between that stream and onDismiss,
 * which disposes it to stop reading. Callbacks check isShow so views are not touched after the
 * dialog closes.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.api.AiContentApi
import app.api.ApiClient
import com.blankj.utilcode.util.ScreenUtils
import com.syravio.R
import com.syravio.databinding.DialogJobAverageSalaryBinding
import com.lxj.xpopup.core.BottomPopupView
import app.util.ToastUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.BufferedReader
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

class JobAverageSalaryDialog(context: Context, private val jobName: String? = null) :
    BottomPopupView(context) {

    /**
     * Created on first access, which is the first requestAI call.
     */
    private val api: AiContentApi by lazy {
        ApiClient.create(AiContentApi::class.java)
    }
    /**
     * Holds the current character stream; replaced in processResponseBody and disposed in
     * onDismiss, which runs the emitter's cancellable to close the reader and body.
     */
    private var disposable: Disposable? = null

    /**
     * Bound in onCreate; requestAI and every callback read it, so onCreate must run before onShow.
     */
    private lateinit var mBinding: DialogJobAverageSalaryBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_job_average_salary
    /**
     * Caps the height at 80% of ScreenUtils.getAppScreenHeight(); for example, a value of 2000 gives a cap of 1600.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getAppScreenHeight() * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogJobAverageSalaryBinding.bind(popupImplView)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposing drops pending delays, and the read loop ends at its next emitter.isDisposed()
        // check.
        disposable?.dispose()
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show; the isRequesting guard stops a second request while one is in
        // flight.
        requestAI(jobName)
    }

    /**
     * Set before enqueue and cleared on failure, on an empty body, or in doFinally once the stream
     * ends.
     */
    private var isRequesting = false
    private fun requestAI(keyWord: String?) {
        if (isRequesting) return
        val request = api.getJobSalary(keyWord)
        isRequesting = true
        mBinding.loadingView.start()
        request.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Timber.e(t)
                if (!isShow) return
                isRequesting = false
                mBinding.loadingView.visibility = View.GONE
                ToastUtil.show("请求失败,请重试")
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                val body = response.body()
                // If the dialog closed before the reply arrived, the body is closed without being
                // read.
                if (!isShow) {
                    body?.close()
                    return
                }
                if (null == body) {
                    isRequesting = false
                    mBinding.loadingView.visibility = View.GONE
                    ToastUtil.show("请求失败,请重试")
                    return
                }
                processResponseBody(body)
            }
        })
    }

    /**
     * Streams the response body character by character, appending each one with a short delay
     * and keeping the content scrolled to the bottom.
     */
    @SuppressLint("CheckResult")
    private fun processResponseBody(responseBody: ResponseBody?) {
        if (null == responseBody) return
        // Drops any earlier stream before a new one starts.
        disposable?.dispose()
        disposable = Observable.create<Char> { emitter ->
            val reader = BufferedReader(responseBody.charStream())
            // Runs on dispose; closing the reader makes a read blocked on the network return or
            // throw.
            emitter.setCancellable {
                try {
                    reader.close()
                } catch (ignore: Exception) {
                }
                try {
                    responseBody.close()
                } catch (ignore: Exception) {
                }
            }

            try {
                var current: Int = -1
                // Reads one character at a time until end of stream (-1), or until emitter.isDisposed()
                // reports true.
                while (!emitter.isDisposed() && reader.read().also { current = it } != -1) {
                    emitter.onNext(current.toChar())
                }
                // Completion and errors are only emitted while emitter.isDisposed() is still false.
                if (!emitter.isDisposed()) {
                    emitter.onComplete()
                }
            } catch (e: InterruptedIOException) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e)
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e)
                }
            } finally {
                try {
                    reader.close()
                } catch (ignore: Exception) {
                }
                try {
                    responseBody.close()
                } catch (ignore: Exception) {
                }
            }
        }
            .concatMap(Function<Char, ObservableSource<Char>> { t ->
                Observable.just(t)
                    .delay(20, TimeUnit.MILLISECONDS)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after completion, error or dispose; while the dialog is not shown,
                // isRequesting is left as it is.
                if (!isShow) return@doFinally
                isRequesting = false
            }
            .subscribe({ t: Char ->
                if (!isShow) return@subscribe
                mBinding.loadingView.visibility = View.GONE
                mBinding.scrollView.visibility = View.VISIBLE
                mBinding.tvContent.append(t.toString())
                // Posting waits for the TextView to lay out the new text, so the layout height
                // includes it and scrolling to it keeps the last line in view.
                mBinding.tvContent.post {
                    if (null != mBinding.tvContent.layout && isShow) {
                        mBinding.scrollView.scrollTo(0, mBinding.tvContent.layout.height)
                    }
                }
            }, {
                Timber.e(it)
                // The toast appears only if no character has arrived yet; once the first character
                // hides loadingView, later errors are only logged.
                if (isShow && mBinding.loadingView.visibility != View.GONE) {
                    mBinding.loadingView.visibility = View.GONE
                    ToastUtil.show("请求失败,请重试")
                }
            })
    }
}
