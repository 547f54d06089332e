/*
 * Shows the quick-reply question and answer items for one job and lets the user edit, switch job,
 * pull in previous answers and save them. requestData loads the items for jobId into the adapter
 * and stores the job list and job name. Tapping the title opens a job popup, and picking a
 * different job reloads the list. firstText (pull in) and secondText (save) act as a two-state
 * toggle: pulling in the last answers shows save, and a successful save or a job switch shows
 * pull-in again. Items edited in AutoReplyEditActivity come back through onActivityResult and
 * replace the entry at the position sent out.
 */
package com.syravio.im

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.api.ApiClient
import app.api.RongYunApi
import app.common.JsonUtils
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityAutoReplyListBinding
import com.syravio.im.adapter.AutoReplyListAdapter
import com.syravio.module.common.MessageTo
import com.syravio.module.ronyun.OnlyAnswerTo
import com.syravio.module.ronyun.QuestionAnswerListTo
import com.syravio.module.ronyun.QuickQuestionAnswerTo
import com.syravio.module.ronyun.QuickQuestionPostTo
import com.syravio.widget.dialog.AutoReplyFilterJobDialog
import com.syravio.widget.dialog.JYConfirmPopupView3
import com.lxj.xpopup.XPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//快速回复
class AutoReplyListActivity : BaseActivity() {

    /**
     * REQUEST_CODE links the edit screen launch to onActivityResult; EXTRA_JOB_ID is both the
     * incoming extra read in onCreate and the extra passed on to the editor.
     */
    companion object {
        const val REQUEST_CODE = 100
        const val EXTRA_JOB_ID = "jobs_id"
    }

    private lateinit var mBinding: ActivityAutoReplyListBinding

    /**
     * Built on first use, so the service exists only once a request is made.
     */
    private val api by lazy { ApiClient.createService(RongYunApi::class.java) }

    //当前问的岗位ID
    private var jobId: String = ""

    //所有岗位列表
    private var joblist: List<QuickQuestionPostTo>? = null

    /**
     * A click sends the item, its list position and the current jobId to the editor; the position
     * returns in the result and picks which entry to replace.
     */
    private val adapter: AutoReplyListAdapter by lazy {
        val adapter = AutoReplyListAdapter()
        //点击编辑
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            if (item != null) {
                val intent = Intent(this, AutoReplyEditActivity::class.java)
                intent.putExtra("data", item)
                intent.putExtra("position", position)
                intent.putExtra(EXTRA_JOB_ID, jobId)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
        adapter
    }

    //岗位切换弹窗
    private val switchJobDialog by lazy {
        // Built on the first title tap, which only gets here once joblist is non-null, so the
        // dialog gets the list held at that moment.
        val dialog = AutoReplyFilterJobDialog(this, mBinding.emptyLayout, joblist)
        dialog.setOnItemClickListen { item ->
            if (TextUtils.equals(jobId, item.jobs_id)) {
                return@setOnItemClickListen
            }
            jobId = item.jobs_id
            mBinding.titleText.text = item.apply_post
            // A new job starts in the pull-in state, so answers pulled for the previous job are
            // never offered for saving.
            mBinding.firstText.visibility = View.VISIBLE
            mBinding.secondText.visibility = View.GONE
            //重新刷新列表
            requestData()
        }
        dialog
    }

    private fun requestData() {
        api.getAnswerList(mUserHelper.token, jobId).enqueue(
            object : Callback<QuestionAnswerListTo> {
                override fun onFailure(call: Call<QuestionAnswerListTo?>, t: Throwable) {
                    // Each callback checks isFinish first so that no views or toasts are touched
                    // after the screen has closed.
                    if (isFinish) {
                        return
                    }
                    showToast("未获取到数据，请稍后重试!")
                }

                override fun onResponse(
                    call: Call<QuestionAnswerListTo?>,
                    response: Response<QuestionAnswerListTo?>
                ) {
                    if (isFinish) {
                        return
                    }
                    // Success needs both an HTTP success status and a body code of 200; anything
                    // else falls through to the failure path below.
                    if (response.isSuccessful && response.body()?.code == 200) {
                        joblist = response.body()?.joblist

                        // The empty layout is shown on success and hidden on failure.
                        mBinding.emptyLayout.visibility = View.VISIBLE
                        mBinding.titleText.text = response.body()?.job_name

                        adapter.setList(response.body()?.data)

                        // When the screen opened without a job id, the id is found by matching
                        // job_name to apply_post. For example, job_name "Cook" matching an entry
                        // {apply_post "Cook", jobs_id "12"} sets jobId to "12". With no match,
                        // jobId stays empty.
                        if (jobId.isEmpty()) {
                            //填充岗位ID
                            jobId = joblist?.find {
                                it.apply_post == response.body()?.job_name
                            }?.jobs_id ?: return
                        }
                        // Returns so that a successful load never reaches the hide-and-toast
                        // lines.
                        return
                    }
                    mBinding.emptyLayout.visibility = View.GONE
                    showToastByResponseMsg(response)
                }
            })
    }

    /**
     * Fetches the previous answers and, on success, merges them into the current items and
     * switches the toggle to save.
     */
    private fun requestLastAnswer() {
        api.getOnlyAnswers(mUserHelper.token)
            .enqueue(object : Callback<MessageTo<List<OnlyAnswerTo>>> {
                override fun onFailure(
                    call: Call<MessageTo<List<OnlyAnswerTo>>?>,
                    t: Throwable
                ) {
                    if (isFinish) {
                        return
                    }
                    showToast("未获取到数据，请稍后重试!")
                }

                override fun onResponse(
                    call: Call<MessageTo<List<OnlyAnswerTo>>?>,
                    response: Response<MessageTo<List<OnlyAnswerTo>>?>
                ) {
                    if (isFinish) {
                        return
                    }
                    if (response.isSuccessful && response.body()?.code == 200) {
                        mBinding.firstText.visibility = View.GONE
                        mBinding.secondText.visibility = View.VISIBLE

                        val list = response.body()?.data ?: emptyList()
                        updateLastAnswer(list)
                    } else {
                        showToastByResponseMsg(response)
                    }
                }
            })
    }

    /**
     * Sends only the id and answer of every current item, as JSON, under jobId; the loading dialog
     * opened here is closed on both failure and response.
     */
    private fun saveLastAnswer() {
        showLoading()

        val data = adapter.data.map {
            val data = OnlyAnswerTo()
            data.id = it.id
            data.answer = it.answer
            data
        }
        api.saveAnswers(mUserHelper.token, jobId, JsonUtils.toJsonDefault(data)).enqueue(
            object : Callback<MessageTo<Any>> {
                override fun onFailure(
                    call: Call<MessageTo<Any>?>,
                    t: Throwable
                ) {
                    if (isFinish) {
                        return
                    }
                    closeLoading()
                    showToast("保存失败，请稍后重试!")
                }

                override fun onResponse(
                    call: Call<MessageTo<Any>?>,
                    response: Response<MessageTo<Any>?>
                ) {
                    if (isFinish) {
                        return
                    }
                    closeLoading()
                    if (response.isSuccessful && response.body()?.code == 200) {
                        mBinding.firstText.visibility = View.VISIBLE
                        mBinding.secondText.visibility = View.GONE
                    }
                    // The server message is shown after every response, whether or not it
                    // succeeded.
                    showToastByResponseMsg(response)
                }
            })
    }

    /**
     * Answers are matched by id, and items with no match are cleared. For example, items with ids
     * 1 and 2 plus a list holding only {1, "Hi"} give item 1 "Hi" and item 2 "". If ids repeat in
     * the list, the last one wins.
     */
    private fun updateLastAnswer(list: List<OnlyAnswerTo>) {
        val map = list.associate { it.id to it.answer }
        adapter.data.forEach {
            it.answer = map[it.id] ?: ""
        }
        adapter.notifyDataSetChanged()
    }

    fun initView() {
        mBinding.recyclerView.adapter = adapter
        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.line_6)?.let { itemDecoration.setDrawable(it) }
        mBinding.recyclerView.addItemDecoration(itemDecoration)

        //点击切换岗位
        mBinding.titleText.setOnClickListener {
            // Taps are ignored until a load has provided the job list.
            joblist ?: return@setOnClickListener
            switchJobDialog.showPopup(jobId)
        }

        //点击提取
        mBinding.firstText.setOnClickListener {
            // requestLastAnswer runs only when the user confirms in the popup.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                    JYConfirmPopupView3(this, null, "是否提取上一次自动回复内容！",
                        "确定", { requestLastAnswer() }).setContentColor(0xff666666.toInt())
                ).show()
        }
        //点击保存
        mBinding.secondText.setOnClickListener {
            saveLastAnswer()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // -1 marks a missing position, and the item is then not applied.
            val position = data?.getIntExtra("position", -1) ?: -1
            // API 33 and later use the typed getSerializableExtra; older versions use the untyped
            // one with a safe cast.
            val item = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true -> data?.getSerializableExtra(
                    "data",
                    QuickQuestionAnswerTo::class.java
                )
                else -> data?.getSerializableExtra("data") as? QuickQuestionAnswerTo
            }
            if (position != -1 && item != null) {
                // The position refers to the list as it was when the editor opened.
                adapter.data[position] = item
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAutoReplyListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbar.toolbar)
        mBinding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ff005bb5))
        mBinding.toolbar.title.text = "编辑自动回复"

        // The job id is optional; if it is absent, jobId stays empty and requestData derives it
        // from the response.
        intent.getStringExtra(EXTRA_JOB_ID)?.let {
            jobId = it
        }
        // Listeners and the adapter are set up before the first load, so the response has a list
        // to fill.
        initView()
        requestData()
    }
}
