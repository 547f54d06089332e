/*
 * Shows the details of one interview, identified by ids passed in the launch intent, and lets the
 * candidate choose an expectation option and sign in with their location. onCreate builds the
 * views, initView wires the click handlers, and loadData fetches the interview; on success it
 * stores the result in mInfo and fills the header and list through setTopView and the adapter.
 * Every click handler reads mInfo, so before a successful load they do nothing, or show the
 * sign-in error toast. Sign-in runs from doSign, then the permission and GPS checks, then
 * showInterviewSignDialog, which messages the company contact and reports the sign-in to the
 * server.
 */
package com.syravio.job

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.api.JobApiService
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.blankj.utilcode.util.BarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityInterviewDetailBinding
import com.syravio.databinding.ItemQuickEmptySpaceBinding
import com.syravio.databinding.ViewInterviewDetailTopBinding
import com.syravio.home.MapActivity
import com.syravio.job.adapter.InterviewDetailAdapter
import com.syravio.module.common.MessageTo
import com.syravio.module.job.InterviewDetailTo
import com.syravio.module.ronyun.LocationMessageExtra
import com.syravio.search.PostDetailActivity
import com.syravio.utils.link.LinkUtils
import com.syravio.widget.InterviewSignDialogFragment
import com.syravio.widget.dialog.JYConfirmPopupView
import io.rong.imkit.RongIM
import io.rong.imlib.location.RealTimeLocationType
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import app.common.JsonUtils
import app.common.LocationQueryUtil
import app.common.PermissionRationaleHelper
import app.common.PermissionRationaleInterceptor
import app.common.SessionHelper

/**
 * 面试详情界面
 */
class InterviewDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs; any earlier access throws because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityInterviewDetailBinding
    /**
     * Holds the header views that setTopView fills. The header is attached to the adapter only
     * after the first successful load.
     */
    private lateinit var topBinding: ViewInterviewDetailTopBinding
    /**
     * Lazily created list adapter whose items are expectation option strings. It keeps its own
     * selected text, set through setSelectTex.
     */
    private val mAdapter: InterviewDetailAdapter by lazy { InterviewDetailAdapter() }
    // 页面数据
    private var mInfo: InterviewDetailTo? = null
    // 接口请求服务
    private val api: JobApiService by lazy { ApiClient.createService(JobApiService::class.java) }
    /**
     * Each extra is read from the launch intent on first access and cached after that. A missing
     * extra yields null, which is passed to the API unchanged.
     */
    private val interviewId: String? by lazy {
        intent?.getStringExtra("interview_id")
    }
    private val tablesId: String? by lazy {
        intent?.getStringExtra("tables_id")
    }
    private val sendUserId: String? by lazy {
        intent?.getStringExtra("send_user_id")
    }
    /**
     * Used to place the map preview and passed on to the map screen. The preview is requested only
     * when both this and latitude are non-empty.
     */
    private val longitude: String? by lazy {
        intent?.getStringExtra("longitude")
    }
    private val latitude: String? by lazy {
        intent?.getStringExtra("latitude")
    }
    // 地址
    private val address: String? by lazy {
        // Sent with the detail request and forwarded to the map screen.
        intent?.getStringExtra("address")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInterviewDetailBinding.inflate(layoutInflater)
        // Inflated with rvContent as the parent for layout params but not attached. loadData adds
        // its root as the adapter header.
        topBinding = ViewInterviewDetailTopBinding.inflate(layoutInflater, binding.rvContent, false)


        setContentView(binding.root)
        // The screen is full screen (see translucentFull), so the back button gets a top margin
        // equal to the status bar height to stay clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.detailBack)
        initView()
        loadData()
    }

    override fun translucentFull(): Boolean {
        // 当前界面运行全屏显示
        return true
    }

    private fun initView() {
        // The collect button is hidden in dark theme and shown otherwise.
        if (isDarkThemeMode()) {
            binding.detailCollect.visibility = View.GONE
        } else {
            binding.detailCollect.visibility = View.VISIBLE
        }
        binding.detailBack.setOnClickListener {
            finish()
        }

        // The send button only closes the screen. loadData shows it only in the error state.
        binding.tvSend.setOnClickListener {
            finish()
        }

        binding.rvContent.adapter = mAdapter

        binding.tvTime.setOnClickListener {
            // The sign-in message goes to the company contact's user id, so a missing id, or no
            // data loaded yet, stops sign-in here.
            if (mInfo?.com_info?.user_id.isNullOrBlank()) {
                showToast("参数错误，无法签到")
            } else {
                doSign()
            }
        }

        // 设置选中期望项
        mAdapter.setOnItemClickListener { _, _, position ->
            val rewordTex = mAdapter.data[position] as String

            // 判断选中的是否是当前项
            if (TextUtils.equals(mInfo?.reword_info?.reword, rewordTex)) {
                // 当前选中的
                return@setOnItemClickListener
            }
            // Reached only when the tapped text differs from the current choice. TextUtils.equals
            // treats two nulls as equal, so no request is sent for an unchanged selection.
            saveReword(rewordTex)
        }

        topBinding.logoImage.setOnClickListener {
            mInfo?.let {
                // Replaces the activity's own intent property. The lazy extras above were already
                // read and cached by loadData and setTopView, so their values do not change.
                intent = Intent(this, MapActivity::class.java)
                intent.putExtra("address", address)
                intent.putExtra("lng", longitude)
                intent.putExtra("lat", latitude)
                if (it.com_info != null) {
                    intent.putExtra("companyName", it.com_info!!.txtmem_name)
                }
                if (it.job_info != null) {
                    intent.putExtra("jobsId", it.job_info!!.jobs_id)
                    intent.putExtra("job7733Id", it.job_info!!.job7733_id)
                }
                if (it.tousu_list_map != null) {
                    intent.putExtra("reportJson", JsonUtils.toJson(it.tousu_list_map))
                }
                // Floor plan extras are sent only when the plan URL is non-blank. The text may
                // still be null.
                if (it.pinmiantu_info != null && !it.pinmiantu_info?.pinmiantu_url.isNullOrBlank()) {
                    intent.putExtra("floorPlanTxt", it.pinmiantu_info?.pinmiantu_txt)
                    intent.putExtra("floorPlanUrl", it.pinmiantu_info?.pinmiantu_url)
                }
                intent.putExtra("isShowRoutePlanMode", true)
                startActivity(intent)
            }
        }

        // 跳转到岗位界面
        topBinding.salaryText.setOnClickListener {
            mInfo?.let {
                // The job screen needs the job info, so the tap is ignored when it is absent.
                val jobInfo = it.job_info ?: return@setOnClickListener

                val intent = Intent(this, PostDetailActivity::class.java)
                intent.putExtra("title", jobInfo.apply_post)
                intent.putExtra("jobs_id", jobInfo.jobs_id)
                intent.putExtra("job7733_id", jobInfo.job7733_id)
                startActivity(intent)
            }
        }
    }

    /**
     * 加载数据
     */
    @SuppressLint("CheckResult")
    private fun loadData() {
        // The request runs on the IO scheduler and its result arrives on the main thread. Code 200
        // switches to the content layout, and any other code shows the server message with a close
        // button. Network errors are only logged, so the views keep their initial state.
        api.getInterviewInfo(interviewId, tablesId, sendUserId, address)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // 请求回调在主线程队列中
            .subscribe({
                if (it.code == 200) {
                    mInfo = it.data

                    //////////////////////////////// 顶部布局信息 ///////////////////////////////
                    if (mAdapter.headerLayoutCount == 0) {
                        mAdapter.addHeaderView(topBinding.root)
                    }

                    if (mAdapter.footerLayoutCount == 0) {
                        val footerBinding = ItemQuickEmptySpaceBinding
                            .inflate(layoutInflater, binding.rvContent, false)
                        mAdapter.addFooterView(footerBinding.root)
                    }

                    // Runs after mInfo is set, because setTopView reads everything from it.
                    setTopView()

                    //////////////////////////////// 初始化 ///////////////////////////////
                    it.data.reword_info?.let { rewordTo ->
                        rewordTo.reword_arr?.let { its ->
                            mAdapter.setList(its)
                        }
                        // The list is replaced only when the server sends options, but the
                        // selected text is always set, even to null.
                        mAdapter.setSelectTex(rewordTo.reword)
                    }

                    // A qiandao value of 1 shows the signed state in gray text. Any other value
                    // shows the sign-in prompt in the money color.
                    if (it.data.qiandao == 1) {
                        // 已签到
                        binding.tvTime.text = "已签到"
                        binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.text_gray_999))
                    } else {
                        binding.tvTime.text = "面试签到"
                        binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.money_color))
                    }

                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvAdress.visibility = View.GONE
                    binding.contentLineView.visibility = View.GONE
                    binding.tvSend.visibility = View.GONE
                    binding.rvContent.visibility = View.VISIBLE
                } else {
                    // Error state: hides the sign button and list, and shows the server message
                    // with the close button.
                    binding.tvTime.visibility = View.GONE
                    binding.tvAdress.visibility = View.VISIBLE
                    binding.contentLineView.visibility = View.VISIBLE
                    binding.tvAdress.text = it.msg

                    //////////////////////////////// 错误信息 ///////////////////////////////
                    binding.tvSend.visibility = View.VISIBLE
                    binding.rvContent.visibility = View.GONE
                }
            }, {
                Timber.e(it)
            })

    }

    /**
     * 面试签到
     */
    private fun doSign() {
        // Checks run in this order: session permission check, then runtime permissions, then GPS.
        // If permissions are granted and GPS is on but the first check was false, the method shows
        // nothing.
        if (SessionHelper.isLocationPermissionGranted(this)) {
            showInterviewSignDialog()
            return
        }
        if (!XXPermissions.isGrantedPermissions(this, LocationQueryUtil.locationPermissions)) {
            requestLocationPermissionsByInterviewSign()
            return
        }
        if (!SessionHelper.isGpsEnabled(this)) {
            // GPS 未开启，提示用户去设置界面打开
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                    JYConfirmPopupView(this,
                        "温馨提示",
                        "当前未打开GPS定位，无法获取位置信息，去打开？",
                        {
                            // Opens the system location settings and tags the result with
                            // gpsRequestCode.
                            startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                LocationQueryUtil.gpsRequestCode
                            )
                        },
                        null)
                )
                .show()
        }
    }

    /**
     * 请求面试签到定位权限
     */

    @SuppressLint("CheckResult")
    private fun requestLocationPermissionsByInterviewSign() {

        // The interceptor and description control how the permission rationale is shown. The
        // callback receives the list of denied permissions.
        XXPermissions.with(this)
            .interceptor(PermissionRationaleInterceptor())
            .description(PermissionRationaleHelper())
            .permissions(LocationQueryUtil.locationPermissions)
            .request { _, deniedList ->
                val allGranted: Boolean = deniedList.isEmpty()
                // Any denial ends the flow silently, with no message.
                if (!allGranted) {
                    return@request
                }
                // After the grant, GPS is checked again with the same prompt used in doSign. The
                // sign dialog opens only when GPS is on.
                if (!SessionHelper.isGpsEnabled(this)) {
                    // 适用于Android设备的打开GPS设置界面，以便用户开启GPS定位服务。
                    // 当用户点击确定按钮时，会打开GPS设置界面。
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            JYConfirmPopupView(this,
                                "温馨提示",
                                "当前未打开GPS定位，无法获取位置信息，去打开？",
                                {
                                    startActivityForResult(
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        LocationQueryUtil.gpsRequestCode
                                    )
                                },
                                null)
                        )
                        .show()
                    return@request
                }
                // 展示面试签到Dialog
                showInterviewSignDialog()
            }

    }

    /**
     * 展示面试签到Dialog
     */
    private fun showInterviewSignDialog() {
        val dialog = InterviewSignDialogFragment.newInstance()
        dialog.setSignListener { locationId, addText, addName, longitude, latitude, base64 ->
            val locationMessage: LocationMessage = LocationMessage.obtain(
                latitude.toDouble(),
                longitude.toDouble(),
                addText,
                null,
                RealTimeLocationType.BD09
            )
            // The extra carries the dialog's location id and place name and is serialized to JSON
            // into the message's extra field. The image from the dialog goes into base64.
            val locationMessageExtra = LocationMessageExtra(
                1,
                locationId
            )
            locationMessageExtra.addName = addName
            locationMessage.extra = JsonUtils.toJson(locationMessageExtra)
            locationMessage.base64 = base64
            // 向公司联系人发送位置消息
            val message = Message.obtain(
                mInfo?.com_info?.user_id,
                Conversation.ConversationType.PRIVATE,
                locationMessage
            )
            // Sent as a private conversation to the company contact. All callbacks are null, so
            // the send result is not observed.
            RongIM.getInstance().sendLocationMessage(message, null, null, null)

            // 更新签到状态
            mInfo?.qiandao = 1
            binding.tvTime.text = "已签到"
            binding.tvTime.setTextColor(ContextCompat.getColor(this, R.color.text_gray_999))
            api.signIn(interviewId, tablesId, mInfo?.com_info?.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { Timber.e(it) })
        }
        // Adding the dialog with commitAllowingStateLoss avoids an exception if the activity state
        // was already saved.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(dialog, "dialog_interview_sign")
        transaction.commitAllowingStateLoss()
    }

    /**
     * 记录点击次数
     */
    private fun submitCallCount(contactType: Int) {
        // 更新数据
        val postId = mInfo?.job_info?.jobs_id
        // Reports a tap on a phone number or email in the contact text, with the job id and the
        // contact type from the link callback. The outcome is only logged.
        api.countCall(postId, contactType)
            .enqueue(object : Callback<MessageTo<Any?>?> {
                override fun onResponse(
                    call: Call<MessageTo<Any?>?>,
                    response: Response<MessageTo<Any?>?>,
                ) {
                    // Success here depends on the body's isSuccess result, not only on the HTTP
                    // status.
                    if (response.body()?.isSuccess() == true) {
                        Timber.d("号码点击记录成功！")
                    } else {
                        Timber.d("号码点击记录失败！")
                    }
                }

                override fun onFailure(call: Call<MessageTo<Any?>?>, t: Throwable) {
                    Timber.e(t)
                }
            })
    }

    /**
     * 上传选择的期望
     */
    @SuppressLint("CheckResult")
    private fun saveReword(rewordTex: String) {
        // The loading indicator shows when the request starts and closes on success or error.
        api.actReword(interviewId, tablesId, rewordTex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // 请求回调在主线程队列中
            .doOnSubscribe {
                showLoading()
            }
            .doFinally {
                closeLoading()
            }
            .subscribe({
                // The server message is shown whether or not the save succeeded.
                showToast(it.msg)
                // Only on code 200 are the adapter highlight and mInfo updated. That makes a later
                // tap on the same option a no-op in the click handler.
                if (it.code == 200) {
                    mAdapter.setSelectTex(rewordTex)
                    mInfo?.reword_info?.reword = rewordTex
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * 设置顶部头像view信息
     */
    @SuppressLint("SetTextI18n")
    private fun setTopView() {
        mInfo?.let {
            val mComInfo = it.com_info

            // The company default image is used both while the logo loads and when it fails.
            val logoLoad = Glide.with(topBinding.avatarImage)
                .load(mComInfo.logo_url)
                .placeholder(R.drawable.ic_company_default)
                .error(R.drawable.ic_company_default)
            logoLoad.into(topBinding.avatarImage)

            topBinding.titleText.text = mComInfo.txtmem_name

            // The contact's avatar and name row appear only when the company has a contact user
            // id. Otherwise both are hidden.
            if (!mComInfo.user_id.isNullOrBlank()) {
                val facceLoad = Glide.with(topBinding.bannerImage)
                    .load(mComInfo.face)
                    .placeholder(R.drawable.ic_hr_mr_default)
                    .error(R.drawable.ic_hr_mr_default)
                facceLoad.into(topBinding.bannerImage)

                if (!mComInfo.zhiwu.isNullOrBlank()) {
                    // For a nicname A and a zhiwu B, this shows "A·B". When zhiwu is blank, only
                    // the nicname is shown.
                    topBinding.statusText.text = "${mComInfo.nicname}·${mComInfo.zhiwu}"
                } else {
                    topBinding.statusText.text = mComInfo.nicname
                }
                topBinding.bannerImage.visibility = View.VISIBLE
                topBinding.statusText.visibility = View.VISIBLE
            } else {
                topBinding.bannerImage.visibility = View.GONE
                topBinding.statusText.visibility = View.GONE
            }

            val jobInfo = it.job_info
            topBinding.salaryText.text = jobInfo.apply_post

            topBinding.subtitleText.text = it.tellword
            // Makes phone numbers and emails in the contact text tappable. Each tap reports its
            // contact type through submitCallCount.
            LinkUtils.linkifyPhoneAndEmailWithCallback(topBinding.subtitleText) { type: Int ->
                submitCallCount(type)
            }

            // 加载地图
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                // 经纬度不为空的情况下 加载地图图片
                api.getMapImage(
                    longitude!!,
                    latitude!!,
                    17,
                    640,
                    384,
                    "-1,https://app.jobsite.example/index/images/ic_bd_marker3s.png")
                    .enqueue(object : Callback<MessageTo<String?>?> {
                        // The map request runs asynchronously and may finish after the screen
                        // starts closing.
                        override fun onResponse(
                            call: Call<MessageTo<String?>?>,
                            response: Response<MessageTo<String?>?>,
                        ) {
                            // Stops before touching views once the activity is finishing.
                            if (isFinish()) {
                                return
                            }
                            // The preview is shown only when the body and its data are non-null.
                            // Otherwise the map tap target is hidden.
                            val responseBody = response.body()
                            if (response.isSuccessful() && responseBody != null && responseBody.data != null) {
                                // 解码
                                val decodedString: ByteArray = Base64.decode(responseBody.data, Base64.DEFAULT)
                                // BitmapFactory returns null when the bytes are not a decodable
                                // image. The view then stays visible with no bitmap.
                                val decodedByte = BitmapFactory.decodeByteArray(
                                    decodedString,
                                    0,
                                    decodedString.size
                                )
                                // 请求成功
                                topBinding.logoImage.visibility = View.VISIBLE
                                topBinding.logoImage.setImageBitmap(decodedByte)
                            } else {
                                topBinding.logoImage.visibility = View.GONE
                            }
                        }

                        // A failed request is logged and the preview hidden, unless the activity
                        // is finishing.
                        override fun onFailure(call: Call<MessageTo<String?>?>, t: Throwable) {
                            Timber.e(t)
                            if (isFinish()) {
                                return
                            }
                            topBinding.logoImage.visibility = View.GONE
                        }
                    })
            } else {
                // Without coordinates the preview stays hidden, so the map screen cannot be opened
                // from the header.
                topBinding.logoImage.visibility = View.GONE
            }
        }
    }

}
