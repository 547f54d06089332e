/*
 * Adds extra parts to the Rong IM conversation list: a search bar, a top entry list, a list of the
 * user's joined groups and a footer spacer, and fills them from network calls. It also supports a
 * share mode, where tapping a conversation sends shared content to it. onViewCreated reads the
 * share flag from the host activity's intent, builds the headers, and registers IM listeners and
 * the EventBus subscriber. onResume, pull-to-refresh and bus events call the fetch methods again.
 * onDestroy nulls the header views and unregisters everything, so async callbacks that check those
 * fields do nothing after that.
 */
package com.syravio.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.SizeUtils;
import com.syravio.R;
import com.syravio.databinding.ViewConversationTopSearchBinding;
import com.syravio.home.adapter.MyConversationListAdapter;
import com.syravio.im.search.SearchMessageActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.post.PrivacyVersionTo;
import com.syravio.module.ronyun.MessageTopTo;
import com.syravio.module.ronyun.MsgNewJobTo;
import com.syravio.widget.ConversationMyJoinGroupListView;
import com.syravio.widget.ConversationTopListView;

import app.util.ToastUtil;

import io.rong.common.rlog.RLog;
import io.rong.imkit.BaseConversationEventListener;
import io.rong.imkit.ConversationEventListener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.common.SessionHelper;
import app.common.PrivacyPolicy;
import app.common.ShareMessageHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.RongYunApi;

public class ConversationListNewFragment extends ConversationListFragment {
    public ViewConversationTopSearchBinding topSearchBinding;
    public ConversationTopListView topListView;
    /**
     * One API client is built when the fragment is created and is shared by all three fetch
     * methods.
     */
    public RongYunApi apiService = ApiClient.create(RongYunApi.class);
    public ConversationMyJoinGroupListView myJoinGroupListView;
    /**
     * Timestamp in milliseconds used by fetchNewJob to limit its requests. Its start value of 0
     * lets the first call through, and event handlers set it back to 0 to force an immediate
     * request.
     */
    public long lastRequestTime = 0;
    /**
     * 是否来自分享内容
     */
    public boolean fromShare;
    /**
     * 分享的内容
     */
    public String shareValue;
    /**
     * Stays null until addFooterSpace adds the spacer. That null check is what stops a second
     * spacer from being added.
     */
    public Space footerSpace = null;

    /**
     * 添加首页底部Space
     */
    private void addFooterSpace(){
        // Needs the adapter to exist. If mAdapter is null nothing is added and footerSpace stays
        // null, so a later call could still add it.
        if(mAdapter!=null && footerSpace==null){
            footerSpace = new Space(getContext());
            // 创建布局参数
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    0,
                    SizeUtils.dp2px(20)
            );
            // Width 0 and height 20dp, so the footer only adds empty room below the last
            // conversation.
            footerSpace.setLayoutParams(params);

            addFooterView(footerSpace);
        }
    }

    /**
     * 添加HeaderView
     */
    public final void addHeaderViews(boolean fromShare) {
        /**搜索栏**/
        if(topSearchBinding==null && !fromShare){
            // Inflated against mList so layout params resolve, but not attached, because
            // addHeaderView attaches it.
            topSearchBinding = ViewConversationTopSearchBinding.inflate(getLayoutInflater(),mList,false);
            topSearchBinding.searchLayout.setOnClickListener(view -> onSearchClick(view));//搜索事件
            addHeaderView(topSearchBinding.getRoot());
        }

        // The search bar and top entries are skipped in share mode. The joined-groups list below
        // is added in both modes. The null checks make repeated calls add each header at most
        // once.
        if(topListView==null && !fromShare){
            //头部入口
            topListView = new ConversationTopListView(getContext());
            addHeaderView(topListView);
            // Fetched right after creation so the callback finds a non-null topListView to fill.
            fetchTopInfo();
        }

        if(myJoinGroupListView==null){
            myJoinGroupListView = new ConversationMyJoinGroupListView(getContext());
            addHeaderView(myJoinGroupListView);
            fetchJoinGroups();
        }
    }

    /**
     * 搜索
     */
    public final void onSearchClick(View view) {
        Intent intent = new Intent(getContext(), SearchMessageActivity.class);
        startActivity(intent);
    }

    /**
     * 更新隐私条款版本
     * @param response
     */
    public final void updatePrivacyVersion(@Nullable PrivacyVersionTo response) {
        // Also used as the PrivacyPolicy callback. It can arrive after destruction, when
        // topListView is null, and is then dropped.
        if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                topListView!=null){
            topListView.setPrivacyVersion(response);
        }
    }

    /**
     * 获取最新职位及隐私条款，一分钟内只请求一次
     */
    public final void fetchNewJob() {

        // Example: last request at 100000 ms and now 130000 gives 30000, which is below 60000, so
        // the method returns without a request. At 160000 the difference is 60000, not below the
        // limit, so it proceeds.
        if ((System.currentTimeMillis() - lastRequestTime) < 60_000){
            return;
        }

        // Set before the request is sent, so a failed request still blocks retries for the next
        // minute.
        lastRequestTime = System.currentTimeMillis();

        apiService
                .getMsgNewJob(UserSession.getInstance().getUserId(), UserSession.getInstance().getRoleKey())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                        if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                                topListView!=null){
                            // On a network failure the job entry is cleared instead of keeping
                            // stale data.
                            topListView.setNewJobModel(null);
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                                topListView!=null){
                            // Success means the code 200 inside the response body, not only the
                            // HTTP status. The payload is taken from getData and cast to
                            // MsgNewJobTo.
                            if(response.body()!=null && ((MessageTo) response.body()).getCode() == 200){
                                topListView.setNewJobModel((MsgNewJobTo) ((MessageTo) response.body()).getData());
                            } else {
                                topListView.setNewJobModel(null);
                            }
                        }
                    }
                });

        if(UserSession.getInstance().isLoggedIn()){
            // The privacy version is only requested for logged-in users, and it arrives through
            // updatePrivacyVersion.
            PrivacyPolicy.update(this::updatePrivacyVersion);
        }
    }

    /**
     * 获取顶部信息
     */
    public final void fetchTopInfo(){
        // The second argument tells the server the login state, "1" for logged in and "0"
        // otherwise.
        apiService
                .getMessageTopStatus(UserSession.getInstance().getUserId(), UserSession.getInstance().isLoggedIn() ? "1" : "0")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                        if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                                topListView!=null){
                            topListView.setInfo(null);
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                                topListView!=null){
                            // Unlike the job call, the whole body here is a MessageTopTo and is
                            // passed to the view as is.
                            if(response.body()!=null && ((MessageTopTo) response.body()).getCode() == 200){
                                topListView.setInfo((MessageTopTo) response.body());
                            } else {
                                topListView.setInfo(null);
                            }
                        }
                    }
                });
    }

    /**
     * 获取加入的群
     */
    public void fetchJoinGroups(){
        /**获取加入的群**/
        apiService
                .getMyJoinGroups(UserSession.getInstance().getUserId())
                .enqueue(new Callback() {
                    // A failure is ignored, so the joined-groups list keeps whatever it showed
                    // before.
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull Throwable t) {

                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                                myJoinGroupListView!=null){
                            if(response.body()!=null && ((MessageTo) response.body()).getCode() == 200){
                                MessageTo data = (MessageTo) response.body();
                                // The payload is passed as a raw List, and its element type is
                                // left to the view.
                                myJoinGroupListView.setListGroups((List) data.getData());
                            } else {
                                myJoinGroupListView.setListGroups(null);
                                // A toast is shown only when the body exists and carries a
                                // non-empty message. A null body clears the list silently.
                                String msg = response.body()!=null && !TextUtils.isEmpty(((MessageTo) response.body()).getMsg()) ? ((MessageTo) response.body()).getMsg() : null;
                                if (!TextUtils.isEmpty(msg))
                                    ToastUtil.show(msg);
                            }
                        }
                    }
                });
    }

    public void refreshNotice(NoticeContent content){
        // Passes the notice straight to the superclass's updateNoticeContent.
        updateNoticeContent(content);
    }

    public RongIMClient.OnReceiveMessageWrapperListener receiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Only group messages matter here, and the view is refreshed only when it already
            // holds groups, which skips work for users in no group.
            if(!SessionHelper.isFragmentGone(ConversationListNewFragment.this) &&
                    message.getConversationType() == Conversation.ConversationType.GROUP &&
                myJoinGroupListView!=null && myJoinGroupListView.hasGroups()){
                myJoinGroupListView.refresh();
            }

            return false;
        }
    };

    /**会话事件监听**/
    public ConversationEventListener conversationEventListener = new BaseConversationEventListener(){
        @Override
        public void onConversationRemoved(Conversation.ConversationType type, String targetId) {
            // Removing a group conversation refreshes the joined-groups list so it matches the
            // conversation list.
            if(type == Conversation.ConversationType.GROUP && myJoinGroupListView!=null)
                myJoinGroupListView.refresh();
        }
    };

    @Override
    public void onConversationListRefresh(RefreshLayout refreshlayout) {
        // The superclass reloads the conversations first. The top entries and job are skipped in
        // share mode because those views do not exist there.
        super.onConversationListRefresh(refreshlayout);
        if(!fromShare){
            /**获取顶部信息**/
            fetchTopInfo();
            /**获取最新职位**/
            fetchNewJob();
        }
        /**加入的群**/
        myJoinGroupListView.refresh();
    }

    @Override
    public void onDestroy() {
        // Nulled before unregistering, so pending Retrofit callbacks fail their null checks and do
        // not touch released views. Each removal matches a registration made in onViewCreated.
        topListView = null;
        myJoinGroupListView = null;
        //删除订阅监听
        EventBus.getDefault().unregister(this);
        //删除会话监听
        IMCenter.getInstance().removeConversationEventListener(conversationEventListener);
        //删除消息监听
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveMessageListener);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.getCode()) {
            case EventCode.IM_QUIT_GROUP://退群刷新列表
                //加入的群
                String groupId = (String)event.getData();
                // Matches are collected first and removed afterwards with removeAll, because
                // removing while the for-each loop runs would throw
                // ConcurrentModificationException.
                List<BaseUiConversation> datas = mAdapter.getData();
                List<BaseUiConversation> deleteItems = new ArrayList<>();
                for(BaseUiConversation item : datas){
                    if(item.mCore.getConversationType() == Conversation.ConversationType.GROUP &&
                            TextUtils.equals(item.mCore.getTargetId(), groupId)){
                        deleteItems.add(item);
                    }
                }
                mAdapter.getData().removeAll(deleteItems);
                mAdapter.notifyDataSetChanged();

                // Cleared before the refetch, so the group just left disappears even if the fetch
                // fails, since failures leave the list untouched.
                myJoinGroupListView.setListGroups(null);
                fetchJoinGroups();
                break;
            case EventCode.REFRESH_THE_GROUP_IOINED://刷新加入的群
                fetchJoinGroups();
                break;
            case EventCode.CHANGE_SHEN_FEN://拉取顶部信息和最新职位
                fetchTopInfo();
                // Setting this to 0 makes the next fetchNewJob bypass the one-minute limit, so the
                // new role's job data loads at once.
                lastRequestTime =0 ;
                fetchNewJob();
                break;
            case EventCode.LOGIN_SUCCESSFUL_REFRESH://登录刷新首页数据
                if (mAdapter != null) {
                    // Old conversations are cleared before the view model loads the list for the
                    // new session.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (mConversationListViewModel != null) {
                    mConversationListViewModel.getConversationList(false,false,0);
                }
                if(UserSession.getInstance().isLoggedIn()) {
                    /**获取顶部信息**/
                    fetchTopInfo();
                    /**获取最新职位**/
                    lastRequestTime = 0;
                    fetchNewJob();
                    /**加入的群**/
                    fetchJoinGroups();
                } else {
                    //未登录
                    if(topListView!=null){
                        // With no logged-in user, all three top entries are cleared instead of
                        // fetched.
                        topListView.setInfo(null);
                        topListView.setNewJobModel(null);
                        topListView.setPrivacyVersion(null);
                    }
                    //加入的群
                    myJoinGroupListView.setListGroups(null);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // The share path runs only for a real position, in share mode, and with non-empty content.
        // Any other click goes straight to the default handling.
        if(position>=0 && fromShare && !TextUtils.isEmpty(shareValue)){
            BaseUiConversation conversation = mAdapter.getItem(position);
            if(conversation!=null) {

                MessageContent messageContent = ShareMessageHelper.buildShareMessage(shareValue);

                // File shares are sent as media messages on the disk IO executor, away from the
                // main thread. Other content goes through ShareMessageHelper.shareContent.
                if(messageContent instanceof FileMessage){
                    ExecutorHelper.getInstance().diskIO().execute(() -> {
                        try {
                            Message normalMessage = Message.obtain(conversation.mCore.getTargetId(), conversation.mCore.getConversationType(), messageContent);
                            //私聊消息设置扩展字段，用于红点条数统计
                            if (conversation.mCore.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                normalMessage.setCanIncludeExpansion(true);
                                HashMap<String, String> extra = new HashMap<>();
                                extra.put("localRed", "1");
                                normalMessage.setExpansion(extra);
                            }
                            // No callback is given, so the send result is not observed here. Only
                            // exceptions thrown while building or sending are logged.
                            IMCenter.getInstance().sendMediaMessage(normalMessage, (String) null, (String) null, (IRongCallback.ISendMediaMessageCallback) null);
                        } catch (Exception e) {
                            RLog.e("FilePlugin", "select file exception" + e);
                        }
                    });
                } else if (!ShareMessageHelper.shareContent(shareValue, conversation.mCore.getConversationType(), conversation.mCore.getTargetId()))
                    return;
            }
        }

        // In share mode the activity is finished right after the default click, without waiting
        // for a background file send to complete.
        super.onItemClick(view, holder, position);

        if(position>=0 && fromShare && getActivity()!=null)
            getActivity().finish();
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        // Returning false turns off long-click actions while choosing a share target.
        if(fromShare)
            return false;

        return super.onItemLongClick(view, holder, position);
    }

    @Override
    public ConversationListAdapter onResolveAdapter() {
        // Swaps in the app's own adapter and gives it the empty-state layout shown when there are
        // no conversations.
        ConversationListAdapter myConversationListAdapter = new MyConversationListAdapter();
        //设置空页面的提示
        myConversationListAdapter.setEmptyView(R.layout.my_empty_view);
        return myConversationListAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is refreshed every time the page becomes visible. fetchNewJob's own one-minute
        // limit keeps repeated resumes from sending a request each time.
        if(!fromShare) {
            //更新系统通知信息
            fetchTopInfo();
            fetchNewJob();
        }
        //更新加入的群的数据
        myJoinGroupListView.refresh();
        // Rebinds all rows, for example to show changes made while the page was in the background.
        if(mAdapter!=null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag comes from the host activity's intent extras, not from fragment arguments. The
        // int extra "formShare" equal to 1 turns share mode on, and a missing key defaults to 0.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle arguments = getActivity().getIntent().getExtras();
            fromShare = arguments.getInt("formShare", 0) == 1 ? true : false;
            if (fromShare) {
                shareValue = arguments.getString("shareValue");
            }
        }

        // fromShare must be set before this call, because it decides which headers are built.
        addHeaderViews(fromShare);

        if(!fromShare){
            //添加底部Space
            addFooterSpace();
        }

        //会话事件监听
        IMCenter.getInstance().addConversationEventListener(conversationEventListener);
        //消息接收监听
        IMCenter.getInstance().addOnReceiveMessageListener(receiveMessageListener);

        //注册事件订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check prevents a second register call, which EventBus rejects with
            // an exception.
            EventBus.getDefault().register(this);
        }
    }
}
