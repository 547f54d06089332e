/*
 * Shows one category of the signed-in user's own posts as a paged, pull-to-refresh list and lets
 * the user delete, boost, open the link of, or map each post. The category comes from the `type`
 * argument. Every list request sends that `type` with the shared `pageIndex`: refresh resets
 * `pageIndex` to 1, load-more raises it, and a failed later page steps it back. Boost and delete
 * each confirm through `showDialog`, then call `JobApiService` with RxJava on the io scheduler and
 * handle the result on the main thread. A successful boost reloads the whole list, while a
 * successful delete or a `DYNAMIC_DELETE` event removes just the matching row by `ht_id`.
 */
package com.syravio.user.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.punch.UserSession

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.syravio.R
import com.syravio.base.LazyFragment
import com.syravio.databinding.FragmentMyDynamicManagerTypeBinding
import com.syravio.home.MapActivity
import com.syravio.home.WebViewActivity
import com.syravio.module.event.Event
import com.syravio.module.event.EventCode
import com.syravio.module.post.MyDynamicManagerItemTo
import com.syravio.user.DynamicDetailsActivity
import com.syravio.user.adapter.MyDynamicManagerAdapter
import com.syravio.widget.DefaultRefreshHeader
import com.syravio.widget.dialog.JYConfirmPopupView3
import com.syravio.widget.dialog.WebBottomDialog

import app.api.ApiClient
import app.api.JobApiService
import app.common.ClickThrottle
import app.common.SessionHelper
import app.common.ShareLinkRouter

import java.net.URLEncoder

import timber.log.Timber

class MyDynamicManagerTypeFragment : LazyFragment() {

    /**
     * Created on first use and shared by the list, delete and boost requests.
     */
    private val api: JobApiService by lazy {
        ApiClient.createService(JobApiService::class.java)
    }

    companion object {
        /**
         * The category is stored under the key "type", and `onCreate` reads it back from there.
         */
        fun newInstance(type: Int) = MyDynamicManagerTypeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    /**
     * Assigned in `onCreateView`, so `fetchData` and the subscriber callbacks must not run before
     * the view exists.
     */
    private lateinit var mBinding: FragmentMyDynamicManagerTypeBinding

    private var type = 0
    /**
     * This is a 1-based page number. For example, if page 3 fails, it drops back to 2, and the
     * next load-more asks for page 3 again.
     */
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, or no "type" key, the category stays 0.
            type = it.getInt("type", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentMyDynamicManagerTypeBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }

    private val adapter by lazy {
        MyDynamicManagerAdapter().apply {
            // Only these four child views reach the child-click listener below.
            addChildClickViewIds(
                R.id.tv_delete,
                R.id.tv_up,
                R.id.mTvLinkExplain,
                R.id.tvNumberAndLocation
            )
            setOnItemChildClickListener { _, view, position ->
                if (!ClickThrottle.isRepeatClick(view)) {
                    // `getItemOrNull` returns null for a position outside the current data, for
                    // example when the row was removed before the click was handled.
                    val model = getItemOrNull(position)
                    if (model == null) {
                        showToast("数据异常，请稍后重试")
                    } else {
                        if (view.id == R.id.tv_delete) {
                            showDialog("\n确定删除该动态吗？\n", "确定") {
                                doDelete(position, model)
                            }
                        } else if (view.id == R.id.tv_up) {
                            // Three cases apply. A non-company user is sent to certification. A
                            // company user whose `isCompanyType` is false is offered a switch.
                            // Only when both flags hold is the cost, `model.point`, confirmed
                            // before boosting.
                            if (UserSession.getInstance().isCompany) {
                                if (UserSession.getInstance().isCompanyType) {
                                    showDialog("\n提升热度将扣除${model.point}个九一点数，确定提升吗？\n", "确定") {
                                        doUp(position, model)
                                    }
                                } else {
                                    showDialog("\n提升热度需要切换成企业账号，是否切换?\n", "去切换") {
                                        doSwitchCompany(position, model)
                                    }
                                }
                            } else {
                                showDialog("\n提升热度需要认证企业！\n", "去认证") {
                                    doAuth(position, model)
                                }
                            }
                        } else if (view.id == R.id.mTvLinkExplain) {
                            ShareLinkRouter.openUrl(context, model!!.shurl)
                        } else if (view.id == R.id.tvNumberAndLocation) {
                            // `zbx` is passed as the longitude and `zby` as the latitude.
                            startActivity(
                                Intent(context, MapActivity::class.java)
                                    .putExtra("address", model.address)
                                    .putExtra("lng", model.zbx)
                                    .putExtra("lat", model.zby)
                            )
                        }
                    }
                }
            }
            setOnItemClickListener { _, view, position ->
                if (!ClickThrottle.isRepeatClick(view)) {
                    val model = getItemOrNull(position)
                    if (model != null) {
                        val intent = Intent(context, DynamicDetailsActivity::class.java)
                        // The details screen receives the post id under the key "rlitem".
                        intent.putExtra("rlitem", model.ht_id)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private val buyDialog by lazy {
        // Built on first use with `requireActivity()`, which throws if the fragment is not
        // attached, and then reused for every purchase.
        WebBottomDialog(requireActivity())
    }

    private fun doUp(position: Int, model: MyDynamicManagerItemTo) {
        api.setDynamicHot(UserSession.getInstance().userId, model.ht_id)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loading indicator opens on subscribe and closes in `doFinally`, which runs
                // after success, error or disposal alike.
                showLoading()
            }
            .doFinally {
                closeLoading()
            }
            .subscribe({
                if (isFinish) return@subscribe
                if (it.code == 200) {
                    showToast(it.msg)
                    // This triggers the refresh listener, which reloads page 1 so the boosted post
                    // shows its new state.
                    mBinding.refreshLayout.autoRefresh()
                } else {
                    // On failure, `act` decides the follow-up: "renzheng" leads to certification,
                    // "buy_point" leads to the purchase dialog, and anything else only shows the
                    // message.
                    if (it.act == "renzheng") {
                        showDialog("\n${it.msg}\n", "去认证") {
                            doAuth(position, model)
                        }
                    } else if (it.act == "buy_point") {
                        showDialog("\n${it.msg}\n", "去购买") {
                            toBuyPoint(position, model)
                        }
                    } else {
                        showToast(it.msg)
                    }
                }
            }, {
                Timber.e(it)
                if (isFinish) return@subscribe
                showToast("网络异常，请稍后重试")
            })
    }

    private fun toBuyPoint(position: Int, model: MyDynamicManagerItemTo) {
        // `SessionHelper` signs the base URL with `companyJobId` as "pid", and the page path is
        // appended after that signed part.
        val url = SessionHelper.buildSignedSinglePathUrl(
            "https://m.portal.example/appcomred/index/",
            "pid",
            UserSession.getInstance().companyJobId
        ) + "/tourl/zxcz.html"
        buyDialog.showPop(url)
    }

    private fun doSwitchCompany(position: Int, model: MyDynamicManagerItemTo) {
        // Sets the user type to 2 and broadcasts `CHANGE_SHEN_FEN` over EventBus for other
        // subscribers. The list itself is not reloaded here.
        UserSession.getInstance().setUserType(2)
        org.greenrobot.eventbus.EventBus.getDefault()
            .post(Event(EventCode.CHANGE_SHEN_FEN, true))
        showToast("切换成功！")
    }

    private fun doAuth(position: Int, model: MyDynamicManagerItemTo) {
        val uri =
            "https://app.portal.example/index/comeca?mobile=" + mUserHelper.mobile + "&nicname=" + URLEncoder.encode(
                mUserHelper.nickname
            )
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("URL", uri)
        intent.putExtra("isFullScreen", true)
        startActivity(intent)
    }

    private fun doDelete(position: Int, model: MyDynamicManagerItemTo) {
        api.deleteDynamic(UserSession.getInstance().userId, model.ht_id)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoading()
            }
            .doFinally {
                closeLoading()
            }
            .subscribe({
                if (isFinish) return@subscribe
                // The server message is shown for every response code, not only on success.
                showToast(it.msg)
                if (it.code == 200) {
                    // This removes the row whose ht_id matches, wherever it now sits.
                    val index = adapter.data.indexOfFirst { item -> item.ht_id == model.ht_id }
                    if (index != -1) {
                        adapter.removeAt(index)
                    }
                }
            }, {
                Timber.e(it)
                if (isFinish) return@subscribe
                showToast("网络异常，请稍后重试")
            })
    }

    private fun requestList() {
        // No loading dialog is shown here; the refresh header or the load-more footer shows
        // progress instead.
        api.getMyDynamicList(UserSession.getInstance().userId, type, pageIndex)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                if (isFinish) return@subscribe
                // Called for every response, including load-more pages, so a pending refresh
                // animation always ends.
                mBinding.refreshLayout.finishRefresh()
                if (it.code == 200) {
                    // A null `data` field counts as an empty page, so page 1 clears the list.
                    val list = it.data ?: arrayListOf()
                    if (pageIndex == 1) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    // For example, with `all_page` 3, page 3 ends loading for good, while page 2
                    // lets the next scroll request page 3.
                    if (it.all_page <= pageIndex) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    // The empty view is added only after the first successful load, so it does not
                    // flash before any data arrives.
                    if (!adapter.hasEmptyView()) {
                        adapter.setEmptyView(R.layout.common_empty_view)
                    }
                } else {
                    // Rolling back keeps `pageIndex` pointing at the last page that loaded; page 1
                    // is never lowered.
                    if (pageIndex > 1) pageIndex--
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(it.msg)
                }
            }, {
                Timber.e(it)
                // The rollback happens before the `isFinish` check, so the counter is corrected
                // even when the UI is no longer updated.
                if (pageIndex > 1) pageIndex--
                if (isFinish) return@subscribe
                mBinding.refreshLayout.finishRefresh()
                adapter.loadMoreModule.loadMoreFail()
            })
    }

    override fun fetchData() {
        // Resets the page, then starts a refresh after 500 ms; that refresh runs the listener
        // below and requests page 1.
        pageIndex = 1
        mBinding.refreshLayout.autoRefresh(500)
    }

    fun initView() {
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(false)
        mBinding.refreshLayout.setRefreshHeader(DefaultRefreshHeader(context))
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            requestList()
        }

        //加载更多
        mBinding.refreshLayout.setEnableLoadMore(false)
        adapter.loadMoreModule.run {
            loadMoreView = SimpleLoadMoreView()
            // Load-more fires once the list scrolls within 2 items of its end.
            preLoadNumber = 2
            setOnLoadMoreListener {
                pageIndex++
                requestList()
            }
            // The adapter's load-more starts switched off here.
            isEnableLoadMore = false
        }
    }

    override fun onEventMainThread(event: Event<*>?) {
        super.onEventMainThread(event)
        // Drop the list item whose ht_id came with the event
        if (event != null && event.code == EventCode.DYNAMIC_DELETE) {
            // Only a String payload is used; any other type, or null, leaves the list unchanged.
            val hId = event.data as? String
            if (hId != null) {
                val index = adapter.data.indexOfFirst {
                    it.ht_id == hId
                }
                if (index != -1) {
                    adapter.removeAt(index)
                }
            }
        }
    }

    fun showDialog(content: String, confirmTxt: String, option: () -> Unit) {
        // The popup is destroyed on dismiss, and `option` runs only from the confirm button, never
        // from the cancel button.
        com.lxj.xpopup.XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                JYConfirmPopupView3(
                    requireContext(),
                    null,
                    content,
                    confirmTxt,
                    { option() },
                    "取消",
                    null,
                    true
                )
            )
            .show()
    }

}
