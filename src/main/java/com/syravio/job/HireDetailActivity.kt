/*
 * Shows one hire record and lets the hired person accept or reject it or open a chat with the
 * publisher. In preview mode the record comes from the intent's "preview_data" extra and no
 * request is made. Otherwise loadData fetches it, and refreshUI copies the result into the views.
 * The two action buttons open a confirm dialog and then call saveHireResult. On success that call
 * restyles the page through updateResultUI and writes the new state back into mInfo. The shared
 * state is mInfo and isPreview. The click handlers read both only when tapped, so they can be
 * registered before either is set.
 */
package com.syravio.job

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ApiClient
import app.api.JobApiService
import app.punch.UserSession
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityHireDetailBinding
import com.syravio.module.common.MessageTo
import com.syravio.module.job.HireDetailTo
import com.syravio.search.PostDetailActivity
import com.syravio.utils.link.LinkUtils
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.lxj.xpopup.XPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * 录用详情页
 *
 * <p>
 * 展示单条录用信息，支持接受/拒绝录用与联系发布者。
 * </p>
 */
class HireDetailActivity : BaseActivity() {

    /**
     * Set in onCreate before initView, so every other method can use it.
     */
    private lateinit var binding: ActivityHireDetailBinding
    /**
     * Set to true only in onCreate's preview branch, which runs after initView. This works because
     * the listeners and refreshUI check the flag only when they run.
     */
    private var isPreview: Boolean = false
    /**
     * Stays null until preview data arrives or a load returns code 200. Every listener quietly
     * does nothing while it is null.
     */
    private var mInfo: HireDetailTo? = null
    /**
     * 录用ID
     * */
    private val luyongId: String? by lazy { intent?.getStringExtra("luyong_id") }
    /**
     * Sent with both API calls. refreshUI also compares it with the session's tablesId to decide
     * whether the accept and reject buttons appear.
     */
    private val tablesId: String? by lazy { intent?.getStringExtra("tables_id") }
    /**
     * If it equals the publisher's user_id, the chat button closes this page instead of starting a
     * conversation.
     */
    private val formTargetId: String? by lazy { intent?.getStringExtra("formTargetId") }
    /**
     * Created on first use, which is loadData, saveHireResult or submitCallCount.
     */
    private val api: JobApiService by lazy { ApiClient.createService(JobApiService::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHireDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.detailBack)
        // Listeners go in before any data exists; each one reads mInfo when tapped.
        initView()
        // 预览模式：直接使用传入的数据，不请求接口
        intent?.getSerializableExtra("preview_data")?.let {
            // Marks the page as a preview before refreshUI runs, so refreshUI hides the accept,
            // reject and chat controls.
            isPreview = true
            mInfo = it as HireDetailTo
            refreshUI()
            binding.tvDetailMsgThree.text = "预览"
            // Returning here skips loadData, so a preview never calls getHireInfo.
            return
        }
        loadData()
    }

    // 初始化监听器
    private fun initView() {
        binding.detailType.visibility = if (isDarkThemeMode) View.GONE else View.VISIBLE

        binding.detailBack.setOnClickListener { finish() }
        // This view is also the exit shown in the error state that loadData sets up.
        binding.tvDetailMsgOne.setOnClickListener { finish() }

        // Does nothing until job_info is present. The post title and both job ids are passed on to
        // PostDetailActivity.
        binding.tvContentTwo.setOnClickListener {
            // 打开录用职位详情
            mInfo?.job_info?.let { job ->
                val intent = Intent(this, PostDetailActivity::class.java).apply {
                    putExtra("title", job.apply_post)
                    putExtra("jobs_id", job.jobs_id)
                    putExtra("job7733_id", job.job7733_id)
                }
                startActivity(intent)
            }
        }

        binding.detailCollect.setOnClickListener {
            // No data yet means no action. A preview also ignores the tap, although refreshUI
            // already hides the button in that case.
            val com = mInfo?.com_info ?: return@setOnClickListener
            if (isPreview) return@setOnClickListener
            // 发布者id 为空或为0 不能对话
            if (com.user_id.isNullOrBlank()||TextUtils.equals("0",com.user_id)){
                return@setOnClickListener
            }
            if (formTargetId == com.user_id) {
                // 与来源会话的对象相同，直接返回
                finish()
                return@setOnClickListener
            }
            // Opens a private chat with the publisher and uses their nickname as the title.
            RongIM.getInstance().startConversation(
                this, Conversation.ConversationType.PRIVATE,
                com.user_id,
                bundleOf(Pair("title", com.nicname))
            )
        }

        // Reject sends act "2". The dialog opens only while receive is "0"; after a decision, taps
        // are ignored.
        binding.tvDetailMsgTwo.setOnClickListener {
            if (mInfo?.receive == "0") {
                XPopup.Builder(this).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode).asConfirm(
                    null, "是否确定拒绝该录用？"
                ) { saveHireResult("2") }.show()
            }
        }

        // Accept sends act "1" under the same rule that receive must be "0".
        binding.tvContentFour.setOnClickListener {
            if (mInfo?.receive == "0") {
                XPopup.Builder(this).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode).asConfirm(
                    null, "是否确定接受该录用？"
                ) { saveHireResult("1") }.show()
            }
        }
    }

    /** 加载数据 */
    @SuppressLint("CheckResult")
    private fun loadData() {
        // Sends the record id, the intent's tablesId and the viewer's own tablesId from the
        // session. Only code 200 counts as success; it reveals the scroll view and hides the error
        // views.
        api.getHireInfo(luyongId, tablesId, UserSession.instance.tablesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { message ->
                    if (message.code == 200) {
                        mInfo = message.data
                        refreshUI()
                        binding.tvDetailMsgFour.visibility = View.GONE
                        binding.tvDetailMsgOne.visibility = View.GONE
                        binding.contentLineView.visibility = View.GONE
                        binding.mNsvDetail.visibility = View.VISIBLE
                    } else {
                        // For a non-200 response, the server's msg is shown in place of the
                        // content.
                        binding.tvDetailMsgFour.visibility = View.VISIBLE
                        binding.tvDetailMsgFour.text = message.msg
                        binding.tvDetailMsgOne.visibility = View.VISIBLE
                        binding.contentLineView.visibility = View.VISIBLE
                        binding.mNsvDetail.visibility = View.GONE
                    }
                },
                {
                    // A network or parse error is logged and shows the fixed retry message.
                    Timber.e(it)
                    binding.tvDetailMsgFour.visibility = View.VISIBLE
                    binding.tvDetailMsgFour.text = "加载失败，请检查网络后重试"
                    binding.tvDetailMsgOne.visibility = View.VISIBLE
                    binding.contentLineView.visibility = View.VISIBLE
                    binding.mNsvDetail.visibility = View.GONE
                }
            )
    }

    /** 刷新页面数据 */
    @SuppressLint("SetTextI18n")
    private fun refreshUI() {
        // 仅个人用户查看自己的录用时显示接受/拒绝按钮
        if (isPreview || !UserSession.instance.isPersonal || !TextUtils.equals(
                UserSession.instance.tablesId, tablesId
            )
        ) {
            // The buttons stay hidden in a preview, for a viewer who is not a personal user, or
            // when the session's tablesId differs from the intent's. For example, session "12"
            // with intent "15" hides them.
            binding.tvDetailMsgTwo.visibility = View.GONE
            binding.tvContentFour.visibility = View.GONE
        } else {
            binding.tvDetailMsgTwo.visibility = View.VISIBLE
            binding.tvContentFour.visibility = View.VISIBLE
        }
        // If mInfo is null, no field below is filled in.
        mInfo?.apply {
            com_info?.let { com ->
                Glide.with(binding.detailHeaderHead)
                    .load(com.logo_url)
                    .placeholder(R.mipmap.ic_holder_picture)
                    .error(R.mipmap.ic_holder_picture)
                    .into(binding.detailHeaderHead)
                binding.tvContentHireCollect.text = com.txtmem_name
                binding.tvContentOne.text = com.txtmem_name
                Glide.with(binding.jobHeadIcon)
                    .load(com.face)
                    .placeholder(R.mipmap.view_logo_bg)
                    .error(R.mipmap.view_logo_bg)
                    .into(binding.jobHeadIcon)
                // For example, nicname "Li" with zhiwu "HR" shows "Li·HR"; a blank zhiwu shows
                // only "Li".
                if (com.zhiwu.isNullOrBlank()) {
                    binding.tvYearPrice.text = com.nicname
                } else {
                    binding.tvYearPrice.text = "${com.nicname}·${com.zhiwu}"
                }
                // 对方用户id有值且不是自己，就能咨询，否则就不能咨询
                val uid = com.user_id
                // For example, a uid of "0", a blank uid or the viewer's own userId hides the chat
                // button; so does preview mode.
                if (!isPreview && !uid.isNullOrBlank()
                    && !TextUtils.equals("0", com.user_id)
                    && uid != UserSession.instance.userId
                ) {
                    binding.detailCollect.visibility = View.VISIBLE
                } else {
                    binding.detailCollect.visibility = View.GONE
                }
            }

            /** 录用职位 */
            job_info?.let { job ->
                // 使用 SpannableStringBuilder 拼接多段文本，每段可以有不同样式（如颜色、字体等）
                val span = SpannableStringBuilder("录用职位：")
                // The prefix is 5 characters long, so the colour applies from index 5 to the end,
                // covering only apply_post.
                val length = span.length
                span.append(job.apply_post)
                // 只对 job.apply_post 这一段文本设置前景色（字体颜色）
                span.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@HireDetailActivity, R.color.colorPrimary
                        )
                    ),
                    length, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvContentTwo.text = span
            }
            // 录用标题
            binding.tvType.text = title
            // 录用说明：用透明的前两个字实现首行缩进
            val span = SpannableStringBuilder("缩进$tellword")
            // Characters 0 to 2 are the two placeholder characters. Being transparent, they take
            // up space as an indent but stay invisible.
            span.setSpan(
                ForegroundColorSpan(Color.TRANSPARENT),
                0,
                2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvContentThree.text = span

            // 点击文本中的号码时提交点击记录
            LinkUtils.linkifyPhoneAndEmailWithCallback(binding.tvContentThree) { type ->
                if (!isPreview) {
                    // Only a real record reports the tap, together with the type of link that was
                    // tapped.
                    submitCallCount(type)
                }
            }
            // 发布时间
            binding.tvSend.text = send_date
            // Styles the page for the current state, where "0" is pending, "1" accepted and "2"
            // rejected.
            updateResultUI(receive)
        }
    }

    /** 保存录用结果 */
    @SuppressLint("CheckResult")
    private fun saveHireResult(act: String) {
        // The loading dialog shows on subscribe and closes in doFinally, on both success and
        // error. The server's msg is shown as a toast whatever the code.
        api.actHireLuyong(luyongId, tablesId, act)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .subscribe({ message ->
                showToast(message.msg)
                if (message.code == 200) {
                    updateResultUI(act)
                    // Once receive is no longer "0", both button listeners ignore further taps.
                    mInfo?.receive = act
                }
            }, { Timber.e(it) })
    }

    /* 提交一次号码点击记录到服务器
    * */
    private fun submitCallCount(type: Int) {
        // 调用接口
        api.countCall(mInfo?.job_info?.jobs_id, type).enqueue(object : Callback<MessageTo<Any>> {
            // A null body, as on a non-2xx response, is logged as a failure. The result is only
            // logged and never shown.
            override fun onResponse(call: Call<MessageTo<Any>>, response: Response<MessageTo<Any>>) {
                val body = response.body()
                if (body?.isSuccess == true) {
                    Timber.d("号码点击记录成功！")
                } else {
                    Timber.d("号码点击记录失败！")
                }
            }

            // A transport failure is only logged; the page is unaffected.
            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                Timber.e(t)
            }

        })
    }

    /** 更新最终录用情况 */
    private fun updateResultUI(result: String) {
        // Accepted and rejected differ only in the detailShare image. Both give the two buttons
        // the blue outlined style.
        if (TextUtils.equals("1", result)) {
            binding.detailShare.setImageResource(R.mipmap.image_folder)
            binding.detailShare.visibility = View.VISIBLE
            binding.tvContentFour.setBackgroundResource(R.drawable.view_gross_blue)
            binding.tvContentFour.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue))
            binding.tvDetailMsgTwo.setBackgroundResource(R.drawable.view_gross_blue)
            binding.tvDetailMsgTwo.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue))
        } else if (TextUtils.equals("2", result)) {
            binding.detailShare.setImageResource(R.mipmap.image_delete)
            binding.detailShare.visibility = View.VISIBLE
            binding.tvContentFour.setBackgroundResource(R.drawable.view_gross_blue)
            binding.tvContentFour.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue))
            binding.tvDetailMsgTwo.setBackgroundResource(R.drawable.view_gross_blue)
            binding.tvDetailMsgTwo.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue))
        } else {
            // Any other value, including "0", hides detailShare and gives only the accept button a
            // red background with white text. The reject button keeps whatever style it already
            // has.
            binding.detailShare.visibility = View.GONE
            binding.tvContentFour.setBackgroundResource(R.drawable.view_gross_red)
            binding.tvContentFour.setTextColor(Color.WHITE)
        }
    }

    override fun translucentFull(): Boolean = true
}
