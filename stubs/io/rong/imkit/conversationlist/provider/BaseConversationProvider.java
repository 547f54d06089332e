// Stand-in for RongCloud IMKit's BaseConversationProvider: one conversation row (portrait, title,
// summary, time, unread count). The app's layout "rc_conversationlist_item", if it has one,
// replaces the built row; its unread part "rc_conversation_unread" shows only while there is one.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) { return true; }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int layout = ViewHolder.resId(c, "layout", "rc_conversationlist_item");
        if (layout != 0) return new ViewHolder(c, LayoutInflater.from(c).inflate(layout, parent, false));
        int dp = Math.round(c.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(c);
        row.setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
        row.addView(named(new ImageView(c), "rc_conversation_portrait"), new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        LinearLayout col = new LinearLayout(c);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding(10 * dp, 0, 10 * dp, 0);
        TextView title = named(new TextView(c), "rc_conversation_title");
        title.setTextSize(16);
        col.addView(title);
        TextView summary = named(new TextView(c), "rc_conversation_content");
        summary.setSingleLine(true);
        col.addView(summary);
        row.addView(col, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout end = new LinearLayout(c);
        end.setOrientation(LinearLayout.VERTICAL);
        end.addView(named(new TextView(c), "rc_conversation_date"));
        end.addView(named(new TextView(c), "rc_unread_message_count"));
        row.addView(end);
        return new ViewHolder(c, row);
    }

    static <V extends View> V named(V v, String name) {
        int id = ViewHolder.resId(v.getContext(), "id", name);
        if (id != 0) v.setId(id);
        v.setTag(name);
        return v;
    }

    /** A row part by the app's id, else by the name the built row tagged it with. */
    private static <V extends View> V part(ViewHolder holder, String name) {
        int id = ViewHolder.resId(holder.getContext(), "id", name);
        V v = id == 0 ? null : holder.getView(id);
        return v != null ? v : holder.itemView.findViewWithTag(name);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation ui, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        Conversation c = ui.mCore;
        String title = c.getConversationTitle();
        String portrait = c.getPortraitUrl();
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(c.getTargetId());
            if (g != null) {
                title = g.getName();
                portrait = g.getPortraitUri() == null ? null : g.getPortraitUri().toString();
            }
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            if (u != null) {
                title = u.getName();
                portrait = u.getPortraitUri() == null ? null : u.getPortraitUri().toString();
            }
        }
        TextView t = part(holder, "rc_conversation_title");
        if (t != null) t.setText(title != null ? title : c.getTargetId());
        TextView s = part(holder, "rc_conversation_content");
        if (s != null) s.setText(ui.mConversationContent);
        TextView d = part(holder, "rc_conversation_date");
        if (d != null) d.setText(c.getSentTime() == 0 ? "" : DateUtils.getRelativeTimeSpanString(c.getSentTime()));
        TextView n = part(holder, "rc_unread_message_count");
        if (n != null) {
            n.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            n.setText(c.getUnreadMessageCount() > 99 ? "99+" : String.valueOf(c.getUnreadMessageCount()));
        }
        View u = part(holder, "rc_conversation_unread");
        if (u != null) u.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        ImageView p = part(holder, "rc_conversation_portrait");
        if (p != null) RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(holder.getContext(), portrait, p, c);
    }
}
