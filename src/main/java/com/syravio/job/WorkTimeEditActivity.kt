/*
 * Lets the user add or edit one work-time entry for a job and submit it to
 * JobApiService.addWorkTimes. onCreate inflates the layout, then initData reads the company record
 * and an optional existing entry from the intent, and initView builds a list: a header row with
 * the type picker, one row per shift, and a footer with a default switch. Tapping a row's start or
 * end time opens a two-column hour/minute picker; the row position and side are stored in optIndex
 * and optIsStart, and the picker's callback reads them back to write the chosen time. mType holds
 * the type as "1" to "5", which is the type picker's 0-based index plus one, while buildTimeList
 * takes the 0-based index itself.
 */
package com.syravio.job

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.JobApiService
import app.common.PickerData
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityWorkTimeEditBinding
import com.syravio.databinding.ItemWorkTimeEditSetDefaultBinding
import com.syravio.databinding.ItemWorkTimeEditTypeBinding
import com.syravio.job.adapter.WorkTimeEditAdapter
import com.syravio.module.common.MessageTo
import com.syravio.module.job.CompanyEditResultTo
import com.syravio.module.job.PostJobInputTimeTo
import com.syravio.module.job.PostJobWorkTimeTo
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * 工作时间编辑
 */
class WorkTimeEditActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWorkTimeEditBinding
    private lateinit var mTypeBinding: ItemWorkTimeEditTypeBinding
    private lateinit var mSetDefaultBinding: ItemWorkTimeEditSetDefaultBinding
    /**
     * Set from the "user_info" extra in initData and read by requestSave for the job and user ids.
     */
    private lateinit var mResult: CompanyEditResultTo
    /**
     * Null when adding; when set, it supplies the type, rows, default flag and time_id, and
     * switches the title to edit mode.
     */
    private var mEditItem: PostJobWorkTimeTo? = null

    override fun navigationBarColor(): Int {
        return R.color.color_ffffff
    }

    /**
     * Created on first use, so no service is built unless a save is requested.
     */
    private val api: JobApiService by lazy {
        ApiClient.createService(JobApiService::class.java)
    }

    /**
     * 当前选项
     */
    private var optIndex = 0

    /**
     * 选项选择的是否是开始时间
     */
    private var optIsStart = true

    /**
     * 工作时间类型 1~5
     */
    private var mType: String = "1"

    /**
     * Row clicks do nothing; only the start and end time views inside a row react.
     */
    private val mAdapter: WorkTimeEditAdapter by lazy {
        WorkTimeEditAdapter().apply {
            setOnItemClickListener { _, _, _ ->

            }
            addChildClickViewIds(R.id.tvStartTime, R.id.tvEndTime)
            setOnItemChildClickListener { _, view, position ->
                optIndex = position
                // tvStartTime edits the row's start time and tvEndTime edits its end time.
                optIsStart = view.id == R.id.tvStartTime
                // Preselects the picker on the row's current value if it parses, otherwise on the
                // default for the current type, so reopening a filled row shows what was chosen
                // before.
                val hourSelect = getDefaultHourSelect(position, optIsStart)
                val minuteSelect = getDefaultMinuteSelect(position, optIsStart, hourSelect)
                switchTimeDialog.setSelectOptions(hourSelect, minuteSelect)
                switchTimeDialog.show()
            }
        }
    }

    /**
     * 本地数据构建保持单例
     */
    private val localBuildData: PickerData by lazy {
        PickerData()
    }

    /**
     * 选择工作模式
     */
    private val switchTypeDialog: OptionsPickerView<String> by lazy {
        var confirmTv: View? = null
        var cancelTv: View? = null
        val builder = OptionsPickerBuilder(this) { options1, options2, option3, v ->
            mType = (options1 + 1).toString()
            // options1 is 0-based, so the first entry of types gives mType "1" and the fifth gives
            // "5".
            mTypeBinding.typeTextView.text = localBuildData.types[options1]
            // 类型改变就要改变时间列表
            mAdapter.setList(buildTimeList(options1))
        }.setLayoutRes(R.layout.pickerview_custom_time) { v ->
            confirmTv = v.findViewById(R.id.confirm_btn)
            cancelTv = v.findViewById(R.id.cancel_btn)
            val titleTextView = v.findViewById<TextView>(R.id.title_tv)!!
            titleTextView.text = "工作模式"
            titleTextView.setOnClickListener(null)
        }.isDialog(true)
            .setSubmitColor(ContextCompat.getColor(this, R.color.color_main))
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_main_deep
                )
            )
            .setBgColor(ContextCompat.getColor(this, R.color.color_main_light))
            .setTitleColor(ContextCompat.getColor(this, R.color.color_333333))
            .setLineSpacingMultiplier(2.5f)
            .build<String>()
        builder.setPicker(localBuildData.types)
        builder.setSelectOptions(0)
        confirmTv?.setOnClickListener { builder.dismiss() }
        cancelTv?.setOnClickListener {
            builder.returnData()
            builder.dismiss()
        }
        return@lazy builder
    }

    /**
     * 选择工作时间
     */
    private val switchTimeDialog: OptionsPickerView<String> by lazy {
        var confirmTv: View? = null
        var cancelTv: View? = null
        val builder = OptionsPickerBuilder(
            this@WorkTimeEditActivity
        ) { options1, options2, option3, v ->
            val item = mAdapter.getItem(optIndex)
            val hour = localBuildData.hours[options1]
            // The minute column is looked up per hour, so the second column's list depends on the
            // hour picked in the first.
            val minute = localBuildData.minutes[options1][options2]
            // For example, hour "08" and minute "30" are stored as "08:30", which is the form
            // getHourPosition and getMinutePosition later split on ":".
            val time = "$hour:$minute"
            if (optIsStart) {
                item.start = time
            } else {
                item.end = time
            }
            // Writes the changed item back at the same position so that only that row is redrawn.
            mAdapter.setData(optIndex, item)
        }.setLayoutRes(R.layout.pickerview_custom_time) { v ->
            confirmTv = v.findViewById(R.id.confirm_btn)
            cancelTv = v.findViewById(R.id.cancel_btn)
            val titleTextView = v.findViewById<TextView>(R.id.title_tv)!!
            val etcTv = v.findViewById<TextView>(R.id.etc_tv)!!
            etcTv.visibility = View.VISIBLE
            etcTv.text = ":"
            titleTextView.text = "工作时间"
            titleTextView.setOnClickListener(null)
        }.isDialog(true).setSubmitColor(ContextCompat.getColor(this, R.color.color_main))
            .setCancelColor(ContextCompat.getColor(this, R.color.color_main_deep))
            .setBgColor(ContextCompat.getColor(this, R.color.color_main_light))
            .setTitleColor(ContextCompat.getColor(this, R.color.color_333333))
            .setLineSpacingMultiplier(2.5f)
            .build<String>()
        // The hours list with a matching list of minute lists gives linked columns: the second
        // column changes with the first.
        builder.setPicker(localBuildData.hours, localBuildData.minutes)
        confirmTv?.setOnClickListener {
            builder.dismiss()
        }
        cancelTv?.setOnClickListener {
            builder.returnData()
            builder.dismiss()
        }
        return@lazy builder
    }

    /**
     * 根据选择的类型构建时间列表
     */
    private fun buildTimeList(type: Int): List<PostJobInputTimeTo> {
        // Maps the 0-based type index to shift labels: 0 and 1 give two rows, 2 gives three, 3 and
        // 4 give one each, and any other value gives an empty list, which checkInput then rejects.
        val list = ArrayList<PostJobInputTimeTo>()
        when (type) {
            0 -> {
                list.add(PostJobInputTimeTo("上午"))
                list.add(PostJobInputTimeTo("下午"))
            }
            1 -> {
                list.add(PostJobInputTimeTo("第一班"))
                list.add(PostJobInputTimeTo("第二班"))
            }
            2 -> {
                list.add(PostJobInputTimeTo("第一班"))
                list.add(PostJobInputTimeTo("第二班"))
                list.add(PostJobInputTimeTo("第三班"))
            }
            3 -> {
                list.add(PostJobInputTimeTo("晚班"))
            }
            4 -> {
                list.add(PostJobInputTimeTo("一班"))
            }
        }
        return list
    }

    /**
     * 输入检测
     */
    private fun checkInput(): Boolean {
        // An empty row list fails, as does any row lacking either a start or an end.
        if (mAdapter.data.size <= 0) {
            return false
        }
        for (index in 0 until mAdapter.data.size) {
            val item = mAdapter.getItem(index)
            if (TextUtils.isEmpty(item.start) || TextUtils.isEmpty(item.end)) {
                return false
            }
        }
        return true
    }

    /**
     * 根据工作时间类型获取时间默认下扩
     * 1.获取当前 selectedOptions
     * 2.不存在，根据工作时间类型返回
     */
    private fun getDefaultHourSelect(position: Int, isStart: Boolean): Int {
        // getItemOrNull covers a position with no row, where the type default is used instead.
        val item = mAdapter.getItemOrNull(position)
        if (item == null) {
            return getDefaultHourByType(position, isStart)
        }
        val text = if (isStart) item.start else item.end
        val hourIndex = getHourPosition(text)
        if (hourIndex == -1) {
            return getDefaultHourByType(position, isStart)
        }
        return hourIndex
    }

    /**
     * 根据类型设置默认选项
     */
    private fun getDefaultHourByType(position: Int, isStart: Boolean): Int {
        // The returned numbers are used directly as indices into the hours column, not looked up
        // as hour strings; an unmatched mType falls through to 8 for a start time and 14 for an
        // end time.
        when (mType) {
            "1" -> {
                //第一班（8~12），2班（14~18）
                return if (position == 0) {
                    // 第一班
                    if (isStart) 8 else 12
                } else {
                    // 第二班
                    if (isStart) 14 else 18
                }
            }
            "2" -> {
                // 第一班（8~20），其余班次（20~8）
                return if (position == 0) {
                    // 第一班
                    if (isStart) 8 else 20
                } else {
                    // 第二，第三班都一样。
                    if (isStart) 20 else 8
                }
            }
            "3" -> {
                // 第一班  8~16，第二班16~24，第三班24~8
                return when (position) {
                    // Under type "3", position 0 gets 8 for start and 16 for end, position 1 gets
                    // 16 and 0, and any later position gets 0 and 8.
                    0 -> {
                        // 第一班
                        if (isStart) 8 else 16
                    }
                    1 -> {
                        // 第二班
                        if (isStart) 16 else 0
                    }
                    else -> {
                        // 第三班
                        if (isStart) 0 else 8
                    }
                }
            }
            "4" -> {
                // 18~0（次日）
                return if (isStart) 18 else 0
            }
            "5" -> {
                // 8~16
                return if (isStart) 8 else 16
            }
        }
        return if (isStart) 8 else 14
    }

    /**
     * 根据工作时间类型获取时间默认下扩
     */
    private fun getDefaultMinuteByType(): Int {
        when (mType) {
            "5" -> {
                // Only type "5" starts the minute column at index 6; every other type starts at
                // index 0.
                return 6
            }
        }
        return 0
    }

    /**
     * 根据工作时间类型获取时间默认下扩
     * 1.获取当前 selectedOptions
     * 2.不存在，根据工作时间类型返回
     */
    private fun getDefaultMinuteSelect(position: Int, isStart: Boolean, hourIndex: Int): Int {
        val item = mAdapter.getItemOrNull(position)
        if (item == null) {
            return getDefaultMinuteByType()
        }
        val text = if (isStart) item.start else item.end
        // hourIndex comes from getDefaultHourSelect, so the minute is searched in the list that
        // belongs to the preselected hour.
        val minuteIndex = getMinutePosition(hourIndex, text)
        if (minuteIndex == -1) return getDefaultMinuteByType()
        return minuteIndex
    }

    /**
     * 获取小时索引
     */
    private fun getHourPosition(time: String?): Int {
        // Only text containing ":" is parsed; the part before the first ":" is compared as a
        // string against each entry of hours, and the first equal entry's index is returned, so a
        // value missing from hours gives -1.
        if (!TextUtils.isEmpty(time) && time!!.contains(":")) {
            val times = time.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            val hour = times[0]
            localBuildData.hours.forEachIndexed { index, s ->
                if (TextUtils.equals(hour, s)) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * 获取分钟索引
     */
    private fun getMinutePosition(hourIndex: Int, time: String?): Int {
        if (!TextUtils.isEmpty(time) && time!!.contains(":")) {
            val times = time.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            val minute = times[1]
            // The text after ":" is compared against the minutes offered for the given hour, so a
            // minute that exists for another hour still yields -1.
            localBuildData.minutes[hourIndex].forEachIndexed { index, s ->
                if (TextUtils.equals(minute, s)) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * 获取输入
     */
    private fun getInputResult(): PostJobWorkTimeTo {
        // Only the first three rows are sent; each is joined as "start-end", and fields for
        // missing rows stay unset and become empty strings in requestSave.
        val result = PostJobWorkTimeTo()
        result.work_timetype = mType
        if (mAdapter.data.size > 0) {
            val item = mAdapter.getItem(0)
            result.work_time1 = "${item.start}-${item.end}"
        }
        if (mAdapter.data.size > 1) {
            val item = mAdapter.getItem(1)
            result.work_time2 = "${item.start}-${item.end}"
        }
        if (mAdapter.data.size > 2) {
            val item = mAdapter.getItem(2)
            result.work_time3 = "${item.start}-${item.end}"
        }
        return result
    }

    private fun initData() {
        // Without the company record nothing can be saved, so the screen reports a parameter error
        // and closes.
        val result = intent.getSerializableExtra("user_info") as CompanyEditResultTo?
        if (result == null) {
            showToast("参数错误！")
            finish()
            return
        }
        mResult = result
        // 编辑
        mEditItem = intent.getSerializableExtra("item") as PostJobWorkTimeTo?
    }

    private fun initView() {
        if (mEditItem == null) {
            // The title tells adding from editing by whether an entry was passed in.
            mBinding.toolbarBinding.title.text = "添加工作时间"
        } else {
            mBinding.toolbarBinding.title.text = "修改工作时间"
        }
        mBinding.recyclerView.adapter = mAdapter
        // The header is inflated against the RecyclerView for its layout params but not attached;
        // the adapter adds it as a header view below.
        mTypeBinding =
            ItemWorkTimeEditTypeBinding.inflate(layoutInflater, mBinding.recyclerView, false)
        mTypeBinding.root.setOnClickListener {
            switchTypeDialog.show()
        }
        if (mEditItem != null) {
            // 修改
            mType = mEditItem!!.work_timetype
            // In edit mode the saved type replaces the default "1", so later default hours and the
            // submitted work_timetype follow the saved entry.
            mTypeBinding.typeTextView.text = mEditItem!!.getTypeTitle()
        }
        // 默认设置
        mSetDefaultBinding = ItemWorkTimeEditSetDefaultBinding.inflate(
            layoutInflater, mBinding.recyclerView, false
        )
        // true 开启 1.添加 2.修改且本来就是默认的
        mSetDefaultBinding.switchView.isChecked = (mEditItem == null) || (TextUtils.equals("1", mEditItem!!.def))
        // The header is added before the rows and the footer after them, so the type row sits
        // above the shifts and the switch below.
        mAdapter.addHeaderView(mTypeBinding.root)
        if (mEditItem != null) {
            // 修改
            mAdapter.setList(mEditItem!!.toInputItems())
        } else {
            // A new entry starts with the rows for type index 0, matching the initial mType "1".
            mAdapter.setList(buildTimeList(0))
        }
        mAdapter.addFooterView(mSetDefaultBinding.root)
        mBinding.submitText.setOnClickListener {
            // Nothing is sent until every row has both times; otherwise the user is asked to
            // complete the times.
            if (checkInput()) {
                requestSave()
            } else {
                showToast("请完善工作时间")
            }
        }
    }

    /**
     * 添加工作时间
     */
    private fun requestSave() {
        val inputResult = getInputResult()
        // 1 默认 0 非默认
        val def = if (mSetDefaultBinding.switchView.isChecked) "1" else "0"
        // An empty time_id is sent when adding; in edit mode the existing entry's id is sent.
        val timeId = mEditItem?.time_id ?: ""
        api.addWorkTimes(
            mapOf(
                "job7733_id" to mResult.job7733_id,
                "user_id" to mResult.user_id,
                "work_timetype" to mType,
                "work_time1" to (inputResult.work_time1 ?: ""),
                "work_time2" to (inputResult.work_time2 ?: ""),
                "work_time3" to (inputResult.work_time3 ?: ""),
                "def" to def,
                "time_id" to timeId
            )
        ).enqueue(object : Callback<MessageTo<Any>> {
            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                // Both callbacks return early once the screen is finishing, so no toast or log is
                // produced for a closed screen.
                if (isFinish) {
                    return
                }
                // A network failure is only logged; the user sees no message and the screen stays
                // open.
                Timber.e(t)
            }

            override fun onResponse(
                call: Call<MessageTo<Any>>,
                response: Response<MessageTo<Any>>
            ) {
                if (isFinish) {
                    return
                }
                // Only a successful HTTP response with a body shows the server message, and the
                // screen closes only when that body reports success.
                if (response.isSuccessful) {
                    response.body()?.let {
                        showToast(it.msg)
                        if (it.isSuccess) {
                            finish()
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWorkTimeEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbarBinding.toolbar)
        mBinding.toolbarBinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_ffffff
            )
        )
        // initData must run before initView, because initView reads mEditItem to choose the title,
        // type and rows.
        initData()
        initView()
    }
}
