/*
 * Binds high-quality voice bubbles through the kit's default item provider, then recolors the
 * duration text according to the message's direction.
 */
package app.im.provider;

import com.syravio.R;

import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import java.util.List;

public class HQVoiceMessageProvider extends HQVoiceMessageItemProvider {

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, HQVoiceMessage hqVoiceMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        super.bindMessageContentViewHolder(viewHolder, viewHolder1, hqVoiceMessage, uiMessage, i, list, iViewProviderListener);
        // Runs after the base binding so the color is not overwritten. Sent messages use the app's
        // white, and every other direction uses the kit's voice duration color.
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            viewHolder.setTextColorRes(R.id.rc_duration, R.color.app_white);
        } else {
            viewHolder.setTextColorRes(R.id.rc_duration, R.color.rc_voice_duration_text_color);
        }
    }
}
