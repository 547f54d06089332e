/*
 * Shows an AI diagnosis of a resume and routes the user to fix weak sections. On create it reads
 * the resume result and optional filter from the intent, and finishes when no result is passed. It
 * fetches the filter when it is missing, then requests the analysis by the resume's tables_id and
 * feeds the parsed result into the adapter. Tapping an item's action opens the matching editor
 * through refreshLauncher. A RESULT_OK return shows infoText, and tapping infoText reruns the
 * analysis. Work and education entries that already have a score go through toEdit instead, and
 * the analysis subscription is disposed in onDestroy.
 */
package com.syravio.job

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.api.AiContentApi
import app.api.ApiClient
import app.api.JobApiService
import app.common.ClickThrottle
import app.common.DisposableManager
import app.common.JsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityAiAnalyzeResumeBinding
import com.syravio.job.adapter.AIAnalyzeResumeAdapter
import com.syravio.module.common.MessageTo
import com.syravio.module.job.AIAnalyzeResumeTo
import com.syravio.module.job.ResumeRegInitTo
import com.syravio.module.job.ResumeRegPerResultTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AIAnalyzeResumeActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAiAnalyzeResumeBinding
    /**
     * Only the itemStatusAction child view is registered, so that is the only view whose clicks
     * reach this listener.
     */
    val mAdapter: AIAnalyzeResumeAdapter by lazy {
        AIAnalyzeResumeAdapter().apply {
            addChildClickViewIds(R.id.itemStatusAction)
            setOnItemChildClickListener { _, view, position ->
                if (ClickThrottle.isRepeatClick(view))
                    return@setOnItemChildClickListener
                if (view.id == R.id.itemStatusAction) {
                    // Items are plain strings, and the prefix is stripped so a completed entry
                    // maps to the same title; for example, "completeX" gives "X".
                    val title = getItem(position).removePrefix("complete")
                    val score = mAdapter.getScoreByName(title)
                    // A score of 100 or more means the section needs no work, so the tap does
                    // nothing.
                    if (score >= 100)
                        return@setOnItemChildClickListener

                    // The stripped title picks the target screen, and any title not listed shows a
                    // not-supported toast.
                    when(title) {
                        "个人评价" -> {
                            Intent(context, ResumeRegEvaluationActivity::class.java).apply {
                                putExtra("result", mResult)
                                putExtra("isFormReg", false)
                                refreshLauncher.launch(this)
                            }
                        }
                        "基本信息" -> {
                            Intent(context, MyResumeEditActivity::class.java).apply {
                                putExtra("result", mResult)
                                refreshLauncher.launch(this)
                            }
                        }
                        "工作经历" -> {
                            // A score of 0 means the section is empty, so the registration screen
                            // opens, and it needs the filter. If the filter has not loaded yet, it
                            // is requested again and the user must tap again, because the tap is
                            // not queued.
                            if (score == 0) {
                                if (mResumeFilter == null) {
                                    requestFilter()
                                    showToast("正在获取数据，请稍后处理！")
                                    return@setOnItemChildClickListener
                                }
                                Intent(context, ResumeRegWorkActivity::class.java).apply {
                                    putExtra("result", mResult)
                                    putExtra("filter", mResumeFilter)
                                    refreshLauncher.launch(this)
                                }
                            }
                            else {
                                // An entry that already has content is edited in the resume detail
                                // screen, scrolled to the work section.
                                toEdit("work")
                            }
                        }
                        "教育经历" -> {
                            if (score == 0) {
                                if (mResumeFilter == null) {
                                    requestFilter()
                                    showToast("正在获取数据，请稍后处理！")
                                    return@setOnItemChildClickListener
                                }
                                Intent(context, ResumeRegEduActivity::class.java).apply {
                                    putExtra("result", mResult)
                                    putExtra("filter", mResumeFilter)
                                    refreshLauncher.launch(this)
                                }
                            }
                            else {
                                toEdit("edu")
                            }
                        }
                        "求职意向" -> {
                            Intent(context, MyResumeToJobActivity::class.java).apply {
                                putExtra("result", mResult)
                                refreshLauncher.launch(this)
                            }
                        }
                        else -> showToast("暂未支持")
                    }
                }
            }
        }
    }

    /**
     * This service serves the AI analysis; postApi below supplies the registration filter.
     */
    private val api by lazy {
        ApiClient.createService(AiContentApi::class.java)
    }

    private val postApi by lazy {
        ApiClient.createService(JobApiService::class.java)
    }

    /**
     * Holds the analysis subscription so onDestroy can dispose it.
     */
    private val rxLifecycle by lazy { DisposableManager() }

    /**
     * This is required and comes only from the intent; mResumeFilter may instead arrive later
     * through requestFilter.
     */
    private var mResult: ResumeRegPerResultTo? = null
    private var mResumeFilter: ResumeRegInitTo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiAnalyzeResumeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.setTitleBar(this, mBinding.navTitleLayout)

        // initData must run before requestData, because requestData reads mResult's tables_id.
        initData()
        initView()

        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here keeps a late response from touching views after the screen is gone.
        rxLifecycle.dispose()
    }

    override fun translucentFull(): Boolean = true

    fun initData() {
        // The safe casts turn a missing or wrongly typed extra into null instead of throwing.
        mResult = intent.getSerializableExtra("result") as? ResumeRegPerResultTo
        mResumeFilter = intent.getSerializableExtra("filter") as? ResumeRegInitTo

        if (mResult == null) {
            showToast("简历信息有误")
            finish()
            return
        }
        if (mResumeFilter == null) {
            requestFilter()
        }
    }

    fun initView() {
        mBinding.recyclerView.adapter = mAdapter
        mBinding.imageView.setOnClickListener {
            finish()
        }
        // Lifts infoText above the bottom edge by the status bar height plus 15dp, and only when
        // its params support margins.
        mBinding.infoText.layoutParams = mBinding.infoText.layoutParams.apply {
            (this as? ViewGroup.MarginLayoutParams)?.bottomMargin = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(15f)
        }
        mBinding.infoText.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it))
                return@setOnClickListener
            // The prompt is hidden while the analysis reruns; refreshLauncher shows it again after
            // the next successful edit.
            mBinding.infoText.visibility = View.GONE
            requestData()
        }
    }

    fun requestData() {
        // The body is read to a string on the io thread, and use closes it even when reading
        // throws.
        val subscribe = api.checkTabInfo(mResult?.tables_id).subscribeOn(Schedulers.io())
            .map { it.use { body -> body.byteStream().bufferedReader().readText() } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loading views appear when subscribed, and doFinally hides them after both
                // success and error.
                mBinding.loadingView.visibility = View.VISIBLE
                mBinding.descText.visibility = View.VISIBLE
            }
            .doFinally {
                mBinding.loadingView.visibility = View.GONE
                mBinding.descText.visibility = View.GONE
            }
            .subscribe({
                Timber.i("AIAnalyzeResume result=$it")
                // A body that does not parse is handled like a network error: a toast is shown and
                // the screen closes.
                val result = JsonUtils.parseObject(it, AIAnalyzeResumeTo::class.java)
                if (result != null) {
                    mAdapter.setAnalyzeResult(result)
                    // Returns to the top so the new result is seen from its start.
                    mBinding.recyclerView.scrollToPosition(0)
                }
                else {
                    showToast("AI诊断失败，请稍后重试！")
                    finish()
                }
            }, {
                Timber.e(it)
                showToast("AI诊断失败，请稍后重试！")
                finish()
            })

        rxLifecycle.subscribe(subscribe)
    }

    fun requestFilter() {
        // On failure nothing happens and mResumeFilter stays null, so the next tap on an empty
        // work or education entry retries the request.
        postApi.getPerInfoInit().enqueue(object : Callback<MessageTo<ResumeRegInitTo?>> {
            override fun onFailure(call: Call<MessageTo<ResumeRegInitTo?>?>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<MessageTo<ResumeRegInitTo?>?>,
                response: Response<MessageTo<ResumeRegInitTo?>?>
            ) {
                // Drops the response once isFinish is set.
                if (isFinish)
                    return
                if (response.isSuccessful()) {
                    // Only code 200 stores the data; any other code leaves the current filter
                    // unchanged.
                    if (response.body()?.code == 200) {
                        mResumeFilter = response.body()?.data
                    }
                }
            }
        })
    }

    /**
     * This is registered as a property initializer, so it exists before the activity starts, as
     * the Activity Result API requires. Any editor returning RESULT_OK flags the adapter and shows
     * the refresh prompt.
     */
    private val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            mAdapter.canRefreshAnalyze = true
            mBinding.infoText.visibility = View.VISIBLE
        }
    }

    fun toEdit(type: String) {
        // callingActivity is set only when this screen was started for a result. If the resume
        // detail screen started it, the scroll type is handed back and this screen closes instead
        // of stacking a new detail screen.
        if (TextUtils.equals(callingActivity?.className, MyResumeDetailActivity::class.java.name)) {
            val result = Intent().apply {
                putExtra("scrollType", type)
            }
            setResult(RESULT_OK, result)
            finish()
        }
        else {
            // Otherwise a fresh detail screen opens with the scroll type and this screen closes.
            Intent(this, MyResumeDetailActivity::class.java).apply {
                putExtra("scrollType", type)
                startActivity(this)
                finish()
            }
        }
    }
}
