/*
 * Shows a two-pane picker: categories fetched from the job API fill the first list, and tapping
 * one fills the second list with that category's entries. Tapping an entry in the second list
 * returns it to the caller as the "result" extra with RESULT_OK and closes the screen. The two
 * lazily built adapters reach each other only through their click listeners.
 */
package com.syravio.home

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityJobTypeBinding
import com.syravio.home.adapter.JobTypeContentAdapter
import com.syravio.home.adapter.JobTypeTitleAdapter
import com.syravio.module.common.MessageTo
import com.syravio.module.job.JobTypeTo
import com.syravio.widget.BaseHVItemDecoration
import app.api.ApiClient
import app.api.JobApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobTypeActivity : BaseActivity() {
    private val api by lazy {
        ApiClient.createService(JobApiService::class.java)
    }

    private lateinit var mBinding: ActivityJobTypeBinding

    private val titleAdapter by lazy {
        JobTypeTitleAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectPosition(position)
                // Reads the tapped category from the title adapter's own data, so the second list
                // always shows the highlighted category's entries.
                contentAdapter.setList(data[position].list)
            }
        }
    }

    private val contentAdapter by lazy {
        JobTypeContentAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setResult(Activity.RESULT_OK, intent?.apply {
                    putExtra("result", getItemOrNull(position))
                })
                finish()
            }
        }
    }

    override fun navigationBarColor(): Int {
        return R.color.white
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityJobTypeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbarBinding.toolbar)
        mBinding.toolbarBinding.title.setText("选择职位类别")
        initView()
        requestData()
    }

    fun initView() {
        mBinding.firstList.adapter = titleAdapter
        mBinding.secondList.apply {
            adapter = contentAdapter
            // Spacing is 8dp converted to pixels for the current screen density.
            addItemDecoration(BaseHVItemDecoration(2, ConvertUtils.dp2px(8.0f)))
        }

    }

    fun requestData() {
        api.getJobTypes().enqueue(object : Callback<MessageTo<List<JobTypeTo>?>> {
            override fun onFailure(call: Call<MessageTo<List<JobTypeTo>?>>, t: Throwable) {
                // The callback can arrive after the screen starts closing, so UI work is skipped
                // once isFinish() is true.
                if (isFinish()) return
                showToast("未获取到数据，请稍后重试!")
            }

            override fun onResponse(
                call: Call<MessageTo<List<JobTypeTo>?>>,
                response: Response<MessageTo<List<JobTypeTo>?>>
            ) {
                if (isFinish()) return
                // Both an HTTP success and a body code of 200 are required; a missing body makes
                // code null, which goes to the error branch.
                if (response.isSuccessful && response.body()?.code == 200) {
                    titleAdapter.setList(response.body()?.data)
                    // Preselects the first category's entries to match titleAdapter's starting
                    // selectPosition of 0; an empty or null list gives null here.
                    contentAdapter.setList(response.body()?.data?.getOrNull(0)?.list)
                } else {
                    showToastByResponseMsg(response)
                }
            }

        })
    }

}
