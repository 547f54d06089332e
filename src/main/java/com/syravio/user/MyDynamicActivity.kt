/*
 * Shows the signed-in user's "following" and "fans" lists in one shared RecyclerView, plus unread
 * badges and totals taken from an intent extra. onCreate inflates the binding and reads the extra,
 * then initView wires the click handlers, selects the following tab and starts a delayed refresh.
 * Each tab has its own paged adapter and page counter. Pull-to-refresh resets the active tab's
 * counter to 1, load-more increments it, and a failed request rolls it back. Because textView10
 * and recyclerView are shared, isFriendType decides which tab's response may switch between the
 * empty text and the list.
 */
package com.syravio.user

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityMyDynamicBinding
import com.syravio.home.PersonalDetailActivity
import com.syravio.module.common.MessageInComePerTo
import com.syravio.module.common.MessageTo
import com.syravio.module.post.ApiAddFriendsTo
import com.syravio.module.post.DynamicUnreadTo
import com.syravio.module.user.MyFansTo
import com.syravio.module.user.MyfriendTo
import com.syravio.user.adapter.MyFansAdapter
import com.syravio.user.adapter.MyFriendAdapter
import com.syravio.widget.DefaultRefreshHeader
import com.syravio.widget.NoEndLoadMoreView
import com.lxj.xpopup.XPopup
import app.common.SessionHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.ApiClient
import app.api.JobApi
import app.api.JobApiService

/**
 * 我的动态
 */
class MyDynamicActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs, so every handler and callback below can use it.
     */
    private lateinit var mBinding: ActivityMyDynamicBinding
    /**
     * Both Retrofit services are created on first use; api serves the list and delete calls,
     * postApi serves the follow call.
     */
    private val api by lazy { ApiClient.createService(JobApi::class.java) }
    private val postApi by lazy { ApiClient.createService(JobApiService::class.java) }

    /**
     * Filled only from the "unread_data" extra; when it is null, initView leaves the badges and
     * totals to the layout until a list response sets the totals.
     */
    private var mUnreadData: DynamicUnreadTo? = null
    //是否是查看关注列表
    private var isFriendType: Boolean = false

    /**
     * 关注
     */
    internal val mFriendAdapter: MyFriendAdapter by lazy {
        // Built on first access, which is switchType(true) inside initView.
        MyFriendAdapter().apply {
            // Tapping a row opens the profile of friend_id, the followed user.
            setOnItemClickListener { adapter, _, position ->
                val friend = adapter.getItem(position) as MyfriendTo
                startActivity(Intent(mContext, PersonalDetailActivity::class.java).apply {
                    putExtra("user_id", friend.friend_id)
                })
            }
            // Only taps on tv_cancel reach the child listener, and they ask for confirmation
            // before unfollowing.
            addChildClickViewIds(R.id.tv_cancel)
            setOnItemChildClickListener { adapter, _, position ->
                val friend = adapter.getItem(position) as MyfriendTo
                showCancelFriendDialog(friend)
            }
            // preLoadNumber 2 lets the next page start loading before the user reaches the very
            // last row.
            loadMoreModule.loadMoreView = NoEndLoadMoreView()
            loadMoreModule.preLoadNumber = 2
            loadMoreModule.setOnLoadMoreListener {
                // The page is raised before the request; requestMyFriend lowers it again if that
                // page fails.
                mFriendPage++
                requestMyFriend()
            }
        }
    }
    /**
     * 0 means this tab has never been requested, and switchType hides both the list and the empty
     * text in that state; refresh sets it to 1.
     */
    private var mFriendPage = 0

    /**
     * 取消关注弹框
     */
    fun showCancelFriendDialog(item: MyfriendTo) {
        // The dialog can be closed only through its buttons, and only the confirm button runs
        // requestCancelFriend.
        val builder = XPopup.Builder(this)
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode())
                .asConfirm("是否确定取消关注？", null, "取消", "确定", {
                    requestCancelFriend(item)
                }, null, false).show()
    }

    /**
     * // 我的粉丝
     */
    internal val mFansAdapter: MyFansAdapter by lazy {
        MyFansAdapter().apply {
            // Opening a fan's profile also clears isnew locally and redraws that row through
            // setData; mFansAdapter can be referenced here because the lambda runs at click time,
            // after the lazy value exists.
            setOnItemClickListener { adapter, _, position ->
                val friend = adapter.getItem(position) as MyFansTo
                startActivity(Intent(mContext, PersonalDetailActivity::class.java).apply {
                    putExtra("user_id", friend.user_id)
                })
                friend.isnew = 0
                mFansAdapter.setData(position, friend)
            }
            addChildClickViewIds(R.id.tv_follow_info)
            setOnItemChildClickListener { adapter, view, position ->
                val friend = adapter.getItem(position) as MyFansTo
                // A tap on the follow button does nothing for fans that are already followed
                // (is_guanzhu == 1).
                if (friend.is_guanzhu != 1) {
                    requestAddFriend(friend, position, view)
                }
            }
            loadMoreModule.loadMoreView = NoEndLoadMoreView()
            loadMoreModule.preLoadNumber = 2
            loadMoreModule.setOnLoadMoreListener {
                mFansPage++
                requestMyFans()
            }
        }
    }
    /**
     * Same meaning as mFriendPage, but for the fans tab.
     */
    private var mFansPage = 0

    /**
     * 请求粉丝列表
     */
    private fun requestMyFans() {
        // This call is enqueued directly rather than through SessionHelper, so each callback
        // checks isFinish before touching the binding.
        api.getFansList(mUserHelper.token, mFansPage)
                .enqueue(object : Callback<MessageInComePerTo<List<MyFansTo>>> {
                    override fun onFailure(call: Call<MessageInComePerTo<List<MyFansTo>>>, t: Throwable) {
                        if (isFinish) return
                        // The rollback keeps retries on the same page: if page 3 fails, the
                        // counter returns to 2, so the next load-more asks for 3 again; page 1 is
                        // never lowered.
                        if (mFansPage > 1) {
                            mFansPage--
                        }
                        mBinding.refreshLayout.finishRefresh()
                        mFansAdapter.loadMoreModule.loadMoreFail()
                    }

                    override fun onResponse(call: Call<MessageInComePerTo<List<MyFansTo>>>,
                                            response: Response<MessageInComePerTo<List<MyFansTo>>>) {
                        if (isFinish) return
                        mBinding.refreshLayout.finishRefresh()
                        if (response.body()?.code == 200) {
                            // Page 1 comes from a refresh and replaces the list; any later page is
                            // appended.
                            if (mFansPage == 1) {
                                response.body()?.data?.let { mFansAdapter.setList(it) }
                            } else {
                                response.body()?.data?.let { mFansAdapter.addData(it) }
                            }
                            // The server total overwrites the fans count that initView took from
                            // the unread data.
                            mBinding.textView3.text = response.body()!!.total.toString()
                            // Example: with all_page 3, page 3 ends paging, while page 2 marks the
                            // load complete so scrolling can fetch page 3.
                            if (response.body()!!.all_page <= mFansPage) {
                                mFansAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                mFansAdapter.loadMoreModule.loadMoreComplete()
                            }
                            val isEmpty = mFansAdapter.data.isEmpty()
                            // The shared empty-text and list views change only while the fans tab
                            // is showing; otherwise this response would hide or show the following
                            // list.
                            if (!isFriendType) {
                                mBinding.textView10.visibility = if (isEmpty) View.VISIBLE else View.GONE
                                mBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            }
                        } else {
                            // On a non-200 body the refresh has already been finished above, so
                            // only the page rollback and load-more failure remain, plus the server
                            // message.
                            if (mFansPage > 1) {
                                mFansPage--
                            }
                            mFansAdapter.loadMoreModule.loadMoreFail()
                            showToastByResponseMsg(response)
                        }
                    }
                })
    }

    /**
     * 请求关注列表
     */
    private fun requestMyFriend() {
        // Mirrors requestMyFans, but the call is enqueued through SessionHelper with this activity
        // and the callbacks do not check isFinish.
        SessionHelper.enqueueForActivity(this, api.getFriendList(mUserHelper.token, "", mFriendPage), object : Callback<MessageInComePerTo<List<MyfriendTo>>> {
            override fun onFailure(call: Call<MessageInComePerTo<List<MyfriendTo>>>, t: Throwable) {
                if (mFriendPage > 1) {
                    mFriendPage--
                }
                mBinding.refreshLayout.finishRefresh()
                mFriendAdapter.loadMoreModule.loadMoreFail()
            }

            override fun onResponse(call: Call<MessageInComePerTo<List<MyfriendTo>>>,
                                    response: Response<MessageInComePerTo<List<MyfriendTo>>>) {
                mBinding.refreshLayout.finishRefresh()
                if (response.body()?.code == 200) {
                    if (mFriendPage == 1) {
                        response.body()?.data?.let { mFriendAdapter.setList(it) }
                    } else {
                        response.body()?.data?.let { mFriendAdapter.addData(it) }
                    }
                    // textView6 holds the following total, replacing guanzhu_all from the unread
                    // data.
                    mBinding.textView6.text = response.body()!!.total.toString()
                    if (response.body()!!.all_page <= mFriendPage) {
                        mFriendAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mFriendAdapter.loadMoreModule.loadMoreComplete()
                    }
                    val isEmpty = mFriendAdapter.data.isEmpty()
                    // The following list may toggle the shared views only while its own tab is
                    // active.
                    if (isFriendType) {
                        mBinding.textView10.visibility = if (isEmpty) View.VISIBLE else View.GONE
                        mBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    }
                } else {
                    if (mFriendPage > 1) {
                        mFriendPage--
                    }
                    mFriendAdapter.loadMoreModule.loadMoreFail()
                    showToastByResponseMsg(response)
                }
            }
        })
    }

    /**
     * 添加关注
     */
    private fun requestAddFriend(friendTo: MyFansTo, position: Int, view: View) {
        // The button stays disabled until either callback runs, which blocks duplicate follow
        // requests for the same fan.
        view.isEnabled = false
        SessionHelper.enqueueForActivity(this, postApi.getAddFriends(mUserHelper.token, friendTo.user_id, mUserHelper.roleKey), object : Callback<ApiAddFriendsTo> {
            override fun onFailure(call: Call<ApiAddFriendsTo>, t: Throwable) {
                view.isEnabled = true
                showToast("删除失败，请重试")
            }

            override fun onResponse(call: Call<ApiAddFriendsTo>, response: Response<ApiAddFriendsTo>) {
                view.isEnabled = true
                // The server message is shown whether or not the follow succeeded.
                showToastByResponseMsg(response)
                val body = response.body()
                if (body != null && body.isSuccess()) {
                    // The row is found by user_id rather than by the clicked position, so the
                    // right row is marked even if the list changed while the request was pending.
                    val index = mFansAdapter.data.indexOfFirst { it.user_id == friendTo.user_id }
                    if (index >= 0) {
                        mFansAdapter.data[index].is_guanzhu = 1
                        mFansAdapter.notifyItemChanged(index)
                    }
                    // The new entry is inserted locally at the top of the following list. Its id
                    // comes from the response, and requestCancelFriend later sends that id to
                    // deleteFriend.
                    mFriendAdapter.addData(0, MyfriendTo().apply {
                        id = response.body()?.data?.id.toString()
                        friend_id = friendTo.user_id
                        nicname = friendTo.nicname
                        face = friendTo.face
                        rzname = friendTo.rzname
                        sex = friendTo.sex
                    })
                }
            }

        })
    }

    /**
     * 取消关注
     */
    private fun requestCancelFriend(friendTo: MyfriendTo) {
        // deleteFriend receives the relationship's id, not the followed user's friend_id.
        SessionHelper.enqueueForActivity(this, api.deleteFriend(friendTo.id, mUserHelper.token), object : Callback<MessageTo<Any>> {
            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                showToast("取消失败，请重试")
            }

            override fun onResponse(call: Call<MessageTo<Any>>, response: Response<MessageTo<Any>>) {
                showToastByResponseMsg(response)
                val body = response.body()
                if (body != null && body.isSuccess()) {
                    // The row is removed from the following list only after the server confirms
                    // the delete.
                    mFriendAdapter.remove(friendTo)
                }
            }
        })
    }

    /**
     * Restyles the two tab titles and their dividers, and swaps the shared RecyclerView to the
     * chosen adapter; each adapter keeps its own rows and page counter across switches.
     */
    private fun switchType(isFriend: Boolean) {
        isFriendType = isFriend
        // This is the page counter of the tab being shown, used below to tell a never-loaded tab
        // from an empty one.
        var usePage: Int
        if (isFriendType) {
            usePage = mFriendPage
            mBinding.textView5.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mBinding.textView5.typeface = Typeface.DEFAULT_BOLD
            mBinding.textView5.textSize = 18f
            mBinding.divider2.visibility = View.VISIBLE
            mBinding.textView2.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            mBinding.textView2.typeface = Typeface.DEFAULT
            mBinding.textView2.textSize = 16f
            mBinding.divider1.visibility = View.INVISIBLE
            mBinding.recyclerView.adapter = mFriendAdapter
            mBinding.textView10.text = "暂无关注"
        } else {
            usePage = mFansPage
            mBinding.textView5.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            mBinding.textView5.typeface = Typeface.DEFAULT
            mBinding.textView5.textSize = 16f
            mBinding.divider2.visibility = View.INVISIBLE
            mBinding.textView2.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mBinding.textView2.typeface = Typeface.DEFAULT_BOLD
            mBinding.textView2.textSize = 18f
            mBinding.divider1.visibility = View.VISIBLE
            mBinding.recyclerView.adapter = mFansAdapter
            mBinding.textView10.text = "暂无粉丝"
        }
        mBinding.recyclerView.smoothScrollToPosition(0)
        // Example: on the first switch to fans, mFansPage is 0, so both views stay hidden until
        // the response arrives; after a load with zero rows, the empty text is shown instead.
        if (usePage > 0) {
            if ((mBinding.recyclerView.adapter?.itemCount ?: 0) > 0) {
                mBinding.textView10.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            } else {
                mBinding.textView10.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
            }
        } else {
            mBinding.textView10.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
        }
    }

    fun initView() {
        // Each badge is shown only for a count above zero; the two totals are shown even when they
        // are 0.
        mUnreadData?.let {
            if (it.hfrs > 0) {
                mBinding.textView1.text = "${it.hfrs}"
                mBinding.textView1.visibility = View.VISIBLE
            } else {
                mBinding.textView1.visibility = View.GONE
            }
            if (it.zanrs > 0) {
                mBinding.textView11.text = "${it.zanrs}"
                mBinding.textView11.visibility = View.VISIBLE
            } else {
                mBinding.textView11.visibility = View.GONE
            }
            if (it.fensicc > 0) {
                mBinding.textView4.text = "${it.fensicc}"
                mBinding.textView4.visibility = View.VISIBLE
            } else {
                mBinding.textView4.visibility = View.GONE
            }
            mBinding.textView6.text = "${it.guanzhu_all}"
            mBinding.textView3.text = "${it.fensi_all}"
        }
        // Load-more on the refresh layout is turned off below, because paging is handled by each
        // adapter's loadMoreModule.
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(false)
        mBinding.refreshLayout.setRefreshHeader(DefaultRefreshHeader(this))
        // Setting the active tab's page to 1 makes its response replace the list instead of
        // appending.
        mBinding.refreshLayout.setOnRefreshListener {
            if (isFriendType) {
                mFriendPage = 1
                requestMyFriend()
            } else {
                mFansPage = 1
                requestMyFans()
            }
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        // The avatar image acts as a back button.
        mBinding.avatarImage.setOnClickListener {
            finish()
        }
        mBinding.textView8.setOnClickListener {
            // Each of these entries opens its screen only when requireLoginActivity returns true.
            if (SessionHelper.requireLoginActivity(this)) {
                startActivity(Intent(this, MyDynamicManagerActivity::class.java))
            }
        }
        mBinding.textView7.setOnClickListener {
            if (SessionHelper.requireLoginActivity(this)) {
                startActivity(Intent(this, RelatedToMeTabActivity::class.java))
                // The reply badge is hidden locally once that screen is opened; nothing in this
                // class shows it again.
                mBinding.textView1.visibility = View.GONE
            }
        }
        mBinding.textView9.setOnClickListener {
            if (SessionHelper.requireLoginActivity(this)) {
                startActivity(Intent(this, MyDynamicZanActivity::class.java))
                mBinding.textView11.visibility = View.GONE
            }
        }

        //关注

        mBinding.textView5.setOnClickListener {
            // Tapping the tab that is already active does nothing. The list is refreshed only when
            // its adapter has no rows yet, so switching back keeps the pages already loaded.
            if (!isFriendType) {
                switchType(true)
                if (mFriendAdapter.itemCount <= 0) {
                    mBinding.refreshLayout.autoRefresh()
                }
            }
        }
        //粉丝
        mBinding.textView2.setOnClickListener {
            if (isFriendType) {
                switchType(false)
                if (mFansAdapter.itemCount <= 0) {
                    mBinding.refreshLayout.autoRefresh()
                }
                // The fans badge is cleared when the user opens the fans tab.
                mBinding.textView4.visibility = View.GONE
            }
        }
        // The screen starts on the following tab. autoRefresh(300) fires the refresh listener
        // after a 300 ms delay, which requests following page 1.
        switchType(true)
        mBinding.refreshLayout.autoRefresh(300)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initToolBar and initView, because both read views from it.
        mBinding = ActivityMyDynamicBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbar, 0)
        // Pushes the content below the status bar by adding the status bar height as a top margin.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(mBinding.contentLayout)
        // A missing extra leaves mUnreadData null; a present one must be a DynamicUnreadTo, or the
        // cast throws.
        intent.getSerializableExtra("unread_data")?.let {
            mUnreadData = it as DynamicUnreadTo
        }
        initView()
    }

}
