/*
 * Chooses the display text for information notices, both in the message list and in the
 * conversation summary. resolveNotificationText reads flags from the notice's JSON extra through
 * isExtraTrue and getExtraString. Both binding paths call it and fall back to the base text when
 * it returns null or empty.
 */
package app.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.syravio.R;

import com.fasterxml.jackson.databind.JsonNode;

import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

import app.common.JsonUtils;

public class InfoNotificationMessageProvider extends InformationNotificationMessageItemProvider {

    // Notices flagged "sendHide" are shortened; a sender-side "sendText" in the extra takes precedence
    public final String resolveNotificationText(InformationNotificationMessage message, Message currentMessage) {
        // Stays null unless the notice is flagged. Whenever message is non-null, currentMessage is
        // dereferenced, so callers must pass both.
        String text = null;
        if (message != null && isExtraTrue(message.getExtra(), "sendHide")) {
            if (!TextUtils.isEmpty(message.getMessage())) {
                // Strips the literals "对方" and "你的" from the text. A received text that starts
                // with "已备注简历" and ends with either listed suffix is collapsed to one fixed line.
                text = message.getMessage().replace("对方", "").replace("你的","");
                if (currentMessage.getMessageDirection() == Message.MessageDirection.RECEIVE && text.startsWith("已备注简历")) {
                    if (text.endsWith("不合适") || text.endsWith("忽略")) {
                        text = "已备注简历：已处理";
                    }
                }
            }
        }
        // On the sending side, a non-empty sendText overrides everything above, even when sendHide
        // is absent.
        if (message != null && currentMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            String sendText = getExtraString(message.getExtra(), "sendText");
            if (!TextUtils.isEmpty(sendText)) {
                return sendText;
            }
        }
        return text;
    }

    public final String getExtraString(String extra, String key) {
        if (!TextUtils.isEmpty(extra) && !TextUtils.isEmpty(key)) {
            JsonNode messageJson = JsonUtils.parseTree(extra);
            if (messageJson != null && messageJson.has(key)) {
                // Returns the value's text form, so a number 5 gives "5". An empty extra or key,
                // an unparsed extra or a missing key gives null.
                return messageJson.path(key).asText();
            }
        }
        return null;
    }

    public final boolean isExtraTrue(String extra, String key) {
        if (!TextUtils.isEmpty(extra) && !TextUtils.isEmpty(key)) {
           JsonNode messageJson = JsonUtils.parseTree(extra);
           String val =
            messageJson == null || !messageJson.has(key) ? null : messageJson.path(key).asText();
           // Only a value whose text is exactly "1" counts as true. {"k":1} and {"k":"1"} pass;
           // {"k":true} does not, because its text is "true".
           return TextUtils.equals("1", val);
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, Conversation conversation) {
        if (conversation == null || conversation.getLatestMessage() == null) {
            return super.getSummarySpannable(context, conversation);
        }
        String text = resolveNotificationText((InformationNotificationMessage) conversation.getMessage().getContent(), conversation.getMessage());
        // An empty resolved text falls back to the base summary, so unflagged notices keep the
        // kit's default.
        if (!TextUtils.isEmpty(text)) {
            return new SpannableString(text);
        }
        return super.getSummarySpannable(context, conversation);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder viewHolder1, InformationNotificationMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        super.bindMessageContentViewHolder(holder, viewHolder1, message, uiMessage, i, list, iViewProviderListener);
        String text = resolveNotificationText(message, uiMessage.getMessage());
        // The base binding has already filled rc_msg. It is overwritten only when a resolved text
        // exists.
        if (!TextUtils.isEmpty(text)) {
            holder.setText(R.id.rc_msg, text);
        }
    }
}
