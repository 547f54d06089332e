// Stand-in for RongCloud IMKit's SightMessageItemProvider: short videos in the chat list, their
// first frame (Glide) with the duration over it; a tap goes to the app's click listener.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        int dp = Math.round(c.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(c);
        frame.setLayoutParams(new ViewGroup.LayoutParams(120 * dp, 160 * dp));
        ImageView thumb = named(new ImageView(c), "rc_img");
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(Color.BLACK);
        frame.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView duration = new TextView(c);
        duration.setTextColor(Color.WHITE);
        duration.setPadding(6 * dp, 0, 6 * dp, 4 * dp);
        frame.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        return new ViewHolder(c, frame);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SightMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        Glide.with(holder.getContext()).load(message.getThumbUri() != null ? message.getThumbUri()
                : message.getLocalPath() != null ? message.getLocalPath() : message.getMediaUrl()).into((ImageView) frame.getChildAt(0));
        ((TextView) frame.getChildAt(1)).setText(String.format("%d:%02d", message.getDuration() / 60, message.getDuration() % 60));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SightMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof SightMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, SightMessage message) { return new SpannableString("[小视频]"); }
}
