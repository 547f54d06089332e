/*
 * Adapts the IM kit's conversation list for the unread tab: it supplies its own unread adapter
 * with an empty-state layout, adds a 20 dp footer spacer, and exposes hooks the message fragment
 * calls to count, reload and show notices. Before each reload or pull-to-refresh it tells the
 * adapter to reset. EventBus handling, registered in onViewCreated and unregistered in onDestroy,
 * clears and reloads the list after login and drops a group's conversations when that group is
 * quit.
 */
package com.syravio.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.SizeUtils;
import com.syravio.R;
import com.syravio.home.adapter.UnReadConversationListAdapter;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class UnReadMessageFragment extends ConversationListFragment {
    public final String tag = UnReadMessageFragment.class.getSimpleName();
    /**
     * Non-null once the spacer has been added, which stops a second footer being added.
     */
    public Space footerSpace = null;

    /**
     * Needs the adapter to exist already; with none, or with the spacer present, it does nothing.
     */
    private void addFooterSpace() {
        if (mAdapter == null || footerSpace != null) {
            return;
        }
        footerSpace = new Space(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, SizeUtils.dp2px(20));
        footerSpace.setLayoutParams(params);
        addFooterView(footerSpace);
    }

    /**
     * Counts items held by the unread adapter and gives 0 for any other adapter; the message
     * fragment treats 0 as empty and returns to its first tab.
     */
    public int getUnreadCount() {
        if (mAdapter instanceof UnReadConversationListAdapter) {
            return mAdapter.getData().size();
        }
        return 0;
    }

    /**
     * Flags the adapter to reset before requesting the list again, so the reload rebuilds the list
     * instead of adding to it; nothing happens unless the unread adapter is in use.
     */
    public void reloadConversations() {
        if (mAdapter instanceof UnReadConversationListAdapter) {
            ((UnReadConversationListAdapter) mAdapter).setNeedsReset(true);
            if (mConversationListViewModel != null) {
                mConversationListViewModel.getConversationList(false, false, 0);
            }
        }
    }

    public void showNotice(NoticeContent noticeContent) {
        updateNoticeContent(noticeContent);
    }

    @Override
    public void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (mAdapter instanceof UnReadConversationListAdapter) {
            ((UnReadConversationListAdapter) mAdapter).setNeedsReset(true);
        }
        super.onConversationListRefresh(refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(Event event) {
        int eventCode = event.getCode();
        if (eventCode == EventCode.LOGIN_SUCCESSFUL_REFRESH) {
            // 清空列表并重新加载会话
            if (mAdapter != null) {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
            if (mConversationListViewModel != null) {
                mConversationListViewModel.getConversationList(false, false, 0);
            }
        } else if (eventCode == EventCode.IM_QUIT_GROUP) {
            // 移除指定群组的会话
            String companyJobId = (String) event.getData();
            // Matches are gathered first and removed after the loop, because removing while
            // iterating the same list would throw. Only group conversations whose target id equals
            // the event data are removed.
            List<BaseUiConversation> datas = mAdapter.getData();
            List<BaseUiConversation> deleteData = new ArrayList<>();
            for (BaseUiConversation conversation : datas) {
                if (conversation.mCore.getConversationType() == Conversation.ConversationType.GROUP) {
                    String targetId = conversation.mCore.getTargetId();
                    if (TextUtils.equals(targetId, companyJobId)) {
                        deleteData.add(conversation);
                    }
                }
            }
            mAdapter.getData().removeAll(deleteData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ConversationListAdapter onResolveAdapter() {
        // The base fragment calls this to obtain its adapter; the empty layout shows when no
        // unread conversation is listed.
        UnReadConversationListAdapter adapter = new UnReadConversationListAdapter();
        adapter.setEmptyView(R.layout.conversationlist_empty_view_unread);
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because the view can be created again while registration lasts until onDestroy,
        // and registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addFooterSpace();
    }
}
