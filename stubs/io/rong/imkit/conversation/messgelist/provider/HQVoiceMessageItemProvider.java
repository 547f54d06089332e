// Stand-in for RongCloud IMKit's HQVoiceMessageItemProvider: voice messages; a click plays the file.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    private static MediaPlayer player;

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView duration = named(new TextView(parent.getContext()), "rc_duration");
        duration.setTextSize(16);
        return new ViewHolder(parent.getContext(), duration);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.itemView).setText(message.getDuration() + "''");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (player != null) player.release();
        player = message.getLocalPath() == null ? null : MediaPlayer.create(holder.getContext(), message.getLocalPath());
        if (player != null) player.start();
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof HQVoiceMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage message) { return new SpannableString("[语音]"); }
}
