/*
 * Shows a company's recruitment figures for a month range that the user picks, fetched from JobApi
 * and listed in a flex-wrapped RecyclerView. Two text views hold the range as "yyyy年MM月" strings:
 * dateText holds the start and titleText the end. The picker writes these strings, and
 * requestSearch parses them, sends "yyyy-MM" bounds and fills the adapter and the headers. The
 * company info from each successful response is kept in comInfo, and its reg_num then sets how
 * many past years the picker offers. The poster dialog reuses the last range, comInfo and the
 * adapter's rows.
 */
package com.syravio.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.JobApi
import com.blankj.utilcode.util.TimeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityRecruitmentDataBinding
import com.syravio.job.adapter.RecruitmentDataAdapter
import com.syravio.module.user.RecruitmentDataInfoTo
import com.syravio.module.user.RecruitmentDataListTo
import com.syravio.utils.SafeFlexboxLayoutManager
import com.syravio.widget.dialog.RecruitmentDataPosterDialog
import com.lxj.xpopup.core.BasePopupView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.lxj.xpopup.XPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

@SuppressLint("SetTextI18n")
class RecruitmentDataActivity : BaseActivity() {

    private val mAdapter by lazy {
        RecruitmentDataAdapter()
    }

    private val mPosterDialog by lazy {
        RecruitmentDataPosterDialog(this)
    }

    /**
     * The popup wraps the same mPosterDialog instance, so data set on mPosterDialog shows up when
     * this popup is shown.
     */
    private val mShowPosterDialog: BasePopupView by lazy {
        XPopup.Builder(this).asCustom(mPosterDialog)
    }

    /**
     * The two text views' click listeners set this just before they show the shared picker, so the
     * callback knows which end of the range it is editing.
     */
    private var isStartTime = false
    /**
     * One picker serves both ends of the range. On confirm it rebuilds a "year年month月" string from
     * the selected wheel indices. A start later than the end, or an end earlier than the start, is
     * rejected with a toast. Otherwise the text is written, the dialog is dismissed and a new
     * search runs.
     */
    private val timeDialog: OptionsPickerView<Int> by lazy {
        val dialog = OptionsPickerBuilder(this) { options1, options2, _, _ ->
            val time = TimeUtils.string2Millis(
                "${yearList[options1]}年${monthList[options1][options2]}月",
                pattern
            )
            if (isStartTime) {
                val endTimeStr = mBinding.titleText.text.toString()
                if (endTimeStr.isNotEmpty()) {
                    if (time > TimeUtils.string2Millis(endTimeStr, pattern)) {
                        showToast("开始时间不能大于结束时间")
                        // Returning here skips dismiss, so the picker stays open for another
                        // choice.
                        return@OptionsPickerBuilder
                    }
                }
                mBinding.dateText.text = TimeUtils.millis2String(time, pattern)
                timeDialog.dismiss()
                requestSearch()
            } else {
                val startTimeStr = mBinding.dateText.text.toString()
                if (startTimeStr.isNotEmpty()) {
                    if (time < TimeUtils.string2Millis(startTimeStr, pattern)) {
                        showToast("结束时间不能小于开始时间")
                        return@OptionsPickerBuilder
                    }
                }
                mBinding.titleText.text = TimeUtils.millis2String(time, pattern)
                timeDialog.dismiss()
                requestSearch()
            }
        }.setLayoutRes(R.layout.dialog_post_job_input_wheel) { view ->
            val cancelText = view.findViewById<TextView>(R.id.tv_cancel)!!
            val confirmText = view.findViewById<TextView>(R.id.tv_confirm)!!
            val titleText = view.findViewById<TextView>(R.id.tv_title)!!
            val separatorText = view.findViewById<TextView>(R.id.tv_space)!!
            separatorText.visibility = View.VISIBLE
            separatorText.text = "－"
            titleText.text = "选择时间"
            titleText.setOnClickListener(null)
            cancelText.setOnClickListener {
                timeDialog.dismiss()
            }
            // The custom layout supplies its own buttons, so confirm calls returnData to hand the
            // current selection to the callback above.
            confirmText.setOnClickListener {
                timeDialog.returnData()
            }
        }.isDialog(true)
            .setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter))
            .setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
            .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor))
            .setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
            .setLineSpacingMultiplier(2.5f)
            .setLabels("年", "月", "日")
            .build<Int>()
        // The picker gets the year and month lists when the dialog is built, and again on each opening.
        dialog.setPicker(yearList, monthList)
        dialog
    }

    /**
     * These hold the range in milliseconds from the last requestSearch that got past its empty
     * check, or -1 before that, and they are passed to the poster dialog.
     */
    private var startMillis = -1L
    private var endMillis = -1L

    private val api by lazy {
        ApiClient.createService(JobApi::class.java)
    }

    /**
     * Recomputed on every read, with one row per entry of yearList in the same order. Past years
     * get 1..12, and the current year gets only 1 up to the current month. Example: with month 4
     * and reg_num 2 there are three rows, and the last one is [1, 2, 3, 4].
     */
    private val monthList: List<List<Int>>
        get() {
            val calendar = Calendar.getInstance()
            val currentYear = calendar[Calendar.YEAR]
            val currentMonth = calendar[Calendar.MONTH] + 1
            // The reg_num from the last successful search sets how far back the years reach, and
            // 10 is used while comInfo is still null. yearList uses the same bound, so the row
            // indexes match the year indexes.
            val year = comInfo?.reg_num ?: 10
            val monthLists = mutableListOf<MutableList<Int>>()
            for (i in currentYear - year..currentYear) {
                val list = mutableListOf<Int>()
                if (i == currentYear) {
                    for (j in 1..currentMonth) {
                        list.add(j)
                    }
                } else {
                    for (j in 1..12) {
                        list.add(j)
                    }
                }
                monthLists.add(list)
            }
            return monthLists
        }

    /**
     * Runs from the current year minus reg_num (or 10) up to the current year inclusive. It
     * therefore has that value plus one entries, and the last entry is always the current year.
     */
    private val yearList: List<Int>
        get() {
            val calendar = Calendar.getInstance()
            val currentYear = calendar[Calendar.YEAR]
            val year = comInfo?.reg_num ?: 10
            val yearList = mutableListOf<Int>()
            for (i in currentYear - year..currentYear) yearList.add(i)
            return yearList
        }

    /**
     * The same pattern is used for parsing and for showing both text views, so their contents must
     * keep this shape for requestSearch and the picker to read them back.
     */
    private val pattern: String
        get() = "yyyy年MM月"

    /**
     * Both texts must be filled, or only a toast is shown. The range is stored for the poster and
     * sent as "yyyy-MM" strings. The three range controls stay disabled until a response or
     * failure arrives, so no second search and no picker can start in the meantime.
     */
    private fun requestSearch() {
        val startTimeStr = mBinding.dateText.text.toString()
        val endTimeStr = mBinding.titleText.text.toString()
        if (startTimeStr.isEmpty() || endTimeStr.isEmpty()) {
            showToast("请选择时间")
            return
        }
        startMillis = TimeUtils.string2Millis(startTimeStr, pattern)
        endMillis = TimeUtils.string2Millis(endTimeStr, pattern)
        val timeState = TimeUtils.millis2String(startMillis, "yyyy-MM")
        val lastTime = TimeUtils.millis2String(endMillis, "yyyy-MM")
        mBinding.dateText.isEnabled = false
        mBinding.titleText.isEnabled = false
        mBinding.detailText.isEnabled = false
        api.getRecruitmentData(mUserHelper.getUserId(), mUserHelper.getCompanyJobId(), timeState, lastTime)
            .enqueue(object : Callback<RecruitmentDataListTo> {
                override fun onResponse(
                    call: Call<RecruitmentDataListTo>,
                    response: Response<RecruitmentDataListTo>
                ) {
                    // When isFinish() reports true, the callback returns before it touches any
                    // view.
                    if (isFinish()) return
                    mBinding.dateText.isEnabled = true
                    mBinding.titleText.isEnabled = true
                    mBinding.detailText.isEnabled = true
                    // Only an HTTP success whose body also reports isSuccess updates the screen.
                    // Every other outcome falls through to showToastByResponseMsg.
                    if (response.isSuccessful) {
                        if (response.body()?.isSuccess == true) {
                            // Storing comInfo here changes yearList and monthList the next time
                            // the picker opens.
                            comInfo = response.body()?.com_info
                            mBinding.countText.text = response.body()?.com_info?.comname ?: ""
                            // The subtitle is the prefix, then reg_num (0 when missing), then 年.
                            // length marks where the number starts, so the span covers just its
                            // digits.
                            val builder = SpannableStringBuilder("在星河的第")
                            val length = builder.length
                            builder.append((response.body()?.com_info?.reg_num ?: 0).toString())
                            // highlight only the year count
                            builder.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this@RecruitmentDataActivity,
                                        R.color.main_color
                                    )
                                ),
                                length,
                                builder.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builder.append("年")
                            mBinding.subtitleText.text = builder
                            mAdapter.setList(response.body()?.data)
                            // The list and the poster button are made visible only in this branch,
                            // after the range has been stored, so the poster uses data from a
                            // successful search.
                            mBinding.recyclerView.visibility = View.VISIBLE
                            mBinding.salaryText.visibility = View.VISIBLE
                            return
                        }
                    }
                    showToastByResponseMsg(response)
                }

                // A network or conversion failure re-enables the controls just as onResponse does,
                // then shows a generic retry toast.
                override fun onFailure(call: Call<RecruitmentDataListTo>, t: Throwable) {
                    if (isFinish()) return
                    mBinding.dateText.isEnabled = true
                    mBinding.titleText.isEnabled = true
                    mBinding.detailText.isEnabled = true
                    showToast("搜索失败，请重试")
                }
            })
    }

    private var comInfo: RecruitmentDataInfoTo? = null

    /**
     * Assigned in onCreate before initView runs, and every listener and callback reads it.
     */
    private lateinit var mBinding: ActivityRecruitmentDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRecruitmentDataBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.setTitleBar(this, mBinding.toolbar)
        if (isDarkThemeMode()) {
            mBinding.root.setBackgroundResource(R.color.dark_color)
        }
        initView()
    }

    /**
     * Sets up the list and the listeners, fills a default range and runs the first search.
     */
    fun initView() {
        mBinding.countText.text = mUserHelper.getUser()?.comname ?: ""

        val manager: FlexboxLayoutManager = SafeFlexboxLayoutManager(this, 0, 1)
        manager.requestLayout()
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = mAdapter

        mBinding.iconView.setOnClickListener {
            onBackPressed()
        }

        // Presets the whole previous calendar year, January to December, and searches straight
        // away.
        mBinding.detailText.setOnClickListener {
            val year = Calendar.getInstance()[Calendar.YEAR] - 1
            mBinding.dateText.text = "${year}年01月"
            mBinding.titleText.text = "${year}年12月"
            requestSearch()
        }

        // Opens the picker at the month shown in dateText. Empty text gives 0, which falls back to
        // the latest year's last month, that is, the current month.
        mBinding.dateText.setOnClickListener {
            isStartTime = true
            val startTimeStr = mBinding.dateText.text.toString()
            val startTime =
                if (startTimeStr.isNotEmpty()) TimeUtils.string2Millis(startTimeStr, pattern) else 0L
            // Here 0 means that the text was empty, not a parsed time.
            val year = if (startTime != 0L) {
                TimeUtils.millis2String(startTime, "yyyy").toInt()
            } else {
                yearList[yearList.size - 1]
            }
            val month = if (startTime != 0L) {
                TimeUtils.millis2String(startTime, "MM").toInt()
            } else {
                monthList[yearList.size - 1][monthList[yearList.size - 1].size - 1]
            }
            // A year outside yearList falls back to the last year, and a month missing from its
            // row falls back to the first month.
            timeDialog.setPicker(yearList, monthList)
            val yearIndex = yearList.indexOf(year).let { if (it < 0) yearList.size - 1 else it }
            timeDialog.setSelectOptions(
                yearIndex,
                monthList[yearIndex].indexOf(month).coerceAtLeast(0)
            )
            timeDialog.show()
        }

        // Works like the start listener, but for titleText. isStartTime is false, so the callback
        // checks the choice against the start month.
        mBinding.titleText.setOnClickListener {
            isStartTime = false
            val endTimeStr = mBinding.titleText.text.toString()
            val endTime =
                if (endTimeStr.isNotEmpty()) TimeUtils.string2Millis(endTimeStr, pattern) else 0L
            val year = if (endTime != 0L) {
                TimeUtils.millis2String(endTime, "yyyy").toInt()
            } else {
                yearList[yearList.size - 1]
            }
            val month = if (endTime != 0L) {
                TimeUtils.millis2String(endTime, "MM").toInt()
            } else {
                monthList[yearList.size - 1][monthList[yearList.size - 1].size - 1]
            }
            timeDialog.setPicker(yearList, monthList)
            val yearIndex = yearList.indexOf(year).let { if (it < 0) yearList.size - 1 else it }
            timeDialog.setSelectOptions(
                yearIndex,
                monthList[yearIndex].indexOf(month).coerceAtLeast(0)
            )
            timeDialog.show()
        }

        // Hands the last searched range, comInfo and the adapter's current rows to the dialog
        // before showing it.
        mBinding.salaryText.setOnClickListener {
            mPosterDialog.setData(startMillis, endMillis, comInfo, mAdapter.data)
            mShowPosterDialog.show()
        }

        // The default range runs from January to the current month of this year. The month is
        // written without a leading zero, so month 4 gives "…年4月".
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH] + 1
        mBinding.dateText.text = "${currentYear}年01月"
        mBinding.titleText.text = "${currentYear}年${currentMonth}月"
        requestSearch()
    }

    override fun translucentFull(): Boolean {
        return true
    }

}
