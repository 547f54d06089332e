// Stand-in for RongCloud IMKit's BaseMessageItemProvider: draws one message type in the chat list.
// It builds the row frame (time, portraits, name, content slot) and lets the subclass create and
// bind the content view. The app's layout "rc_item_message", if it has one, replaces the built
// frame; it must hold an "rc_content" slot, and its "rc_layout" line (if any) is aligned by direction.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    /** Click types passed to IViewProviderListener. */
    public static final int CLICK_CONTENT = 1, LONG_CLICK_CONTENT = 2;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    public abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    /** The conversation-list summary of the conversation's latest message. */
    @SuppressWarnings("unchecked")
    public Spannable getSummarySpannable(Context context, Conversation conversation) {
        return getSummarySpannable(context, (T) conversation.getLatestMessage());
    }

    @SuppressWarnings("unchecked")
    public Spannable summary(Context context, MessageContent content) { return getSummarySpannable(context, (T) content); }

    @Override
    public boolean isItemViewType(UiMessage item) { return isMessageViewType(item.getContent()); }

    /** The frame's parts. */
    private static class Frame {
        TextView time, name;
        ImageView left, right;
        LinearLayout line;
        ViewGroup content;
        ViewHolder contentHolder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        Frame f = new Frame();
        View item;
        int layout = ViewHolder.resId(c, "layout", "rc_item_message");
        if (layout != 0) {
            item = LayoutInflater.from(c).inflate(layout, parent, false);
            f.time = item.findViewById(ViewHolder.resId(c, "id", "rc_time"));
            f.name = item.findViewById(ViewHolder.resId(c, "id", "rc_title"));
            f.left = item.findViewById(ViewHolder.resId(c, "id", "rc_left_portrait"));
            f.right = item.findViewById(ViewHolder.resId(c, "id", "rc_right_portrait"));
            f.content = item.findViewById(ViewHolder.resId(c, "id", "rc_content"));
            View line = item.findViewById(ViewHolder.resId(c, "id", "rc_layout"));
            if (line instanceof LinearLayout) f.line = (LinearLayout) line;
        } else {
            int dp = Math.round(c.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(12 * dp, 6 * dp, 12 * dp, 6 * dp);
            f.time = new TextView(c);
            f.time.setGravity(Gravity.CENTER);
            f.time.setTextSize(12);
            row.addView(f.time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            f.line = new LinearLayout(c);
            row.addView(f.line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            f.left = new ImageView(c);
            f.right = new ImageView(c);
            LinearLayout col = new LinearLayout(c);
            col.setOrientation(LinearLayout.VERTICAL);
            f.name = new TextView(c);
            f.name.setTextSize(12);
            f.content = new FrameLayout(c);
            col.addView(f.name);
            col.addView(f.content);
            f.line.addView(f.left, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(8 * dp, 0, 8 * dp, 0);
            f.line.addView(col, lp);
            f.line.addView(f.right, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            setId(f.time, "rc_time");
            setId(f.name, "rc_title");
            setId(f.left, "rc_left_portrait");
            setId(f.right, "rc_right_portrait");
            setId(f.content, "rc_content");
            item = row;
        }
        f.contentHolder = onCreateMessageContentViewHolder(f.content, viewType);
        f.content.addView(f.contentHolder.itemView);
        item.setTag(f);
        return new ViewHolder(c, item);
    }

    private static void setId(View v, String name) { named(v, name); }

    /** False when a view the row needs is missing (the app's layout lacks it). */
    protected boolean checkViewsValid(View... views) {
        for (View v : views) if (v == null) return false;
        return true;
    }

    /** Gives a built view the app's id of that name, so the app's providers find it. */
    protected static <V extends View> V named(V v, String name) { return ViewHolder.named(v, name); }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage ui, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Frame f = (Frame) holder.itemView.getTag();
        Context c = holder.getContext();
        Message m = ui.getMessage();
        boolean send = m.getMessageDirection() == Message.MessageDirection.SEND;
        if (f.line != null) f.line.setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        UserInfo user = ui.getUserInfo();
        ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
        for (ImageView p : new ImageView[]{f.left, f.right}) {
            if (p == null) continue;
            boolean shown = mConfig.showPortrait && (p == f.right) == send;
            p.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) continue;
            String url = user == null || user.getPortraitUri() == null ? null : user.getPortraitUri().toString();
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(c, url, p, m);
            p.setOnClickListener(v -> {
                if (click != null && user != null) click.onUserPortraitClick(c, m.getConversationType(), user, m.getTargetId());
            });
        }
        if (f.name != null) {
            boolean showName = mConfig.showPortrait && !send && m.getConversationType() == Conversation.ConversationType.GROUP && user != null;
            f.name.setVisibility(showName ? View.VISIBLE : View.GONE);
            if (showName) f.name.setText(user.getName());
        }
        if (f.time != null) {
            long prev = position > 0 ? list.get(position - 1).getSentTime() : 0;
            boolean showTime = position == 0 || m.getSentTime() - prev > 3 * DateUtils.MINUTE_IN_MILLIS;
            f.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            f.time.setText(DateUtils.getRelativeTimeSpanString(m.getSentTime()));
        }
        View content = f.contentHolder.itemView;
        content.setOnClickListener(v -> {
            if (click != null && click.onMessageClick(c, v, m)) return;
            if (!onItemClick(f.contentHolder, (T) ui.getContent(), ui, position, list, listener) && listener != null) {
                listener.onViewClick(CLICK_CONTENT, ui);
            }
        });
        content.setOnLongClickListener(v -> (click != null && click.onMessageLongClick(c, v, m))
                || (listener != null && listener.onViewLongClick(LONG_CLICK_CONTENT, ui)));
        bindMessageContentViewHolder(f.contentHolder, holder, (T) ui.getContent(), ui, position, list, listener);
    }
}
