/*
 * Shows the work-time entries of the account passed in the "user_info" extra, and lets the user
 * add, edit, delete, set a default and pick one entry to return to the caller. initData stores
 * that account in mResult. Every onResume calls requestList, which fills mAdapter. Tapping a row
 * stores its time_id as the adapter's selectId, and the confirm button looks that id up and
 * returns the entry. Delete and set-default each open a confirmation popup before calling the API:
 * a delete removes the row locally, while a set-default reloads the whole list.
 */
package com.syravio.job

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityWorkTimeManagerBinding
import com.syravio.job.adapter.WorkTimeManagerAdapter
import com.syravio.module.common.MessageTo
import com.syravio.module.job.CompanyEditResultTo
import com.syravio.module.job.PostJobWorkTimeTo
import com.syravio.widget.dialog.JYConfirmPopupView
import app.common.JsonUtils
import app.api.ApiClient
import app.api.JobApiService
import com.lxj.xpopup.XPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class WorkTimeManagerActivity : BaseActivity() {

    /**
     * The service is created lazily, on the first request.
     */
    private val api by lazy { ApiClient.createService(JobApiService::class.java) }

    private lateinit var mBinding: ActivityWorkTimeManagerBinding
    /**
     * Set only by initData; every request reads the account ids from it, and it is handed on to
     * the editor.
     */
    private lateinit var mResult: CompanyEditResultTo
    /**
     * Stays false until the first list response is handled, so the editor opens automatically at
     * most once.
     */
    private var isCheckEmpty = false

    /**
     * Tapping a row only records the selection; the edit, delete and default buttons inside a row
     * go through the child click listener.
     */
    private val mAdapter: WorkTimeManagerAdapter by lazy {
        WorkTimeManagerAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = (adapter.getItem(position) as PostJobWorkTimeTo)
                selectId = item.time_id
            }
            // Child clicks are reported only for views registered here, so a new row button must
            // also be added to this list.
            addChildClickViewIds(R.id.set_text, R.id.edit_text, R.id.delete_text)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as PostJobWorkTimeTo
                when (view.id) {
                    R.id.edit_text -> {
                        val intent = Intent(context, WorkTimeEditActivity::class.java)
                        // Passing "item" as well as the account is what sets this path apart from
                        // the add button, which sends "user_info" alone.
                        intent.putExtra("user_info", mResult)
                        intent.putExtra("item", item)
                        startActivity(intent)
                    }
                    R.id.delete_text -> showDeleteDialog(item)
                    R.id.set_text -> {
                        // A def value of "1" marks the current default, so a toast is shown
                        // instead of a dialog.
                        if (item.def == "1") {
                            showToast("已经是默认！")
                        } else {
                            showSetDefaultDialog(item)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun navigationBarColor(): Int {
        return R.color.white
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWorkTimeManagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.setTitleBar(this, mBinding.navTitleLayout)

        // initData must run before initView, because the listeners set up there read mResult.
        initData()
        initView()
    }

    /**
     * Reloading on every resume makes entries added or changed in WorkTimeEditActivity show up on
     * return.
     */
    override fun onResume() {
        super.onResume()
        requestList()
    }

    private fun initData() {
        // When the extra is missing, the screen closes before mResult is ever assigned.
        val result = intent.getSerializableExtra("user_info") as CompanyEditResultTo?
        if (result == null) {
            showToast("参数错误！")
            finish()
            return
        }
        mResult = result
    }

    private fun initView() {
        mBinding.recyclerView.adapter = mAdapter
        mBinding.backImage.setOnClickListener { finish() }
        mBinding.firstText.setOnClickListener {
            val intent = Intent(this, WorkTimeEditActivity::class.java)
            intent.putExtra("user_info", mResult)
            startActivity(intent)
        }
        // Finishing without setResult leaves the caller with a cancelled result.
        mBinding.secondText.setOnClickListener { finish() }
        mBinding.thirdText.setOnClickListener {
            // The result is null when no row has been tapped or the tapped row has since been
            // deleted.
            val selectItem =
                mAdapter.data.firstOrNull { (it as PostJobWorkTimeTo).time_id == mAdapter.selectId } as? PostJobWorkTimeTo
            if (selectItem != null) {
                // The screen's own intent is reused as the result, carrying the entry's display
                // text and its JSON.
                intent.putExtra("result", selectItem.showTxt)
                intent.putExtra("extra", JsonUtils.toJson(selectItem))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                showToast("请选择一个工作时间！")
            }
        }
    }

    private fun requestDelete(item: PostJobWorkTimeTo) {
        api.deleteWorkTime(
            mResult.job7733_id,
            mResult.user_id,
            item.time_id
        ).enqueue(object : Callback<MessageTo<Any>> {
            override fun onResponse(
                call: Call<MessageTo<Any>>,
                response: Response<MessageTo<Any>>
            ) {
                // Once the screen is finishing, the response is dropped and the UI is left alone.
                if (isFinish()) return
                if (response.isSuccessful) response.body()?.let {
                    if (it.isSuccess()) {
                        // The row is removed locally with no reload; if it was selected, selectId
                        // still holds its id and confirming will find nothing.
                        mAdapter.remove(item)
                    } else {
                        showToast(it.msg)
                    }
                }
            }

            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                if (isFinish()) return
                showToast("删除失败,请重试！")
                Timber.e(t)
            }
        })
    }

    private fun requestList() {
        api.getWorkTimes(mResult.job7733_id, mResult.user_id).enqueue(object :
            Callback<MessageTo<List<PostJobWorkTimeTo>>> {

            override fun onResponse(
                call: Call<MessageTo<List<PostJobWorkTimeTo>>>,
                response: Response<MessageTo<List<PostJobWorkTimeTo>>>
            ) {
                if (isFinish()) return
                // When the response is not a success, the adapter keeps whatever list it already
                // had.
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    response.body()?.let {
                        mAdapter.setList(it.data)
                    }
                }

                // Open the editor once if the first loaded list is empty
                if (!isCheckEmpty && mAdapter.data.isNullOrEmpty()) {
                    mBinding.firstText.callOnClick()
                }

                // Example: the first load returns zero entries, so the editor opens; on return,
                // onResume reloads, and because this flag is now true the editor does not open
                // again even if the list is still empty.
                isCheckEmpty = true
            }

            override fun onFailure(call: Call<MessageTo<List<PostJobWorkTimeTo>>>, t: Throwable) {
                // A network failure leaves isCheckEmpty false, so the next successful load can
                // still open the editor automatically.
                if (isFinish()) return
                Timber.e(t)
            }
        })
    }

    private fun requestSetDefault(item: PostJobWorkTimeTo) {
        api.setDefaultWorkTime(
            mResult.job7733_id,
            mResult.user_id,
            item.time_id
        ).enqueue(object : Callback<MessageTo<Any>> {
            override fun onResponse(
                call: Call<MessageTo<Any>>,
                response: Response<MessageTo<Any>>
            ) {
                if (isFinish()) return
                if (response.isSuccessful) response.body()?.let {
                    if (it.isSuccess()) {
                        // The list is reloaded rather than patched, because changing the default
                        // changes the def flag on two rows.
                        requestList()
                    } else {
                        showToast(it.msg)
                    }
                }
            }

            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                if (isFinish()) return
                showToast("设置失败,请重试！")
                Timber.e(t)
            }
        })
    }

    private fun showDeleteDialog(item: PostJobWorkTimeTo) {
        XPopup.Builder(this)
            .hasShadowBg(true)
            .asCustom(JYConfirmPopupView(this, null, "是否确定删除该项？", "确定") {
                // The delete request is sent only when the popup is confirmed.
                requestDelete(item)
            }.setCancelColor(Color.BLACK).setConfirmColor(Color.BLACK))
            .show()
    }

    private fun showSetDefaultDialog(item: PostJobWorkTimeTo) {
        XPopup.Builder(this)
            .hasShadowBg(true)
            .asCustom(JYConfirmPopupView(this, null, "是否确定设置该项为默认？", "确定") {
                requestSetDefault(item)
            }.setCancelColor(Color.BLACK).setConfirmColor(Color.BLACK))
            .show()
    }

}
