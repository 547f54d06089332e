/*
 * Runs a chat-style AI search screen. Typed, spoken or picked keywords all go through requestData,
 * which echoes the query, adds a loading bubble and starts one of two Retrofit searches: resumes
 * when the session is a company type, jobs otherwise. Each reply replaces that loading bubble with
 * a title or message and appends the filtered result rows. When the server reports another page,
 * it also appends a load-more row that reruns the same keyword on the next page. The page counter
 * and the isRequesting flag are shared by every search path, so only one search can be in flight
 * at a time. Result rows open detail screens with a swipe listener for stepping through later
 * rows, and they can be multi-selected for batch delivery, greeting or AI chat from the bottom
 * bar.
 */
package com.syravio.job

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.api.ApiClient
import app.api.JobApiService
import app.common.BatchJobOperator
import app.common.ClickThrottle
import app.common.CompanyNoSeeCache
import app.common.DisposableManager
import app.common.KeyedFlagStore
import app.common.KvStore
import app.common.NoSeeManager
import app.common.RecentSearchKeywords
import app.common.RecyclerViewUtils
import app.common.SearchHistory
import app.common.SearchKeywordLog
import app.common.SessionHelper
import app.common.SwipeListenerHolder
import app.common.SwipeManager
import app.common.SpeechRecognizer
import app.config.PrefKeys
import app.punch.UserSession
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.idst.nui.Constants
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.gyf.immersionbar.ImmersionBar
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityAiSearchBinding
import com.syravio.databinding.ItemQuickEmptySpaceBinding
import com.syravio.home.fragment.AISearchAdapter
import com.syravio.job.adapter.AISearchKeyWordAdapter
import com.syravio.login.AuthLoginActivity
import com.syravio.login.CodeLoginActivity
import com.syravio.module.common.MessageTo
import com.syravio.module.event.Event
import com.syravio.module.event.EventCode
import com.syravio.module.job.AIGroupResultTo
import com.syravio.module.job.AISearchJobItemTo
import com.syravio.module.job.AISearchJobResultTo
import com.syravio.module.job.AISearchResumeTo
import com.syravio.module.job.JobSwipeItemTo
import com.syravio.module.job.ResumeSwipeItemTo
import com.syravio.module.ronyun.ConversationAIInfoTo
import com.syravio.module.search.AILoadMoreItemTo
import com.syravio.module.search.AITxtItemTo
import com.syravio.module.search.ResumeSearchItemTo
import com.syravio.module.user.ToLoginParam
import com.syravio.search.CompanyDetailActivity
import com.syravio.search.PostDetailActivity
import com.syravio.search.ResumeDetailActivity
import com.syravio.utils.SafeFlexboxLayoutManager
import com.syravio.widget.dialog.AIJobBachInfoDialog
import com.syravio.widget.dialog.AIKeyWordHistoryDialog
import com.syravio.widget.dialog.AIKeyWordRecommendDialog
import com.syravio.widget.dialog.AIResumeBachInfoDialog
import com.syravio.widget.dialog.WebBottomDialog
import com.syravio.widget.voicewaveview.LineType
import com.syravio.widget.voicewaveview.WaveMode
import app.util.ToastUtil
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RongOperationPermissionUtils
import io.rong.imkit.utils.ToastUtils
import com.lxj.xpopup.XPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import anim.AnimationHelper
import com.lxj.xpopup.enums.PopupPosition
import timber.log.Timber

@SuppressLint("MissingPermission")
class AISearchActivity : BaseActivity() {

    /**
     * Chips of earlier keywords; tapping one searches for that keyword directly.
     */
    private val mKeyWordAdapter: AISearchKeyWordAdapter by lazy {
        AISearchKeyWordAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                requestData(data[position])
            }
        }
    }

    /**
     * Bound in onCreate before initView; every view access below assumes that order.
     */
    private lateinit var mBinding: ActivityAiSearchBinding

    /**
     * Created in onCreate before initView, because the input's text watcher calls it on the first
     * text change. A picked suggestion clears the input and then searches.
     */
    private lateinit var mKeyWordRecommendDialog: AIKeyWordRecommendDialog

    /**
     * Holds the whole conversation in order of arrival: sent and reply text bubbles, job or resume
     * result rows, and load-more rows.
     */
    internal val mAdapter: AISearchAdapter by lazy {
        AISearchAdapter().apply {
            // Only these two child views report child clicks: the load-more icon fetches the next
            // page and the row layout toggles batch selection.
            addChildClickViewIds(R.id.load_more_icon, R.id.item_layout)
            setOnItemChildClickListener { adapter, view, position ->
                if (!isVoiceInputType) {
                    mBinding.searchInput.clearFocus()
                    KeyboardUtils.hideSoftInput(mBinding.searchInput)
                }
                if (view.id == R.id.load_more_icon) {
                    // The cast assumes the load-more icon exists only in AILoadMoreItemTo rows.
                    // Setting isLoading and redrawing shows progress. The row itself stays until
                    // removeLoadMore runs in the response callback, and its stored keyword is
                    // reused so the next page matches the first.
                    val loadMoreItem = data[position] as AILoadMoreItemTo
                    loadMoreItem.isLoading = true
                    notifyItemChanged(position)
                    requestData(loadMoreItem.keyword, true)
                } else if (view.id == R.id.item_layout) {
                    val item = data[position]
                    // The adapter keeps the selection; updateBathView then shows or hides the
                    // batch bar from the new selection size.
                    if (adapter is AISearchAdapter) {
                        adapter.updateSelect(item)
                        updateBathView()
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                if (!isVoiceInputType) {
                    mBinding.searchInput.clearFocus()
                    KeyboardUtils.hideSoftInput(mBinding.searchInput)
                }
                // Company-type job items open the company page without swipe support, and plain
                // jobs open the job page with swipe. Resumes go through the login and verification
                // checks in clickResume; text bubbles and load-more rows do nothing here.
                val data = this.data[position]
                if (data is AISearchJobItemTo) {
                    if (data.isCompany()) {
                        clickCompany(position, data)
                    } else {
                        clickJob(position, data)
                    }
                } else if (data is ResumeSearchItemTo) {
                    clickResume(position, data)
                }
            }
            // The footer keeps 80dp of blank space below the last row of the list.
            val footer = ItemQuickEmptySpaceBinding
                .inflate(layoutInflater, mBinding.historyList, false).apply {
                    this.root.layoutParams.height = ConvertUtils.dp2px(80f)
                }.root
            addFooterView(footer)
        }
    }

    /**
     * Data index of the row the detail screen gets on its next swipe. It is set on each job or
     * resume click and advanced by onSwipeNext, and both swipe listeners read it.
     */
    private var swipeNextPosition = -1

    /**
     * Registers a listener on the SwipeManager singleton so the job detail screen can step to
     * following rows, marks the clicked row as visited, then opens the detail screen. Example:
     * clicking position 3 with no headers sets swipeNextPosition to 4, so the first swipe yields
     * row 4.
     */
    private fun clickJob(position: Int, data: AISearchJobItemTo) {
        //初始化下一个位置
        swipeNextPosition = position + 1 - mAdapter.headerLayoutCount
        //设置滑动切换监听
        SwipeManager.getInstance().setSwipeListener(object : SwipeManager.SwipeListener {
            // Returns true, ending swiping, when the next position is out of range, is not a
            // type-1 row, or holds a company item.
            override fun isSwipeEnd(): Boolean {
                //下一个拿出来是公司就停止处理滑动
                val goodsPosition = swipeNextPosition + mAdapter.headerLayoutCount
                if (goodsPosition < 0 || goodsPosition >= mAdapter.data.size) {
                    return true
                }
                if (mAdapter.getItemViewType(swipeNextPosition) == 1) {
                    val item = mAdapter.getItem(swipeNextPosition) as AISearchJobItemTo
                    return item.isCompany()
                }
                return true
            }


            // Builds the swipe payload for the next job row. It records the row as visited under
            // the ai_search key, redraws its background through the click payload, and then
            // advances swipeNextPosition so the following call returns the row after it. Returns
            // null when the position is negative or the row is not type 1.
            override fun onSwipeNext(): JobSwipeItemTo? {
                if (swipeNextPosition >= 0) {
                    if (mAdapter.getItemViewType(swipeNextPosition) == 1) {
                        val item = mAdapter.getItem(swipeNextPosition) as AISearchJobItemTo
                        val swipeTo = JobSwipeItemTo().apply {
                            jobs_id = item.jobs_id
                            job7733_id = item.job7733_id
                            apply_post = item.apply_post
                            txtmem_name = item.txtmem_name
                            money = item.job_salary
                            job_area = item.work_address
                        }
                        KeyedFlagStore.getInstance()
                            .put("ai_search", "JOB_${item.job7733_id}_${item.jobs_id}")
                        mAdapter.notifyItemChanged(
                            swipeNextPosition + mAdapter.headerLayoutCount,
                            "payload_click_bg"
                        )
                        swipeNextPosition++
                        return swipeTo
                    }
                }
                return null
            }

            // Builds the same payload as onSwipeNext but without marking or advancing, so repeated
            // calls keep returning the same upcoming job.
            override fun onSwipePreview(): JobSwipeItemTo? {
                if (swipeNextPosition >= 0) {
                    if (mAdapter.getItemViewType(swipeNextPosition) == 1) {
                        val item = mAdapter.getItem(swipeNextPosition) as AISearchJobItemTo
                        val swipeTo = JobSwipeItemTo().apply {
                            jobs_id = item.jobs_id
                            job7733_id = item.job7733_id
                            apply_post = item.apply_post
                            txtmem_name = item.txtmem_name
                            money = item.job_salary
                            job_area = item.work_address
                        }
                        return swipeTo
                    }
                }
                return null
            }

        })
        // The visited key joins both ids, e.g. JOB_12_34 for job7733_id 12 and jobs_id 34. The
        // payload redraws only the clicked row's background, offset by the header count to reach
        // its adapter position.
        KeyedFlagStore.getInstance()
            .put("ai_search", "JOB_${data.job7733_id}_${data.jobs_id}")
        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount, "payload_click_bg")
        val intent = Intent(this, PostDetailActivity::class.java)
        intent.putExtra("title", data.apply_post)
        intent.putExtra("jobs_id", data.jobs_id)
        intent.putExtra("job7733_id", data.job7733_id)
        intent.putExtra("job_company", data.txtmem_name)
        intent.putExtra("job_money", data.job_salary)
        intent.putExtra("job_area", data.work_address)
        // swipe_tag is true only for plain job clicks; company clicks register no swipe listener
        // and pass no such extra.
        intent.putExtra("swipe_tag", true)
        startActivity(intent)
    }


    /**
     * Company rows are marked visited with the same JOB_ key format as job rows, but they open the
     * company page and register no swipe listener.
     */
    private fun clickCompany(position: Int, data: AISearchJobItemTo) {
        KeyedFlagStore.getInstance()
            .put("ai_search", "JOB_${data.job7733_id}_${data.jobs_id}")
        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount, "payload_click_bg")
        val intent = Intent(this, CompanyDetailActivity::class.java)
        intent.putExtra("job7733_id", data.job7733_id)
        intent.putExtra("txtmem_name", data.txtmem_name)
        startActivity(intent)
    }

    /**
     * Returns early when requireLoginActivity returns false, and shows a toast when the account is
     * not a verified company; only then are the swipe listener and detail screen set up.
     */
    private fun clickResume(position: Int, data: ResumeSearchItemTo) {
        if (!SessionHelper.requireLoginActivity(this)) return
        if (!UserSession.getInstance().isCompany) {
            showToast("请先认证企业")
            return
        }
        swipeNextPosition = position + 1 - mAdapter.headerLayoutCount
        SwipeListenerHolder.getInstance().setSwipeListener(object : SwipeListenerHolder.SwipeListener {
            // Ends swiping when the next adapter position is out of range or is not a type-2
            // resume row.
            override fun isSwipeEnd(): Boolean {
                val targetPosition = swipeNextPosition + mAdapter.headerLayoutCount
                return targetPosition < 0 || targetPosition >= mAdapter.data.size || mAdapter.getItemViewType(
                    targetPosition
                ) != 2
            }

            // Builds the payload for the next resume and sets its islook to "y". It also stores
            // RESUME_<tables_id> as visited so the row redraws as viewed, then advances the
            // position.
            override fun onSwipeNext(): ResumeSwipeItemTo? {
                if (swipeNextPosition < 0 || mAdapter.getItemViewType(swipeNextPosition) != 2) return null
                val item = mAdapter.getItem(swipeNextPosition) as ResumeSearchItemTo
                val swipeTo = ResumeSwipeItemTo().apply {
                    person_id = item.person_id
                    tables_id = item.tables_id
                }
                item.islook = "y"
                KeyedFlagStore.getInstance()
                    .put("ai_search", "RESUME_${item.tables_id}")
                mAdapter.notifyItemChanged(
                    swipeNextPosition + mAdapter.headerLayoutCount,
                    "payload_click_bg"
                )
                swipeNextPosition++
                return swipeTo
            }
        })
        // The clicked resume is marked viewed both on the item and in the flag store before the
        // detail screen opens with swiping enabled.
        data.islook = "y"
        KeyedFlagStore.getInstance()
            .put("ai_search", "RESUME_${data.tables_id}")
        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount, "payload_click_bg")
        val intent = Intent(this, ResumeDetailActivity::class.java)
        intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, data.person_id)
        intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, data.tables_id)
        intent.putExtra(ResumeDetailActivity.EXTRA_SWIPE_ENABLE, true)
        startActivity(intent)
    }


    /**
     * Set when a search is sent and cleared in its callbacks; requestData refuses new searches
     * while it is true.
     */
    private var isRequesting: Boolean = false

    /**
     * Puts a reply text at the end of the list. A trailing loading bubble is replaced in place;
     * otherwise the text is appended. Blank content only removes that loading bubble. Example:
     * [sent "java", loading] with content "Found" becomes [sent "java", "Found"]; with blank
     * content it becomes [sent "java"].
     */
    private fun replaceOrAddTxt(content: String, isSend: Boolean = false) {
        val removeLastLoading = mAdapter.data.lastOrNull().let {
            it is AITxtItemTo && it.isLoading
        }

        val item = AITxtItemTo(content, isSend)
        if (content.isNotBlank()) {
            if (removeLastLoading) {
                mAdapter.setData(mAdapter.data.size - 1, item)
            } else {
                mAdapter.addData(item)
            }
        } else {
            if (removeLastLoading) {
                mAdapter.removeAt(mAdapter.data.size - 1)
            }
        }
    }


    /**
     * The navigation bar uses white.
     */
    override fun navigationBarColor(): Int {
        return R.color.white
    }

    /**
     * Recognizer callbacks; every view change is wrapped in runOnUiThread before it touches views.
     */
    private val speechListener = object : SpeechRecognizer.RecognizeListener {
        // Null results are ignored and non-blank text runs a search. Blank text shows a toast in
        // voice mode; in keyboard mode it returns focus and the keyboard to the input instead.
        override fun onResult(result: String?) {
            result ?: return
            val hasResult = result.isNotBlank()
            runOnUiThread {
                if (hasResult) requestData(result)
                else {
                    if (isVoiceInputType) showToast("未识别到文字")
                    else {
                        mBinding.searchInput.requestFocus()
                        KeyboardUtils.showSoftInput(mBinding.searchInput)
                    }
                }
            }
        }

        override fun onPartialResult(result: String) {
        }

        // Errors are logged. In keyboard mode the keyboard is brought back; in voice mode nothing
        // else changes.
        override fun onError(code: Int) {
            Timber.e("Speech error: $code")
            if (!isVoiceInputType) {
                runOnUiThread {
                    mBinding.searchInput.requestFocus()
                    KeyboardUtils.showSoftInput(mBinding.searchInput)
                }
            }
        }

        // Closing or pausing the audio stops the wave animation; other states leave it as is.
        override fun onAudioStateChanged(state: Constants.AudioState) {
            if (state == Constants.AudioState.STATE_CLOSE) {
                runOnUiThread {
                    mBinding.voiceWave.stop()
                }
            } else if (state == Constants.AudioState.STATE_PAUSE) {
                runOnUiThread {
                    mBinding.voiceWave.stop()
                }
            }
        }

        // Volumes above -60 animate the wave; anything at or below that shows the idle ready
        // state.
        override fun onVolumeChanged(volume: Float) {
            runOnUiThread {
                if (volume > -60) {
                    mBinding.voiceWave.start()
                } else {
                    mBinding.voiceWave.ready()
                }
            }
        }
    }

    /**
     * Right-side panel of past keywords, opened from searchIcon; picking an entry searches for it.
     */
    private val mHistoryDialog: AIKeyWordHistoryDialog by lazy {
        AIKeyWordHistoryDialog(this, object : AIKeyWordHistoryDialog.OnItemClickListener {
            override fun onItemClick(item: String) {
                requestData(item)
            }
        })
    }

    /**
     * Retrofit service for all search and batch-info calls, created on first use.
     */
    private val api: JobApiService by lazy {
        ApiClient.createService(JobApiService::class.java)
    }

    /**
     * Entry point for every search. It rejects calls while one is in flight and clears any
     * trailing plain string or loading bubble. Load-more raises the page; otherwise it starts over
     * at page 1, removes a pending load-more row, echoes a non-blank keyword as a sent bubble,
     * clears the batch selection, adds the loading bubble and scrolls to it. A blank keyword still
     * searches, just without the echoed bubble.
     */
    internal fun requestData(inputKeyword: String = "", isLoadMore: Boolean = false) {
        if (isRequesting) {
            showToast("正在搜索中，请稍后")
            return
        }
        // In keyboard mode the input loses focus and the keyboard hides before results arrive.
        if (!isVoiceInputType) {
            mBinding.searchInput.clearFocus()
            KeyboardUtils.hideSoftInput(mBinding.searchInput)
        }
        //先移除末尾的字符串项或加载中提示
        val lastData = mAdapter.data.lastOrNull()
        if (lastData is String) {
            mAdapter.removeAt(mAdapter.data.size - 1)
        }
        if (lastData is AITxtItemTo && lastData.isLoading) {
            mAdapter.removeAt(mAdapter.data.size - 1)
        }
        // Load-more keeps the list and only bumps the page, e.g. from 1 to 2. Its row stays with
        // its spinner until the callback removes it.
        if (isLoadMore) {
            page++
        } else {
            page = 1
            removeLoadMore()
            if (inputKeyword.isNotBlank()) {
                SearchKeywordLog.log(inputKeyword)
                mAdapter.addData(AITxtItemTo(inputKeyword, true))
            }
            mAdapter.bachSelect(false)
            updateBathView()
            mAdapter.addData(AITxtItemTo("加载中...", false, true))
            RecyclerViewUtils.smoothScrollToPositionTop(
                mBinding.historyList,
                mAdapter.itemCount - 1
            )
        }
        isRequesting = true
        // The account type alone picks the endpoint, so the same keyword searches resumes for
        // company-type sessions and jobs for the rest.
        if (UserSession.getInstance().isCompanyType) {
            requestResume(inputKeyword)
        } else {
            requestJob(inputKeyword)
        }
    }

    /**
     * Drops the trailing load-more row if there is one; only the last item is checked.
     */
    private fun removeLoadMore() {
        //移除可能存在的加载更多
        val lastData = mAdapter.data.lastOrNull()
        if (lastData is AILoadMoreItemTo) {
            mAdapter.removeAt(mAdapter.data.size - 1)
        }
    }

    /**
     * Current result page: reset to 1 on each new search and incremented on load-more. The
     * callbacks read it to decide whether to drop the load-more row and whether to show a title.
     */
    private var page: Int = 1

    /**
     * Fetches one page of jobs. For later pages it sends the job_lastdate of the last job row
     * already listed as a cursor. For page 1, or when no job row exists, it sends an empty string.
     */
    private fun requestJob(inputKeyword: String = "") {
        val lastTime = if (page > 1) {
            mAdapter.data.lastOrNull { it is AISearchJobItemTo } as? AISearchJobItemTo
        } else {
            null
        }?.job_lastdate ?: ""
        api.searchAiJobs(
            inputKeyword,
            page,
            lastTime,
            UserSession.getInstance().userId,
            0
        ).enqueue(object : Callback<AISearchJobResultTo> {
            override fun onResponse(
                call: Call<AISearchJobResultTo>,
                response: Response<AISearchJobResultTo>
            ) {
                // A finishing screen ignores the reply. Otherwise the in-flight flag is cleared
                // first, so a new search can start however the handling below ends.
                if (isFinish) return
                isRequesting = false
                if (page > 1) {
                    removeLoadMore()
                }
                if (response.isSuccessful && response.body()?.isSuccess == true) {
                    if (response.body()?.data?.isEmpty() == false) {
                        response.body()?.data?.isEmpty()
                        // On page 1 the list ends with [sent keyword, loading], so size - 2 is the
                        // sent bubble, read before the loading bubble is replaced. Example: size 6
                        // gives index 4, and the scroll then puts the user's question at the top.
                        // Later pages use -1 and skip scrolling.
                        val scrollPos: Int = if (page <= 1) {
                            val ptr = mAdapter.data.size - 2
                            replaceOrAddTxt(response.body()?.title ?: "为您找到以下职位")
                            //记录搜索日志
                            if (inputKeyword.isNotBlank()) RecentSearchKeywords.getInstance(this@AISearchActivity)
                                .addKeywordAndSave(inputKeyword)
                            // Set right after the title row is in place and before results are
                            // added, so batch selection starts with this search's rows.
                            mAdapter.canSelectStartPosition = mAdapter.itemCount - 1
                            ptr
                        } else {
                            -1
                        }
                        //过滤并添加结果
                        val data = response.body()?.data
                        // Filtering runs on the fetched list before any row is added to the
                        // adapter.
                        NoSeeManager.getInstance().filterAiJobs(data)
                        data?.forEach { item ->
                            mAdapter.addData(item)
                        }
                        if (scrollPos >= 0) {
                            RecyclerViewUtils.smoothScrollToPositionTop(
                                mBinding.historyList,
                                scrollPos
                            )
                        }
                    } else {
                        // An empty successful page replaces the loading bubble with the server
                        // message or a default not-found text. On later pages there is no loading
                        // bubble, so the text is appended instead.
                        replaceOrAddTxt(response.body()?.msg ?: "未找到相关职位")
                    }
                    //next_page 为1，有下一页，加载更多
                    if (response.body()?.next_page == 1) {
                        mAdapter.addData(AILoadMoreItemTo(inputKeyword))
                    }
                } else {
                    // An HTTP or server failure shows the server message, or a generic retry text
                    // when the body has none.
                    replaceOrAddTxt(response.body()?.msg ?: "搜索失败，请重试！")
                }

            }

            // A network failure clears the flag, drops the load-more row on later pages, and shows
            // a retry text in place of the loading bubble.
            override fun onFailure(call: Call<AISearchJobResultTo>, t: Throwable) {
                if (isFinish) return
                isRequesting = false
                if (page > 1) {
                    removeLoadMore()
                }
                replaceOrAddTxt("搜索失败，请重试！")
            }
        })
    }

    /**
     * Resume counterpart of requestJob, with the same page, cursor and reply handling.
     * Differences: the cursor is the last resume's p_udate_last, the request also carries the
     * company job id, keywords are saved to SearchHistory, and results are filtered by
     * CompanyNoSeeCache.
     */
    private fun requestResume(inputKeyword: String = "") {

        val lastTime = if (page > 1) {
            mAdapter.data.lastOrNull { it is ResumeSearchItemTo } as? ResumeSearchItemTo
        } else {
            null
        }?.p_udate_last ?: ""
        api.searchAiResume(
            inputKeyword,
            UserSession.getInstance().userId,
            UserSession.getInstance().companyJobId,
            page,
            lastTime
        ).enqueue(object : Callback<AISearchResumeTo> {
            override fun onResponse(
                call: Call<AISearchResumeTo>,
                response: Response<AISearchResumeTo>
            ) {
                // Same order as the job callback: ignore the reply while finishing, clear the
                // flag, then drop load-more on later pages.
                if (isFinish) return
                isRequesting = false
                if (page > 1) {
                    removeLoadMore()
                }
                if (response.isSuccessful && response.body()?.isSuccess == true) {
                    if (response.body()?.data?.isEmpty() == false) {
                        response.body()?.data?.isEmpty()
                        val scrollPos: Int = if (page <= 1) {
                            val ptr = mAdapter.data.size - 2
                            replaceOrAddTxt(response.body()?.title ?: "为您找到以下简历")
                            //记录搜索日志
                            if (inputKeyword.isNotBlank()) SearchHistory.getInstance(this@AISearchActivity)
                                .addAndSave(inputKeyword)
                            mAdapter.canSelectStartPosition = mAdapter.itemCount - 1
                            ptr
                        } else {
                            -1
                        }
                        //过滤并添加结果
                        val data = response.body()?.data
                        // Resume results are filtered before any row is added, just as job results
                        // are.
                        CompanyNoSeeCache.getInstance().filterResumes(data)
                        data?.forEach { item ->
                            mAdapter.addData(item)
                        }
                        if (scrollPos >= 0) {
                            RecyclerViewUtils.smoothScrollToPositionTop(
                                mBinding.historyList,
                                scrollPos
                            )
                        }
                    } else {
                        replaceOrAddTxt(response.body()?.msg ?: "未找到相关简历")
                    }
                    //next_page 为1，有下一页，加载更多
                    if (response.body()?.next_page == 1) {
                        mAdapter.addData(AILoadMoreItemTo(inputKeyword))
                    }
                } else {
                    replaceOrAddTxt(response.body()?.msg ?: "搜索失败，请重试！")
                }

            }

            override fun onFailure(call: Call<AISearchResumeTo>, t: Throwable) {
                if (isFinish) return
                isRequesting = false
                if (page > 1) {
                    removeLoadMore()
                }
                replaceOrAddTxt("搜索失败，请重试！")
            }
        })
    }

    /**
     * True when the input area is in hold-to-talk mode. It is restored from KvStore in onCreate
     * and saved on every toggle.
     */
    private var isVoiceInputType: Boolean = false
    /**
     * Overlay state set by refreshVoiceView. The values are: 0 hidden, 1 recording with the send
     * hint, 2 cancel armed, 3 back to send, and -1 a keyboard-mode press waiting 100 ms before
     * recording starts.
     */
    private var voiceState: Int = 0
    /**
     * True while the finger is more than 70dp above the press point; release then cancels instead
     * of sending.
     */
    private var mUpDirection = false
    /**
     * Press start time. In keyboard mode, a release within 500 ms of it is treated as a tap that
     * opens the keyboard.
     */
    private var mDownTime = 0L
    /**
     * Y of the press point; later moves are measured against it.
     */
    private var mLastTouchY = 0f


    /**
     * Wires the input, list and batch-bar views. It runs once from onCreate, after the recommend
     * dialog exists, because the text watcher calls that dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        //设置沉浸式
        ImmersionBar.with(this).keyboardEnable(true).init()

        // The clear icon acts as the send button and is enabled only while the input holds
        // non-blank text.
        mBinding.clearIcon.isEnabled = !mBinding.searchInput.text.toString().isBlank()

        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every text change updates the send button. Non-blank text shows suggestions, and
            // emptying the input dismisses them.
            override fun afterTextChanged(editable: Editable?) {
                mBinding.clearIcon.isEnabled = !editable.toString().isBlank()
                if (!editable.toString().isBlank()) {
                    mKeyWordRecommendDialog.showPop(editable.toString())
                } else {
                    mKeyWordRecommendDialog.dismiss()
                }
            }
        })

        // History chips show only while the input has focus and are reloaded on each focus change;
        // getKeyWordList hides them again when there is no history.
        mBinding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            mBinding.hotList.visibility = if (hasFocus) View.VISIBLE else View.GONE
            getKeyWordList()
        }

        // The input shares the hold-to-talk listener. In keyboard mode a short tap becomes focus
        // plus keyboard, and a longer press becomes recording.
        mBinding.searchInput.setOnTouchListener(mOnVoiceBtnTouchListener)

        mBinding.historyList.adapter = mAdapter
        // Touching the results list hides the keyboard in keyboard mode; returning false lets the
        // list still scroll and handle clicks.
        mBinding.historyList.setOnTouchListener { _, _ ->
            if (!isVoiceInputType) {
                mBinding.searchInput.clearFocus()
                KeyboardUtils.hideSoftInput(mBinding.searchInput)
            }
            false
        }

        // Sends the typed text and then clears the input. Clearing also fires the watcher, which
        // dismisses the suggestion popup.
        mBinding.clearIcon.setOnClickListener {
            val query = mBinding.searchInput.text.toString()
            if (query.isBlank()) {
                showToast("请输入你要问的")
            } else {
                requestData(query)
                mBinding.searchInput.setText("")
            }
        }
        //设置波动
        mBinding.voiceWave.setShowGravity(Gravity.CENTER)
        mBinding.voiceWave.setWaveMode(WaveMode.UP_DOWN)
        mBinding.voiceWave.setLineType(LineType.BAR_CHART)
        mBinding.voiceWave.setLineWidth(20f)
        mBinding.voiceWave.setLineSpace(15f)
        mBinding.voiceWave.setDuration(200)
        mBinding.voiceWave.setLineColor(Color.WHITE)
        mBinding.voiceWave.addHeader(4)
        mBinding.voiceWave.addHeader(6)
        mBinding.voiceWave.addBody(27)
        mBinding.voiceWave.addBody(17)
        mBinding.voiceWave.addBody(38)
        mBinding.voiceWave.addBody(28)
        mBinding.voiceWave.addBody(58)
        mBinding.voiceWave.addBody(70)
        mBinding.voiceWave.addBody(55)
        mBinding.voiceWave.addBody(46)
        mBinding.voiceWave.addBody(38)
        mBinding.voiceWave.addBody(24)
        mBinding.voiceWave.addBody(8)
        mBinding.voiceWave.addBody(60)
        mBinding.voiceWave.addBody(38)
        mBinding.voiceWave.addBody(14)
        mBinding.voiceWave.addBody(8)
        mBinding.voiceWave.addFooter(4)
        mBinding.voiceWave.addFooter(2)
        // Switches between voice and keyboard input only when recording permission and the
        // recognizer are ready. The choice is saved, the views swap, and focus and keyboard follow
        // the new mode.
        mBinding.backIcon.setOnClickListener {
            if (!checkSpeechEvn()) return@setOnClickListener
            isVoiceInputType = !isVoiceInputType
            KvStore.putBoolean(PrefKeys.aiVoiceInput, isVoiceInputType)
            refreshInputType()
            if (isVoiceInputType) {
                mBinding.searchInput.clearFocus()
                KeyboardUtils.hideSoftInput(mBinding.searchInput)
                mBinding.voiceWave.ready()
            } else {
                mBinding.searchInput.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.searchInput)
            }
        }

        // In voice mode hintText replaces the input and gets the same hold-to-talk handling.
        mBinding.hintText.setOnTouchListener(mOnVoiceBtnTouchListener)
        mBinding.searchIcon.setOnClickListener {
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .isViewMode(true)
                .asCustom(mHistoryDialog)
                .show()
        }

        // Select-all toggle. The state flipped here is then overwritten by updateBathView, which
        // marks it selected only when at least 20 rows are selected; e.g. selecting 12 rows leaves
        // it unselected.
        mBinding.tagText3.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            mAdapter.bachSelect(!mBinding.tagText3.isSelected)
            mBinding.tagText3.isSelected = !mBinding.tagText3.isSelected
            updateBathView()
        }

        // Company-type sessions see the AI chat button; other sessions see the resume delivery
        // button.
        mBinding.tagText4.visibility = if (UserSession.getInstance().isCompanyType) View.GONE else View.VISIBLE
        mBinding.tagText2.visibility = if (UserSession.getInstance().isCompanyType) View.VISIBLE else View.GONE

        // Login and AI proxy availability set both the delivery label and the adapter's
        // resumeCanBach flag; onEventMainThread recomputes both after an auth change.
        val showResumeAi = UserSession.getInstance().isLoggedIn && UserSession.getInstance().canShowAiProxy()
        mBinding.tagText4.text = if (showResumeAi) "投简历（AI帮你聊）" else "投简历"
        mAdapter.resumeCanBach = showResumeAi

        // Batch delivery needs a login, a personal profile and a non-empty selection. With the AI
        // proxy available it fetches AI info and shows a dialog first. Otherwise it enqueues
        // delivery directly, and on a true result it refreshes the selected rows and the bar.
        mBinding.tagText4.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            if (!checkLogin(1)) {
                ToastUtil.show("请先登录!")
                return@setOnClickListener
            }
            if (!UserSession.getInstance().isPersonal) {
                ToastUtil.show("请先注册简历!")
                return@setOnClickListener
            }
            if (mAdapter.selectList.isEmpty()) {
                showToast("请先选择!")
                return@setOnClickListener
            }
            if (UserSession.getInstance().isLoggedIn && UserSession.getInstance().canShowAiProxy()) {
                requestJobAIInfo()
            } else {
                if (BatchJobOperator.getInstance().enqueueResumeDelivery(mAdapter.selectList, null, false)) {
                    mAdapter.refreshOperateSelect()
                    updateBathView()
                }
            }
        }

        // Batch greeting needs a login, a verified company and a non-empty selection; a true
        // result from enqueueGreet refreshes the selected rows and the bar.
        mBinding.tagText1.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            if (!checkLogin(1)) {
                ToastUtil.show("请先登录!")
                return@setOnClickListener
            }
            if (!UserSession.getInstance().isCompany) {
                ToastUtil.show("请先认证企业!")
                return@setOnClickListener
            }
            if (mAdapter.selectList.isEmpty()) {
                showToast("请先选择!")
                return@setOnClickListener
            }
            if (BatchJobOperator.getInstance().enqueueGreet(mAdapter.selectList)) {
                mAdapter.refreshOperateSelect()
                updateBathView()
            }
        }

        // Batch AI chat runs the same checks as the greet button, except that checkLogin gets 2;
        // the work continues in getAIResumeBachInfo.
        mBinding.tagText2.setOnClickListener {
            if (ClickThrottle.isRepeatClick(it)) return@setOnClickListener
            if (!checkLogin(2)) {
                ToastUtil.show("请先登录!")
                return@setOnClickListener
            }
            if (!UserSession.getInstance().isCompany) {
                ToastUtil.show("请先认证企业!")
                return@setOnClickListener
            }
            if (mAdapter.selectList.isEmpty()) {
                showToast("请先选择!")
                return@setOnClickListener
            }
            getAIResumeBachInfo()
        }

    }

    /**
     * Asks the server about an AI chat for the selection, sending the count of selected resumes
     * not yet unlocked. A positive to_pay opens the purchase page. Otherwise a dialog lets the
     * user pick a group and message, and confirming enqueues the chat for the current selection.
     */
    private fun getAIResumeBachInfo() {
        api.getAiGroupTab(
            UserSession.getInstance().userId,
            UserSession.getInstance().companyJobId,
            mAdapter.selectList.filter {
                it is ResumeSearchItemTo && it.is_unlock != "y"
            }.size
        ).enqueue(object : Callback<AIGroupResultTo> {

            override fun onResponse(call: Call<AIGroupResultTo>, response: Response<AIGroupResultTo>) {
                if (!response.isSuccessful || response.body()?.isSuccess != true) {
                    showToastByResponseMsg(response)
                    return
                }
                if (isFinish) return
                if ((response.body()?.to_pay ?: 0) > 0) {
                    toBuyPoint()
                    return
                }
                XPopup.Builder(this@AISearchActivity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(
                        AIResumeBachInfoDialog(
                            this@AISearchActivity,
                            response.body()
                        ) { groupItem, content ->
                            if (BatchJobOperator.getInstance()
                                    .enqueueAiChat(mAdapter.selectList, groupItem, content)
                            ) {
                                mAdapter.refreshOperateSelect()
                                updateBathView()
                            }
                        }
                    )
                    .show()
            }

            override fun onFailure(call: Call<AIGroupResultTo>, t: Throwable) {
                showToast("操作失败，请重试！")
            }
        })
    }

    /**
     * Counts only the selected job rows and fetches AI delivery info for them. A reply without
     * data shows the server message; otherwise the job dialog opens, and JobAiInfoDialogListener
     * handles the user's choice.
     */
    private fun requestJobAIInfo() {
        api.getAiJobInfo(
            UserSession.getInstance().userId,
            mAdapter.selectList.filter {
                it is AISearchJobItemTo
            }.size
        ).enqueue(object : Callback<MessageTo<ConversationAIInfoTo>> {
            override fun onResponse(
                call: Call<MessageTo<ConversationAIInfoTo>>,
                response: Response<MessageTo<ConversationAIInfoTo>>
            ) {
                if (!response.isSuccessful || response.body()?.isSuccess == false || response.body()?.data == null) {
                    showToastByResponseMsg(response)
                    return
                }
                if (isFinish) return
                XPopup.Builder(this@AISearchActivity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(
                        AIJobBachInfoDialog(
                            this@AISearchActivity,
                            response.body()!!.data!!,
                            JobAiInfoDialogListener(this@AISearchActivity)
                        )
                    ).show()
            }

            override fun onFailure(call: Call<MessageTo<ConversationAIInfoTo>>, t: Throwable) {
                showToast("操作失败，请重试！")
            }
        })
    }

    /**
     * Applies isVoiceInputType to the toggle icon and swaps the input field for the hold-to-talk
     * hint. The send icon becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun refreshInputType() {
        mBinding.backIcon.setImageResource(if (isVoiceInputType) R.drawable.rc_ext_toggle_keyboard else R.drawable.rc_ext_toggle_voice)
        mBinding.searchInput.visibility = if (isVoiceInputType) View.GONE else View.VISIBLE
        mBinding.hintText.visibility = if (isVoiceInputType) View.VISIBLE else View.GONE
        mBinding.clearIcon.visibility = if (isVoiceInputType) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Requests RECORD_AUDIO with request code 100 and returns false while it is missing, so the
     * current action stops. It also returns false with a toast when the recognizer is not ready.
     */
    private fun checkSpeechEvn(): Boolean {
        val permission = Manifest.permission.RECORD_AUDIO
        val permissions = arrayOf(permission)
        if (!PermissionCheckUtil.checkPermissions(this, permissions)) {
            PermissionCheckUtil.requestPermissions(this, permissions, 100)
            return false
        }
        if (!SpeechRecognizer.getInstance().isReady) {
            showToast("语音识别引擎错误，请联系管理员")
            return false
        }
        return true
    }

    /**
     * Hold-to-talk handler shared by the input and the hint. A press starts recording, after 100
     * ms in keyboard mode. Sliding up more than 70dp arms cancel and sliding back re-arms send.
     * Release either cancels or stops recognition, so the result reaches speechListener. Every
     * path returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val mOnVoiceBtnTouchListener: View.OnTouchListener =
        View.OnTouchListener { view: View, event: MotionEvent ->
            if (!isVoiceInputType && KeyboardUtils.isSoftInputVisible(this)) {
                return@OnTouchListener true
            }
            // 70dp in pixels, e.g. 175 px at density 2.5.
            val moveDistance = view.context.resources.displayMetrics.density * 70
            if (event.action == MotionEvent.ACTION_DOWN) {
                //硬件资源正在被请求时提示并拦截
                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    val toastString = view.context.resources.getString(R.string.rc_pre_permission_denied_toast)
                    ToastUtils.show(view.context, toastString, Toast.LENGTH_SHORT)
                    return@OnTouchListener true
                }

                //将开始按压的上一次偏移量清除掉
                mLastTouchY = event.y
                //将是否已经上移的标识符改掉
                mUpDirection = false
                // In voice mode recording starts at once. In keyboard mode the state goes to -1,
                // and recording starts only if it is still -1 after 100 ms, so a tap released
                // sooner never records.
                mDownTime = System.currentTimeMillis()
                if (isVoiceInputType) {
                    refreshVoiceView(1)
                    SpeechRecognizer.getInstance().startRecognition(speechListener, null, false)
                } else {
                    refreshVoiceView(-1)
                    mBinding.searchInput.postDelayed({
                        if (voiceState == -1) {
                            refreshVoiceView(1)
                            SpeechRecognizer.getInstance().startRecognition(speechListener, null, false)
                        }
                    }, 100)
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                //防抖动，最少偏移70dp
                if (mLastTouchY - event.y > moveDistance && !mUpDirection) {
                    mUpDirection = true
                    refreshVoiceView(2)
                } else if (event.y - mLastTouchY > -moveDistance && mUpDirection) {
                    mUpDirection = false
                    refreshVoiceView(3)
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Release or cancel hides the overlay first; setting state 0 also stops a
                // still-pending delayed start.
                refreshVoiceView(0)
                //判断上移的标识符进行取消，否则发送内容
                if (mUpDirection) {
                    SpeechRecognizer.getInstance().cancelDialog()
                } else {
                    SpeechRecognizer.getInstance().stopRecognition()

                    // A release within 500 ms in keyboard mode counts as a tap and opens the
                    // keyboard.
                    if (!isVoiceInputType && System.currentTimeMillis() - mDownTime < 500L) {
                        mBinding.searchInput.requestFocus()
                        KeyboardUtils.showSoftInput(mBinding.searchInput)
                    }
                }
            }
            true
        }


    /**
     * Switches the overlay state and ignores repeats. From -1 only 0 or 1 are accepted, so sliding
     * before recording starts changes nothing visible. Entering state 2 or 3 vibrates for 200 ms.
     */
    private fun refreshVoiceView(state: Int) {
        if (voiceState == state || (voiceState == -1 && state > 1)) {
            return
        }
        voiceState = state
        if (state == 0) {
            mBinding.tagText5.visibility = View.GONE
            mBinding.voiceWave.visibility = View.GONE
            mBinding.voiceWave.setBackgroundResource(R.drawable.safe_switch_style_normal)
        } else if (state == 1) {
            mBinding.tagText5.visibility = View.VISIBLE
            mBinding.voiceWave.visibility = View.VISIBLE
            mBinding.voiceWave.setBackgroundResource(R.drawable.safe_switch_style_normal)
            mBinding.tagText5.text = "松手发送，上滑取消"
            mBinding.tagText5.setTextColor(ContextCompat.getColor(this, R.color.color333))
        } else if (state == 2) {
            mBinding.tagText5.visibility = View.VISIBLE
            mBinding.voiceWave.visibility = View.VISIBLE
            mBinding.voiceWave.setBackgroundResource(R.drawable.safe_switch_style_pressed)
            mBinding.tagText5.text = "松手取消"
            VibrateUtils.vibrate(200L)
            mBinding.tagText5.setTextColor(Color.RED)
        } else if (state == 3) {
            mBinding.tagText5.visibility = View.VISIBLE
            mBinding.voiceWave.visibility = View.VISIBLE
            mBinding.tagText5.text = "松手发送，上滑取消"
            mBinding.voiceWave.setBackgroundResource(R.drawable.safe_switch_style_normal)
            mBinding.tagText5.setTextColor(ContextCompat.getColor(this, R.color.color333))
            VibrateUtils.vibrate(200L)
        }
    }

    /**
     * Loads resume search history for company-type sessions, or recent job keywords otherwise. An
     * empty store hides the chips; otherwise a wrapping flexbox layout is set and the chip list is
     * replaced.
     */
    private fun getKeyWordList() {
        val list: Collection<String> = if (UserSession.getInstance().isCompanyType) {
            SearchHistory.getInstance(this)
        } else {
            RecentSearchKeywords.getInstance(this)
        }
        if (list.isEmpty()) {
            mBinding.hotList.visibility = View.GONE
        } else {
            mBinding.hotList.layoutManager = SafeFlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
            mBinding.hotList.adapter = mKeyWordAdapter
            mKeyWordAdapter.setList(list)
        }
    }

    /**
     * Setup order matters: the binding comes before the toolbar and dialog, the recommend dialog
     * before initView's text watcher, and the saved input mode before refreshInputType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityAiSearchBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initToolBar(mBinding.toolbar.toolbar)
        mBinding.toolbar.title.text = "AI代聊"
        mBinding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color693CFC))

        // Starts recognizer setup; checkSpeechEvn refuses voice mode until isReady is true.
        SpeechRecognizer.getInstance().loadTokenAndInit()
        mKeyWordRecommendDialog =
            AIKeyWordRecommendDialog(this, mBinding.shadowLayout, object : AIKeyWordRecommendDialog.OnItemClickListener {
                override fun onItemClick(item: String) {
                    mBinding.searchInput.setText("")
                    requestData(item)
                }
            })

        isVoiceInputType = KvStore.getBoolean(PrefKeys.aiVoiceInput, false)

        initView()

        refreshInputType()

        // A keyword passed in the intent starts a search right away. Without one the history chips
        // are shown, and requestData still runs with an empty keyword, adding only the loading
        // bubble.
        val keyword = intent?.getStringExtra("keyword")
        if (keyword.isNullOrBlank()) {
            getKeyWordList()
        }
        requestData(keyword ?: "")
    }

    /**
     * Disposed in onDestroy.
     */
    private val rxLifecycle by lazy {
        DisposableManager()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxLifecycle.dispose()
    }

    /**
     * After GET_AUTH_MSG, the delivery label and resumeCanBach are recomputed with the same rule
     * used in initView.
     */
    override fun onEventMainThread(event: Event<Any>?) {
        super.onEventMainThread(event)
        if (event != null && event.code == EventCode.GET_AUTH_MSG) {
            val show = UserSession.getInstance().isLoggedIn && UserSession.getInstance().canShowAiProxy()
            mBinding.tagText4.text = if (show) "投简历（AI帮你聊）" else "投简历"
            mAdapter.resumeCanBach = show
        }
    }

    /**
     * Animates the batch bar only when its visibility must change, then marks select-all as
     * selected once at least 20 rows are selected.
     */
    internal fun updateBathView() {
        val isVisible = mAdapter.selectList.isNotEmpty()
        if (mBinding.resultShadow.isVisible != isVisible) {
            if (isVisible) AnimationHelper.show(mBinding.resultShadow) else AnimationHelper.hide(mBinding.resultShadow)
        }
        mBinding.tagText3.isSelected = mAdapter.selectList.size >= 20
    }

    /**
     * Bottom web dialog for the purchase page, created on first use.
     */
    internal val buyDialog: WebBottomDialog by lazy {
        WebBottomDialog(this)
    }

    /**
     * Opens the purchase page in buyDialog using a signed URL built around the company job id.
     */
    private fun toBuyPoint() {
        buyDialog.showPop(
            SessionHelper.buildSignedSinglePathUrl(
                "https://m.jobsite.example/appcomred/index/",
                "pid",
                UserSession.getInstance().companyJobId
            ) + "/tourl/zxcz.html"
        )
    }

    /**
     * Returns true for a logged-in session. Otherwise it opens one-tap auth login when available,
     * or code login, passing shenfenTag as toShenfen, and returns false so the caller stops.
     */
    private fun checkLogin(shenfenTag: Int): Boolean {
        if (UserSession.getInstance().isLoggedIn) {
            return true
        } else {
            //未登录
            val toLoginIntent: Intent = if (JVerificationInterface.checkVerifyEnable(this)) {
                Intent(this, AuthLoginActivity::class.java)
            } else {
                Intent(this, CodeLoginActivity::class.java)
            }
            val toLoginParam = ToLoginParam()
            toLoginParam.toShenfen = shenfenTag
            toLoginIntent.putExtra("loginParam", toLoginParam)
            this.startActivity(toLoginIntent)
            return false
        }
    }

}
