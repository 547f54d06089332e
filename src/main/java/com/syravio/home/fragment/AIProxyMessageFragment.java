package com.syravio.home.fragment;

import com.syravio.R;
import com.syravio.home.adapter.AIProxyConversationListAdapter;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.model.NoticeContent;

/**
 * "AI代聊" tab: the private conversations that an AI proxy is currently answering.
 */
public class AIProxyMessageFragment extends ConversationListFragment {

    /**
     * Rows in the list; MessageFragment leaves this tab when it drops to 0.
     */
    public int getAdapterItemCount() {
        return mAdapter == null ? 0 : mAdapter.getData().size();
    }

    public void refreshConversationList() {
        if (mConversationListViewModel != null) {
            mConversationListViewModel.getConversationList(false, false, 0);
        }
    }

    public void updateNotice(NoticeContent noticeContent) {
        updateNoticeContent(noticeContent);
    }

    @Override
    public ConversationListAdapter onResolveAdapter() {
        AIProxyConversationListAdapter adapter = new AIProxyConversationListAdapter();
        adapter.setEmptyView(R.layout.rc_conversationlist_aiproxy_empty_view);
        return adapter;
    }
}
