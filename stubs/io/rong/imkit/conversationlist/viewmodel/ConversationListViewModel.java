// Stand-in for RongCloud IMKit's ConversationListViewModel: the conversation list, read from the
// client (types and filter from the app's data processor) and read again on every message event
// and when a listed user's or group's name or portrait is refreshed (the rows show them).
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.BaseConversationEventListener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.BaseDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.actionevent.BaseMessageEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversations = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = () -> getConversationList(false, false, 0);

    private final BaseMessageEvent events = new BaseMessageEvent() {
        @Override
        public void onSendMessage(Message message) { reload(); }

        @Override
        public void onInsertMessage(Message message) { reload(); }

        @Override
        public void onDeleteMessage(DeleteEvent event) { reload(); }

        @Override
        public void onRecallEvent(RecallEvent event) { reload(); }

        @Override
        public void onClearMessages(Message message) { reload(); }
    };

    private final BaseConversationEventListener conversationEvents = new BaseConversationEventListener() {
        @Override
        public void onClearedUnreadStatus(Conversation.ConversationType type, String targetId) { reload(); }

        @Override
        public void onConversationRemoved(Conversation.ConversationType type, String targetId) { reload(); }
    };

    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            reload();
            return false;
        }
    };

    private final RongIMClient.ConversationStatusListener statusListener = statuses -> reload();

    private final RongUserInfoManager.UserDataObserver userData = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            infoChanged(Conversation.ConversationType.PRIVATE, info.getUserId(), info.getName() + " " + info.getPortraitUri());
        }

        @Override
        public void onGroupUpdate(Group group) {
            infoChanged(Conversation.ConversationType.GROUP, group.getId(), group.getName() + " " + group.getPortraitUri());
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo info) { }
    };

    public ConversationListViewModel(Application application) {
        super(application);
        IMCenter.getInstance().addMessageEventListener(events);
        IMCenter.getInstance().addConversationEventListener(conversationEvents);
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().addConversationStatusListener(statusListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userData);
    }

    @Override
    protected void onCleared() {
        IMCenter.getInstance().removeMessageEventListener(events);
        IMCenter.getInstance().removeConversationEventListener(conversationEvents);
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
        RongUserInfoManager.getInstance().removeUserDataObserver(userData);
    }

    /** The name and portrait last heard of, by conversation: a listed one's change redraws the rows. */
    private final Map<String, String> shownInfo = new HashMap<>();

    private void infoChanged(Conversation.ConversationType type, String targetId, String info) {
        List<BaseUiConversation> list = conversations.getValue();
        if (list == null || info.equals(shownInfo.put(type + ":" + targetId, info))) return;
        for (BaseUiConversation c : list) {
            if (c.mCore.getConversationType() == type && targetId.equals(c.mCore.getTargetId())) {
                reload();
                return;
            }
        }
    }

    private void reload() {
        handler.removeCallbacks(reload);
        handler.post(reload);
    }

    public MutableLiveData<List<BaseUiConversation>> getConversationListLiveData() { return conversations; }

    /** Reads the list again after delayTime ms; the whole list is local, so loadMore reads the same. */
    public void getConversationList(boolean loadMore, boolean isEventManual, long delayTime) {
        if (delayTime > 0) {
            handler.postDelayed(() -> getConversationList(loadMore, isEventManual, 0), delayTime);
            return;
        }
        BaseDataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> list = processor.filtered(RongIMClient.getInstance().conversationList(processor.supportedTypes()));
        List<BaseUiConversation> out = new ArrayList<>();
        for (Conversation c : list) out.add(new BaseUiConversation(getApplication(), c));
        conversations.setValue(out);
    }
}
