package app.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.syravio.im.message.LiveCmdMessage;

import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

/**
 * 直播指令消息只在后台传递，会话里不显示内容，也没有摘要。
 */
public class LiveCmdMessageProvider extends BaseMessageItemProvider<LiveCmdMessage> {

    public LiveCmdMessageProvider() {
        super();
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LiveCmdMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setVisibility(View.GONE);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LiveCmdMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
    }

    @Override
    public Spannable getSummarySpannable(Context context, LiveCmdMessage messageContent) {
        return new SpannableString("");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LiveCmdMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
