// Stand-in for RongCloud IMKit's ConversationListFragment: the conversation list screen, drawn
// through the conversation providers; a click opens the chat unless the app's behaviour listener
// takes it.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;

public class ConversationListFragment extends Fragment implements BaseAdapter.OnItemClickListener {
    protected RecyclerView mList;
    protected ConversationListAdapter mAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected ConversationListViewModel mConversationListViewModel;
    protected TextView mNoticeContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mNoticeContainerView = new TextView(getContext());
        mNoticeContainerView.setVisibility(View.GONE);
        root.addView(mNoticeContainerView);
        mRefreshLayout = new SmartRefreshLayout(getContext());
        mList = new RecyclerView(getContext());
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.addView(mList);
        root.addView(mRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = onResolveAdapter();
        mAdapter.setItemClickListener(this);
        mList.setAdapter(mAdapter);
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(),
                list -> mAdapter.setDataCollection(new ArrayList<>(list)));
        mConversationListViewModel.getConversationList(false, false, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mConversationListViewModel != null) mConversationListViewModel.getConversationList(false, false, 0);
    }

    protected ConversationListAdapter onResolveAdapter() { return new ConversationListAdapter(); }

    /** Reads the list again; the refresh layout is done at once. */
    public void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (mConversationListViewModel != null) mConversationListViewModel.getConversationList(false, true, 0);
        if (refreshLayout != null) refreshLayout.finishRefresh();
    }

    public void addHeaderView(View view) { mAdapter.addHeaderView(view); }

    public void addFooterView(View view) { mAdapter.addFootView(view); }

    public void updateNoticeContent(NoticeContent content) {
        if (mNoticeContainerView == null || content == null) return;
        mNoticeContainerView.setVisibility(content.isShowNotice() ? View.VISIBLE : View.GONE);
        mNoticeContainerView.setText(content.getContent());
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        BaseUiConversation item = mAdapter.getItem(position);
        if (item == null) return;
        ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
        if (l != null && l.onConversationClick(view.getContext(), view, item)) return;
        RouteUtils.routeToConversationActivity(view.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId(), null);
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        BaseUiConversation item = mAdapter.getItem(position);
        ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
        return item != null && l != null && l.onConversationLongClick(view.getContext(), view, item);
    }
}
