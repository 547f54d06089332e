// Stand-in for RongCloud IMKit's MessageItemLongClickAction: one entry of a message's long-press menu.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.UiMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UiMessage message);
    }

    public interface Filter {
        boolean filter(UiMessage message);
    }

    int titleResId;
    MessageItemLongClickListener listener;
    Filter filter;

    public String getTitle(Context context) { return context.getString(titleResId); }

    public boolean filter(UiMessage message) { return filter == null || filter.filter(message); }

    public MessageItemLongClickListener getListener() { return listener; }

    public static class Builder {
        private final MessageItemLongClickAction action = new MessageItemLongClickAction();

        public Builder titleResId(int id) {
            action.titleResId = id;
            return this;
        }

        public Builder actionListener(MessageItemLongClickListener l) {
            action.listener = l;
            return this;
        }

        public Builder showFilter(Filter f) {
            action.filter = f;
            return this;
        }

        public MessageItemLongClickAction build() { return action; }
    }
}
