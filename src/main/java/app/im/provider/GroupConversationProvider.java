/*
 * Rewrites group conversation-list rows before the kit's base provider renders them. When a
 * group's latest message is a text or reference message and its JSON extra is not marked company,
 * links in its text are masked on the message object itself, and the row's display data is rebuilt
 * from it, so the summary shows the masked text. Rows whose layout has no portrait view are left
 * unbound. All other rows get the base binding and then a fixed small status icon.
 */
package app.im.provider;

import com.blankj.utilcode.util.ConvertUtils;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syravio.R;
import com.syravio.utils.link.LinkTextUtils;

import com.fasterxml.jackson.databind.JsonNode;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.List;

import app.common.JsonUtils;

public class GroupConversationProvider extends BaseConversationProvider {


    /**
     * Parses the extra as a JSON tree and compares the isCompany value as text, so both
     * {"isCompany":1} and {"isCompany":"1"} give true. An empty extra, a null tree or a missing
     * key gives false.
     */
    private boolean isCompanyMessage(String extra) {
        if (!TextUtils.isEmpty(extra)) {
           JsonNode messageJson = JsonUtils.parseTree(extra);
           if (messageJson != null && messageJson.has("isCompany")) {
               return TextUtils.equals("1" , messageJson.get("isCompany").asText());
           }
        }
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, BaseUiConversation uiConversation, int i, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> iViewProviderListener) {
        if(uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.GROUP) && uiConversation.mCore.getLatestMessage() != null && uiConversation.mCore.getLatestMessage() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) uiConversation.mCore.getLatestMessage();
            if (!isCompanyMessage(textMessage.getExtra())) {
                // maskLinks is called with 4 and 2 as given. onConversationUpdate then rebuilds
                // the row from mCore so that the masked text is what gets shown.
                textMessage.setContent(LinkTextUtils.maskLinks(textMessage.getContent(), 4, 2));
                uiConversation.onConversationUpdate(uiConversation.mCore);
            }
        } else if (uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.GROUP) && uiConversation.mCore.getLatestMessage() != null && uiConversation.mCore.getLatestMessage() instanceof ReferenceMessage) {
            ReferenceMessage textMessage = (ReferenceMessage) uiConversation.mCore.getLatestMessage();
            if (!isCompanyMessage(textMessage.getExtra())) {
                textMessage.setEditSendText(LinkTextUtils.maskLinks(textMessage.getEditSendText(), 4, 2));
                uiConversation.onConversationUpdate(uiConversation.mCore);
            }
        }
        // Returning here skips the base binding entirely, so a holder without a portrait view
        // shows no conversation data.
        if (viewHolder.getView(R.id.portrait) == null) {
            return;
        }
        super.bindViewHolder(viewHolder, uiConversation, i, list, iViewProviderListener);
        // These lines run after the base binding so they override what it set on the status view:
        // a fixed icon sized to 10dp by 10dp, with the plugin view hidden.
        viewHolder.setImageResource(R.id.online_status, R.drawable.em_message_atme_small_icon_2x);
        ImageView statusView = viewHolder.getView(R.id.online_status);
        if (statusView != null && statusView.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.width = ConvertUtils.dp2px(10.0F);
            layoutParams.height = ConvertUtils.dp2px(10.0F);
            statusView.setLayoutParams(layoutParams);
        }
        viewHolder.setVisible(R.id.online_plugin, false);
    }

    @Override
    public boolean isItemViewType(BaseUiConversation uiConversation) {
        return Conversation.ConversationType.GROUP.equals(uiConversation.mCore.getConversationType());
    }
}
