// Stand-in for RongCloud IMKit's TextMessageItemProvider: text messages in the chat list.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        // The parts are direct children of a ConstraintLayout, one below the other: the app's
        // providers align them left or right through their ConstraintLayout.LayoutParams.
        ConstraintLayout box = new ConstraintLayout(c);
        TextView text = named(new TextView(c), "rc_msg");
        text.setTextSize(16);
        text.setTextIsSelectable(false);
        TextView trans = named(new TextView(c), "rc_trans");
        trans.setVisibility(View.GONE);
        ProgressBar pb = named(new ProgressBar(c), "rc_pb");
        pb.setVisibility(View.GONE);
        View above = null;
        for (View v : new View[]{text, named(new FrameLayout(c), "rc_msg_markdown"), trans, pb}) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (above == null) lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            else lp.topToBottom = above.getId();
            box.addView(v, lp);
            above = v;
        }
        return new ViewHolder(c, box);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView text = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        text.setText(message.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof TextMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        return new SpannableString(message.getContent() == null ? "" : message.getContent());
    }
}
