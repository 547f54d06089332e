/*
 * Edits the auto-reply for one quick question. It reads the question-and-answer object and a job
 * id from the launching intent, then shows the question, the current answer and a live character
 * count. It then saves the trimmed text, or deletes the answer, through the remote API. A
 * non-empty incoming answer puts the screen in edit mode; otherwise it is in add mode. Only an
 * HTTP success whose body code is 200 sends the changed object back under "data" with RESULT_OK
 * and closes the screen.
 */
package com.syravio.im

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityAutoReplyEditBinding
import com.syravio.module.common.MessageTo
import com.syravio.module.ronyun.QuickQuestionAnswerTo
import app.api.ApiClient
import app.api.RongYunApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoReplyEditActivity : BaseActivity() {
    /**
     * Stays null only when the intent lacks "data", and in that case onCreate finishes before any
     * request is made.
     */
    private var mEditData: QuickQuestionAnswerTo? = null
    /**
     * Left as "" when no "jobs_id" extra is passed, and sent unchanged to both API calls.
     */
    private var jobId: String = "" // 职位id

    private val binding by lazy { ActivityAutoReplyEditBinding.inflate(layoutInflater) }
    private val api by lazy { ApiClient.createService(RongYunApi::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.compatLayout)

        // Any other serializable type under "data" makes this cast throw.
        intent?.getSerializableExtra("data")?.let { mEditData = it as QuickQuestionAnswerTo }
        intent?.getStringExtra("jobs_id")?.let { jobId = it }
        // initView returns Unit, so the elvis branch runs only when mEditData is null.
        mEditData?.let { initView() } ?: also {
            showToast("参数错误")
            finish()
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // 数据绑定
        if (mEditData?.answer?.isNotEmpty() == true) {
            // In edit mode the delete icon and the first save button show. In add mode only the
            // fifth save button shows, and it behaves the same as the first.
            binding.titleText.text = "编辑自动回复"
            binding.fifthText.visibility = View.GONE
            binding.iconRight.visibility = View.VISIBLE
            binding.firstText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = "新增自动回复"
            binding.fifthText.visibility = View.VISIBLE
            binding.iconRight.visibility = View.GONE
            binding.firstText.visibility = View.GONE
        }
        binding.fourthText.text = mEditData?.wenti
        binding.editText.setText(mEditData?.answer)
        // The let is not null-safe, so the block always runs. A null answer gives len null, and
        // the count falls back to 0. An answer of "hello" puts the cursor at 5 and shows "5".
        mEditData?.answer?.length.let { len ->
            binding.editText.setSelection(len ?: 0)
            binding.secondText.text = "${len ?: 0}"
            // The watcher is added after setText, so the count for the initial text is set by hand
            // above.
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Counts the raw length, so "  hi " shows 5 even though "hi" is what gets
                    // saved.
                    binding.secondText.text = "${s?.length ?: 0}"
                }
            })
        }

        // 点击事件
        binding.iconLeft.setOnClickListener { finish() }
        binding.iconRight.setOnClickListener {
            // The answer is cleared before the request so that the returned object reflects the
            // deletion.
            mEditData?.answer = ""
            requestDeleteAnswer()
        }
        binding.firstText.setOnClickListener {
            val content = binding.editText.text.toString().trim()
            // Input that is only whitespace trims to empty and is rejected.
            if (content.isNullOrEmpty()) {
                showToast("请输入回复内容")
                return@setOnClickListener
            }
            mEditData?.answer = content
            requestSaveAnswer(content)
        }
        binding.fifthText.setOnClickListener {
            val content = binding.editText.text.toString().trim()
            if (content.isNullOrEmpty()) {
                showToast("请输入回复内容")
                return@setOnClickListener
            }
            mEditData?.answer = content
            requestSaveAnswer(content)
        }
    }

    /**
     * 删除自动回复
     */
    private fun requestDeleteAnswer() {
        showLoading()
        api.deleteAnswer(jobId, mEditData?.id).enqueue(object : Callback<MessageTo<Any>> {
            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                if (isFinish()) return
                closeLoading()
                showToast("删除失败，请稍后重试!")
            }

            override fun onResponse(call: Call<MessageTo<Any>>, response: Response<MessageTo<Any>>) {
                if (isFinish()) return
                closeLoading()
                // The server message is shown whatever the outcome. Any other code leaves the
                // screen open.
                showToastByResponseMsg(response)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.code == 200) {
                        // The launching intent is reused as the result, with "data" replaced by
                        // the updated object.
                        intent.putExtra("data", mEditData)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })
    }

    /**
     * 保存自动回复
     * @param content 回复内容
     */
    private fun requestSaveAnswer(content: String) {
        showLoading()
        // The same call serves both add and edit, keyed by the object's id, the current user and
        // the job id.
        api.setAnswer(mEditData?.id, mUserHelper.userId, jobId, content).enqueue(object : Callback<MessageTo<Any>> {
            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                if (isFinish()) return
                closeLoading()
                showToast("保存失败，请稍后重试!")
            }

            override fun onResponse(call: Call<MessageTo<Any>>, response: Response<MessageTo<Any>>) {
                if (isFinish()) return
                closeLoading()
                showToastByResponseMsg(response)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.code == 200) {
                        intent.putExtra("data", mEditData)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })
    }
}
