// Stand-in for RongCloud IMKit's BaseMessageEvent: a message-event listener that ignores every event.
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

public class BaseMessageEvent {
    public void onSendMessage(Message message) {
    }

    public void onDeleteMessage(DeleteEvent event) {
    }

    public void onRecallEvent(RecallEvent event) {
    }

    public void onInsertMessage(Message message) {
    }

    public void onClearMessages(Message message) {
    }
}
