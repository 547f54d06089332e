// Stand-in for RongCloud IMKit's ReferenceMessageItemProvider: a reply with the quoted message above it.
package io.rong.imkit.feature.reference;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

public class ReferenceMessageItemProvider extends BaseMessageItemProvider<ReferenceMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView quoted = named(new TextView(c), "rc_msg_tv_reference_content");
        quoted.setTextColor(Color.GRAY);
        quoted.setMaxLines(2);
        box.addView(quoted);
        box.addView(named(new TextView(c), "rc_msg_tv_reference_send_content"));
        return new ViewHolder(c, box);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ReferenceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewGroup box = (ViewGroup) holder.itemView;
        ((TextView) box.getChildAt(0)).setText(RongConfigCenter.conversationConfig().getMessageSummary(holder.getContext(), message.getReferenceContent()));
        ((TextView) box.getChildAt(1)).setText(message.getEditSendText());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ReferenceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof ReferenceMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, ReferenceMessage message) {
        return new SpannableString(message.getEditSendText() == null ? "" : message.getEditSendText());
    }
}
