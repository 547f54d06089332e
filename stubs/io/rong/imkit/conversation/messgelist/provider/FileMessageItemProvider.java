// Stand-in for RongCloud IMKit's FileMessageItemProvider: files in the chat list; a click opens the
// file preview screen registered in RouteUtils.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

public class FileMessageItemProvider extends BaseMessageItemProvider<FileMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(named(new TextView(c), "rc_msg_tv_file_name"));
        box.addView(named(new TextView(c), "rc_msg_tv_file_size"));
        return new ViewHolder(c, box);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FileMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewGroup box = (ViewGroup) holder.itemView;
        ((TextView) box.getChildAt(0)).setText(message.getName());
        ((TextView) box.getChildAt(1)).setText(Formatter.formatShortFileSize(holder.getContext(), message.getSize()));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, FileMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Class<?> screen = RouteUtils.getActivity(RouteUtils.RongActivityType.FilePreviewActivity);
        if (screen == null) return false;
        holder.getContext().startActivity(new Intent(holder.getContext(), screen)
                .putExtra("FileMessage", message.encode()).putExtra("Message", uiMessage.getMessage()));
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof FileMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, FileMessage message) { return new SpannableString("[文件] " + message.getName()); }
}
