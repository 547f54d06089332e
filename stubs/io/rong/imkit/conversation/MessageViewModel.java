// Stand-in for RongCloud IMKit's MessageViewModel: the messages of the open chat, loaded from the
// client page by page (newest first) and kept up to date with sends, inserts, receipts, deletes
// and recalls.
package io.rong.imkit.conversation;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

public class MessageViewModel extends ViewModel {
    private final MutableLiveData<List<UiMessage>> uiMessages = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Integer> newMessageUnread = new MutableLiveData<>(0);
    private final MutableLiveData<PageEvent> pageEvents = new MutableLiveData<>();
    private final List<UiMessage> list = new ArrayList<>();
    private ConversationIdentifier identifier;
    private boolean loadFinished;

    private final BaseMessageEvent events = new BaseMessageEvent() {
        @Override
        public void onSendMessage(Message message) { add(message); }

        @Override
        public void onInsertMessage(Message message) { add(message); }

        @Override
        public void onDeleteMessage(DeleteEvent event) {
            for (int id : event.getMessageIds()) {
                int i = findPositionByMessageId(id);
                if (i >= 0) list.remove(i);
            }
            publish();
        }

        @Override
        public void onRecallEvent(RecallEvent event) {
            int i = findPositionByMessageId(event.getMessageId());
            if (i >= 0) list.get(i).setContent(event.getRecallNotificationMessage());
            publish();
        }

        @Override
        public void onClearMessages(Message message) {
            if (isMine(message)) {
                list.clear();
                publish();
            }
        }
    };

    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (isMine(message)) {
                add(message);
                Integer n = newMessageUnread.getValue();
                newMessageUnread.postValue(n == null ? 1 : n + 1);
            }
            return false;
        }
    };

    public MessageViewModel() {
        IMCenter.getInstance().addMessageEventListener(events);
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeMessageEventListener(events);
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
    }

    private boolean isMine(Message m) {
        return identifier != null && m.getConversationType() == identifier.getType() && TextUtils.equals(m.getTargetId(), identifier.getTargetId());
    }

    private void add(Message m) {
        if (!isMine(m)) return;
        if (findPositionByMessageId(m.getMessageId()) < 0) list.add(new UiMessage(m));
        publish();
    }

    private void publish() { uiMessages.setValue(new ArrayList<>(list)); }

    /** Opens a chat: the first page of history, and its messages marked read. */
    public void bindConversation(ConversationIdentifier identifier) {
        this.identifier = identifier;
        list.clear();
        loadFinished = false;
        onRefresh();
        IMCenter.getInstance().clearMessagesUnreadStatus(identifier.getType(), identifier.getTargetId(), null);
    }

    /** Loads the page of history before the oldest message shown. */
    public void onRefresh() {
        if (identifier == null) return;
        int oldest = list.isEmpty() ? -1 : list.get(0).getMessageId();
        int count = RongConfigCenter.conversationConfig().getConversationHistoryMessageCount();
        RongIMClient.getInstance().getHistoryMessages(identifier.getType(), identifier.getTargetId(), oldest, count,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        for (Message m : messages) list.add(0, new UiMessage(m));
                        loadFinished = messages.size() < count;
                        publish();
                        pageEvents.setValue(new Event.RefreshEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    public boolean isRemoteMessageLoadFinish() { return loadFinished; }

    public ConversationIdentifier getConversationIdentifier() { return identifier; }

    public MutableLiveData<List<UiMessage>> getUiMessageLiveData() { return uiMessages; }

    public List<UiMessage> getUiMessages() { return list; }

    public MutableLiveData<Integer> getNewMessageUnreadLiveData() { return newMessageUnread; }

    public MutableLiveData<PageEvent> getPageEventLiveData() { return pageEvents; }

    public int findPositionByMessageId(int messageId) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getMessageId() == messageId) return i;
        return -1;
    }

    public void refreshSingleMessage(UiMessage message) {
        message.setChange(true);
        publish();
    }
}
