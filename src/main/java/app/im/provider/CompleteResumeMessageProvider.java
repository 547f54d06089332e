package app.im.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syravio.job.MyResumeDetailActivity;
import com.syravio.im.message.LocalTempCompleteResumeMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 本地插入的“完善简历”提示（LocalTempCompleteResumeMessage）：居中的提示文字，点击跳转简历页。
 */
public class CompleteResumeMessageProvider extends BaseMessageItemProvider<LocalTempCompleteResumeMessage> {

    public CompleteResumeMessageProvider() {
        super();
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LocalTempCompleteResumeMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(13);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LocalTempCompleteResumeMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.itemView).setText(data.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, LocalTempCompleteResumeMessage data) {
        return new SpannableString("[完善简历]");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LocalTempCompleteResumeMessage data, UiMessage message, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // 完善简历，跳转简历页
        holder.getContext().startActivity(new Intent(holder.getContext(), MyResumeDetailActivity.class));
        return true;
    }
}
