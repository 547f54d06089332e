package app.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.ShareLinkRouter;

import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.im.message.JYLinkMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 链接卡片消息（JYLinkMessage）：标题、简介和图片，点击按链接类型打开职位、公司、群聊、网页等。
 */
public class LinkMessageProvider extends BaseMessageItemProvider<JYLinkMessage> {

    public LinkMessageProvider() {
        super();
        mConfig.showReadState = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof JYLinkMessage && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_card_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, JYLinkMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.card_title, data.getTitle());
        holder.setText(R.id.card_content, data.getContent());
        holder.setVisible(R.id.card_money, false);
        holder.setVisible(R.id.card_detail, false);
        ImageView photo = holder.getView(R.id.card_photo);
        // 没有图片时不占位
        if (TextUtils.isEmpty(data.getPhoto())) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            Glide.with(holder.getContext()).load(data.getPhoto()).into(photo);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, JYLinkMessage data) {
        return new SpannableString("[链接]" + (data.getTitle() == null ? "" : data.getTitle()));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, JYLinkMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        ShareLinkRouter.openUrlWithDirection(holder.getContext(), data.getUrl(), message.getMessageDirection(), message.getTargetId());
        return true;
    }
}
