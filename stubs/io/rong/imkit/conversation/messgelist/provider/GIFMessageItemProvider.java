// Stand-in for RongCloud IMKit's GIFMessageItemProvider: animated pictures in the chat list (Glide plays them).
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

public class GIFMessageItemProvider extends ImageMessageItemProvider {
    @Override
    public boolean isMessageViewType(MessageContent content) { return content instanceof ImageMessage && isGif((ImageMessage) content); }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage message) { return new SpannableString("[动画表情]"); }
}
