// Stand-in for RongCloud IMKit's ConversationFragment: the chat screen. The list shows the
// MessageViewModel's messages through the providers the app registers; the RongExtension bar
// below sends. The chat comes from the activity's extras "ConversationType" and "targetId"
// (RouteUtils), or from the subclass calling initConversation.
package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.conversation.extension.InputMode;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected RecyclerView mList;
    protected MessageListAdapter mAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected MessageViewModel mMessageViewModel;
    protected RongExtension mRongExtension;
    protected RongExtensionViewModel mRongExtensionViewModel;
    private boolean destroyed;
    private int anchorPosition = -1;
    /** Set when the list should be reloaded but was scrolling; it is reloaded once it stops. */
    protected boolean onScrollStopRefreshList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mRefreshLayout = new SmartRefreshLayout(getContext());
        mList = new RecyclerView(getContext());
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setStackFromEnd(true);
        mList.setLayoutManager(lm);
        mRefreshLayout.addView(mList);
        root.addView(mRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(getContext());
        root.addView(mRongExtension);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mRongExtensionViewModel = new ViewModelProvider(this).get(RongExtensionViewModel.class);
        mAdapter = onResolveAdapter();
        mList.setAdapter(mAdapter);
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && onScrollStopRefreshList) {
                    onScrollStopRefreshList = false;
                    mAdapter.setDataCollection(mMessageViewModel.getUiMessageLiveData().getValue());
                }
            }
        });
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), messages -> {
            boolean atEnd = !mList.canScrollVertically(1);
            mAdapter.setDataCollection(messages);
            if (anchorPosition >= 0) {
                mList.scrollToPosition(mAdapter.getHeadersCount() + anchorPosition);
                anchorPosition = -1;
            } else if (atEnd && mAdapter.getItemCount() > 0) {
                mList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
        Bundle extras = getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getExtras();
        String type = extras == null ? null : extras.getString(RouteUtils.CONVERSATION_TYPE);
        String targetId = extras == null ? null : extras.getString(RouteUtils.TARGET_ID);
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(targetId)) {
            initConversation(targetId, Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US)), extras);
        }
    }

    /** Opens the chat with targetId; with RouteUtils.INDEX_MESSAGE_TIME it loads back to that time and shows it. */
    public void initConversation(String targetId, Conversation.ConversationType type, Bundle bundle) {
        mMessageViewModel.bindConversation(new ConversationIdentifier(type, targetId));
        long anchor = bundle == null ? 0 : bundle.getLong(RouteUtils.INDEX_MESSAGE_TIME);
        List<UiMessage> messages = mMessageViewModel.getUiMessages();
        while (anchor > 0 && !messages.isEmpty() && messages.get(0).getSentTime() > anchor && !mMessageViewModel.isRemoteMessageLoadFinish()) {
            mMessageViewModel.onRefresh();
        }
        for (int i = 0; anchor > 0 && i < messages.size(); i++) {
            if (messages.get(i).getSentTime() >= anchor) {
                anchorPosition = i;
                break;
            }
        }
        mRongExtension.bind(this, mRongExtensionViewModel, type, targetId);
    }

    public MessageListAdapter onResolveAdapter() { return new MessageListAdapter(this); }

    public RongExtension getRongExtension() { return mRongExtension; }

    /** Back first closes the plugin board; true when it was used. */
    public boolean onBackPressed() {
        if (mRongExtensionViewModel != null && mRongExtensionViewModel.getInputModeLiveData().getValue() == InputMode.PluginMode) {
            mRongExtension.collapseExtension();
            return true;
        }
        return false;
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    /** A long press lists the long-click actions that accept the message. */
    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        List<MessageItemLongClickAction> actions = MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(data);
        if (actions.isEmpty()) return false;
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).getTitle(getContext());
        new AlertDialog.Builder(getContext())
                .setItems(titles, (d, which) -> actions.get(which).getListener().onMessageItemLongClick(getContext(), data))
                .show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRongExtension != null) mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (destroyed) return;
        destroyed = true;
        super.onDestroy();
        ConversationIdentifier id = mMessageViewModel == null ? null : mMessageViewModel.getConversationIdentifier();
        for (IExtensionEventWatcher w : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
            w.onDestroy(id == null ? null : id.getType(), id == null ? null : id.getTargetId());
        }
    }

    /** Shows a bar at the top of the screen, above the message list. */
    public void showNotificationView(View notificationView) {
        if (notificationView == null || !(getView() instanceof ViewGroup)) return;
        ViewGroup root = (ViewGroup) getView();
        if (notificationView.getParent() != root) {
            if (notificationView.getParent() != null) ((ViewGroup) notificationView.getParent()).removeView(notificationView);
            root.addView(notificationView, 0);
        }
        notificationView.setVisibility(View.VISIBLE);
    }

    /** Takes a bar shown by showNotificationView off the screen. */
    public void hideNotificationView(View notificationView) {
        if (notificationView != null && notificationView.getParent() == getView() && getView() != null) {
            ((ViewGroup) getView()).removeView(notificationView);
        }
    }
}
