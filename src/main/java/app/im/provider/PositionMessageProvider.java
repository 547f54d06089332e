package app.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.ShareLinkRouter;

import com.syravio.R;
import com.syravio.im.message.LocalTempPostMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 会话顶部本地插入的职位卡片（LocalTempPostMessage）：职位名、薪资、简介和职位类别，点击打开职位链接。
 */
public class PositionMessageProvider extends BaseMessageItemProvider<LocalTempPostMessage> {

    public PositionMessageProvider() {
        super();
        // 居中显示，不显示头像
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LocalTempPostMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_card_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LocalTempPostMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.card_title, data.getTitle());
        holder.setText(R.id.card_content, data.getContent());
        holder.setVisible(R.id.card_photo, false);
        holder.setVisible(R.id.card_money, !TextUtils.isEmpty(data.getMoney()));
        holder.setText(R.id.card_money, data.getMoney());
        holder.setVisible(R.id.card_detail, !TextUtils.isEmpty(data.getDetail()));
        holder.setText(R.id.card_detail, data.getDetail());
    }

    @Override
    public Spannable getSummarySpannable(Context context, LocalTempPostMessage data) {
        return new SpannableString("[职位]" + (data.getTitle() == null ? "" : data.getTitle()));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LocalTempPostMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        ShareLinkRouter.openUrlWithDirection(holder.getContext(), data.getUrl(), message.getMessageDirection(), message.getTargetId());
        return true;
    }
}
