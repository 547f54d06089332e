/*
 * Loads an analysis of one job by id, reads the raw response body as UTF-8 text on an IO thread,
 * parses it into AIAnalyzeJobTo and hands it to the adapter on the main thread. A floating bar and
 * the adapter's child views send their taps to doClick. The edit action opens PostJobEditActivity
 * through a result launcher, and a successful return turns on the re-analyze entry. The re-analyze
 * action hides the bar and repeats the request. onCreate must run initData before requestData,
 * because the request uses mJobsId.
 */
package com.syravio.job

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.api.AiContentApi
import app.api.ApiClient
import app.common.ClickThrottle
import app.common.DisposableManager
import app.common.JsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityAiAnalyzeJobBinding
import com.syravio.databinding.ItemAiAnalyzeJobCompleteBinding
import com.syravio.job.adapter.AIAnalyzeJobAdapter
import com.syravio.module.job.AIAnalyzeJobTo
import com.syravio.module.job.CompanyEditResultTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.InputStreamReader
import kotlin.text.Charsets

/**
 * AI职位诊断页
 */
class AIAnalyzeJobActivity : BaseActivity() {

    /**
     * Created on first use, which is the first requestData.
     */
    private val api: AiContentApi by lazy {
        ApiClient.createService(AiContentApi::class.java)
    }
    /**
     * Holds every request subscription so onDestroy can dispose them and stop callbacks after the
     * activity is gone.
     */
    private val rxLifecycle by lazy {
        DisposableManager()
    }
    private lateinit var mBinding: ActivityAiAnalyzeJobBinding
    /**
     * Bound to the view of the included itemComplete layout rather than inflated on its own, so it
     * controls a bar inside the main layout.
     */
    private lateinit var mFloatCompleteBinding: ItemAiAnalyzeJobCompleteBinding
    private var mJobsId: String = ""
    /**
     * Passed unchanged to the edit screen; it is null if the extra is missing or of another type.
     */
    private var mResult: CompanyEditResultTo? = null

    /**
     * Registered when the field is initialised, because the result API needs registration before
     * the activity starts. Only RESULT_OK enables re-analysis.
     */
    private val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mAdapter.canRefreshAnalyze = true
            refreshFloatCompleteView()
        }
    }

    private fun doClick(view: View) {
        if (ClickThrottle.isRepeatClick(view)) return
        // Taps from the adapter's children and from the floating bar all arrive here, and the view
        // id chooses the action.
        if (view.id == R.id.tv_complete) {//修改
            val intent = Intent(this, PostJobEditActivity::class.java)
            intent.putExtra("JobsId", mJobsId)
            intent.putExtra("user_info", mResult)
            refreshLauncher.launch(intent)
        } else if (view.id == R.id.tv_refresh) {//重新分析
            // The bar stays hidden during re-analysis, and a successful result shows it again.
            mFloatCompleteBinding.root.visibility = View.GONE
            requestData()
        }
    }

    fun initData() {
        mJobsId = intent.getStringExtra("JobsId") ?: ""
        if (mJobsId.isEmpty()) {
            showToast("职位信息有误")
            finish()
            return
        }
        mResult = intent.getSerializableExtra("user_info") as? CompanyEditResultTo
    }

    fun initView() {
        mBinding.recyclerView.adapter = mAdapter
        mFloatCompleteBinding.itemExample.setOnClickListener { view -> doClick(view) }
        mFloatCompleteBinding.itemExample2.setOnClickListener { view -> doClick(view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiAnalyzeJobBinding.inflate(layoutInflater)
        mFloatCompleteBinding = ItemAiAnalyzeJobCompleteBinding.bind(mBinding.itemComplete.root)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbar.toolbar, R.mipmap.ic_arrow_back_white_24dp)
        mBinding.toolbar.title.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        mBinding.toolbar.title.text = "AI 职位诊断"
        mBinding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        initData()
        initView()
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxLifecycle.dispose()
    }

    fun refreshFloatCompleteView() {
        mFloatCompleteBinding.root.visibility = View.VISIBLE
        // Example: a score of 100 hides itemExample and a score of 85 shows it. Without a result,
        // this item keeps its current visibility.
        mAdapter.mAnalyzeResult?.let {
            if (it.score >= 100) {
                mFloatCompleteBinding.itemExample.visibility = View.GONE
            } else {
                mFloatCompleteBinding.itemExample.visibility = View.VISIBLE
            }
        }
        // The re-analyze entry shows only after an edit has returned RESULT_OK.
        if (mAdapter.canRefreshAnalyze) {
            mFloatCompleteBinding.itemExample2.visibility = View.VISIBLE
        } else {
            mFloatCompleteBinding.itemExample2.visibility = View.GONE
        }
    }

    fun requestData() {
        val disposable = api.checkJobInfo(mJobsId)
            .subscribeOn(Schedulers.io())
            .map { response ->
                return@map response.use { InputStreamReader(it.byteStream(), Charsets.UTF_8).use { reader -> reader.readText() } }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mBinding.loadingView.visibility = View.VISIBLE
                mBinding.statusText.visibility = View.VISIBLE
            }
            .doFinally {
                mBinding.loadingView.visibility = View.GONE
                mBinding.statusText.visibility = View.GONE
            }
            .subscribe({ response ->
                val to = JsonUtils.parseObject<AIAnalyzeJobTo>(response, AIAnalyzeJobTo::class.java)
                // A body that does not parse ends the screen in the same way a network error does.
                if (to == null) {
                    showToast("AI诊断失败，请稍后重试！")
                    finish()
                    return@subscribe
                }
                mAdapter.setAnalyzeResult(to)
                refreshFloatCompleteView()
                mBinding.recyclerView.scrollToPosition(0)
            }, {
                showToast("AI诊断失败，请稍后重试！")
                finish()
            })
        rxLifecycle.subscribe(disposable)
    }

    override fun translucentFull(): Boolean {
        return true
    }

    /**
     * The child ids registered here make taps on tv_complete and tv_refresh inside list items
     * reach doClick.
     */
    val mAdapter by lazy {
        AIAnalyzeJobAdapter().apply {
            addChildClickViewIds(R.id.tv_complete, R.id.tv_refresh)
            setOnItemChildClickListener { adapter, view, position ->
                doClick(view)
            }
        }
    }
}
