// Stand-in for RongCloud IMKit's MessageListAdapter: the chat list's adapter over the message
// providers of RongConfigCenter.
package io.rong.imkit.conversation;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Message;

public class MessageListAdapter extends BaseAdapter<UiMessage> {
    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        mListener = listener;
        mProviderManager = RongConfigCenter.conversationConfig().getMessageListProvider();
    }

    /** Shows a message at the end of the list without storing it; the next reload drops it. */
    public void insertMessage(Message message) {
        add(new UiMessage(message));
        notifyItemInserted(getHeadersCount() + mDataList.size() - 1);
    }
}
