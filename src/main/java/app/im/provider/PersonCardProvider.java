/*
 * Shows a shared person card in chat: the card's photo and name in the item, a fixed label as the
 * list summary, and a tap opens the detail page for the card's user id. The constructor turns off
 * the content bubble and turns on read state; only non-destructing ChatroomSharePerson messages
 * are claimed. Binding and clicking read only the message content, without shared state between
 * them.
 */
package app.im.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.punch.UserSession;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.im.message.ChatroomSharePerson;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class PersonCardProvider extends BaseMessageItemProvider<ChatroomSharePerson> {

    /**
     * Assigned each time a view holder is created.
     */
    public UserSession requestOptions;

    public PersonCardProvider() {
        super();
        mConfig.showContentBubble = false;
        mConfig.showReadState = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged as destructing are not handled by this provider.
        return messageContent instanceof ChatroomSharePerson && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        requestOptions = UserSession.getInstance();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_contact_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ChatroomSharePerson data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        ImageView imageView = holder.getView(R.id.im_face);
        // The default head icon is shown while loading and when the load fails.
        Glide.with(holder.getContext())
                .load(data.getPhoto() + "")
                .placeholder(R.mipmap.ic_rc_default_head_icon)
                .error(R.mipmap.ic_rc_default_head_icon)
                .into(imageView);
        // A null name is shown as empty text.
        holder.setText(R.id.tv_name,data.getName() == null ? "" : data.getName());
    }

    @Override
    public Spannable getSummarySpannable(Context context, ChatroomSharePerson messageContent) {
        return buildSummary(context, messageContent);
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ChatroomSharePerson data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        return openPersonDetail(holder, data, message, position, uiMessages, listener);
    }


    private Spannable buildSummary(Context context, ChatroomSharePerson data) {
        // The label is the same for every card; neither the context nor the card data affects it.
        return new SpannableString("[分享名片]");
    }

    private boolean openPersonDetail(ViewHolder holder, ChatroomSharePerson data,
                                    UiMessage message, int position, List<UiMessage> uiMessages,
                                    IViewProviderListener<UiMessage> listener) {
        // With an empty user id nothing opens, yet true is still returned, so the click counts as
        // handled.
        if (!TextUtils.isEmpty(data.getUserid())) {
            Intent intent = new Intent(holder.getContext(), PersonalDetailActivity.class);
            intent.putExtra("user_id",data.getUserid());
            holder.getContext().startActivity(intent);
        }
        return true;
    }
}
