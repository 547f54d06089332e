// Stand-in for RongCloud IMKit's GIFMessageItemProvider: animated pictures in the chat list (Glide plays them).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;

public class GIFMessageItemProvider extends BaseMessageItemProvider<GIFMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int size = Math.round(120 * c.getResources().getDisplayMetrics().density);
        ImageView image = named(new ImageView(c), "rc_img");
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new ViewHolder(c, image);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GIFMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Glide.with(holder.getContext()).load(message.getRemoteUri()).into((ImageView) holder.itemView);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GIFMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof GIFMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, GIFMessage message) { return new SpannableString("[动画表情]"); }
}
