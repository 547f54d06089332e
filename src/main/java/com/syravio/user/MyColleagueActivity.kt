/*
 * Lists the user's colleagues in expandable groups, fetched from JobApi on start and shown through
 * MyColleagueAdapter. onCreate attaches the adapter, then calls requestList, which runs the
 * request on the io scheduler and handles the result on the main thread. Tapping a colleague opens
 * a private chat. When the activity was started with formShare equal to 1, the share value is sent
 * to that colleague first. Tapping a group row toggles it. The one subscription lives in
 * mDisposable and is cleared on each new request and in onDestroy.
 */
package com.syravio.user

import android.annotation.SuppressLint
import android.os.Bundle
import app.api.ApiClient
import app.api.JobApi
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityMyColleagueBinding
import com.syravio.databinding.ViewMyColleagueFooterBinding
import com.syravio.module.user.MyColleagueGroupItemTo
import com.syravio.module.user.MyColleagueItemTo
import com.syravio.user.adapter.MyColleagueAdapter
import app.common.ShareMessageHelper
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import app.punch.UserSession
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable

class MyColleagueActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMyColleagueBinding

    /**
     * Created on the first successful response and reused after that, so the footer view is added
     * to the adapter only once.
     */
    private var mFooterBinding: ViewMyColleagueFooterBinding? = null

    /**
     * Holds the running request so it can be cancelled by a repeat request or when the activity is
     * destroyed.
     */
    private var mDisposable: Disposable? = null

    private val api by lazy { ApiClient.createService(JobApi::class.java) }

    /**
     * Built the first time initView assigns it to the RecyclerView; the click listener reads the
     * launching intent on each tap.
     */
    private val mAdapter by lazy {
        MyColleagueAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position)
                if (data is MyColleagueItemTo) {
                    // A missing extra reads as 0, so sharing happens only for an explicit 1; the
                    // chat opens either way.
                    if (intent.getIntExtra("formShare", 0) == 1) {
                        ShareMessageHelper.shareContent(
                            intent.getStringExtra("shareValue"),
                            Conversation.ConversationType.PRIVATE, data.user_id
                        )
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("person", data.nicname)
                    bundle.putString("title", data.nicname)
                    // Opens the private conversation keyed by the colleague's user_id, with the
                    // nickname passed as the title.
                    RouteUtils.routeToConversationActivity(
                        context,
                        Conversation.ConversationType.PRIVATE,
                        data.user_id, bundle
                    )
                } else if (data is MyColleagueGroupItemTo) {
                    (adapter as BaseNodeAdapter).expandOrCollapse(position)
                }
            }
        }
    }

    fun initView() {
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun navigationBarColor(): Int {
        return R.color.tabbarBackground
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMyColleagueBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbar.toolbar)
        mBinding.toolbar.title.text = "我的同事"
        initView()
        requestList()
    }


    @SuppressLint("CheckResult")
    fun requestList() {
        // Cancelling the previous subscription stops an older response from overwriting a newer
        // list.
        mDisposable?.dispose()
        mDisposable = api.getColleagueMessage(UserSession.instance.userId, UserSession.instance.companyJobId)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 200 updates the list. Any other code shows the server message and
                // leaves the current list and footer as they are.
                if (it.code == 200) {
                    val data = it.data as List<MyColleagueGroupItemTo>
                    // With exactly one group, that group is expanded before setList so its
                    // colleagues show without a tap. With several groups, each keeps its own flag.
                    if (data.size == 1) (data[0] as MyColleagueGroupItemTo).isExpanded = true
                    mAdapter.setList(data)

                    if (mFooterBinding == null) {
                        mFooterBinding = ViewMyColleagueFooterBinding.inflate(layoutInflater)
                        mAdapter.addFooterView(mFooterBinding!!.root)
                    }
                    mFooterBinding?.apply {
                        // The footer label and image come from the same response, so they refresh
                        // on every successful request.
                        labelText.text = it.txt
                        Glide.with(this.iconImage)
                            .load(it.codeimg)
                            .into(this.iconImage)
                    }
                } else {
                    showToast(it.msg)
                }
            }, {
                // Network or parsing errors are only logged, and the screen shows no message for
                // them.
                Timber.e(it)
            })
    }

    override fun onDestroy() {
        // Disposing here stops the callback from touching views after the activity is gone.
        mDisposable?.dispose()
        mDisposable = null
        super.onDestroy()
    }

}
