/*
 * Renders a global search result list made of section headers, users, groups, per-conversation
 * match results and single messages. convert casts each ItemSearchBean's data according to its
 * item type. Types 2 to 5 share one row layout: each binder fills the name and avatar, hides the
 * divider before a header or at the end, and attaches a click that opens a RongIM conversation or,
 * for multi-match conversations, the match list screen. Names and portraits for conversations and
 * messages come from RongUserInfoManager, falling back to the target id and default icons. The
 * keyword field is read both at bind time for highlighting and at click time.
 */
package com.syravio.im.adapter;

import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemSearchConversationBinding;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.StartChatMessage;
import com.syravio.im.search.SearchMessageListActivity;
import com.syravio.module.ronyun.ItemSearchBean;
import com.syravio.utils.link.ColorHighlighter;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 全局搜索
 */
public class SearchMessageAdapter
        extends BaseMultiItemQuickAdapter<ItemSearchBean, BaseViewHolder> {
    /**
     * Search term used to highlight summaries and passed to the match list. It is read when rows
     * bind or are clicked, so set it before data is refreshed.
     */
    public String keyword;

    public SearchMessageAdapter() {
        // Type 1 headers have their own layout; user (2), group (3), conversation result (4) and
        // message (5) rows share one layout and differ only in binding.
        addItemType(1, R.layout.item_search_header);
        addItemType(2, R.layout.item_search_conversation);
        addItemType(3, R.layout.item_search_conversation);
        addItemType(4, R.layout.item_search_conversation);
        addItemType(5, R.layout.item_search_conversation);
    }

    @Override
    public void convert(BaseViewHolder helper, ItemSearchBean item) {
        // data must hold the class matching its type, or the cast throws ClassCastException; any
        // other type binds nothing.
        switch (item.getItemType()) {
            case 1:
                bindHeader(helper, (String) item.data);
                break;
            case 2:
                bindUser(helper, (io.rong.imlib.model.UserInfo) item.data);
                break;
            case 3:
                bindGroup(helper, (Group) item.data);
                break;
            case 4:
                bindConversationResult(helper, (SearchConversationResult) item.data);
                break;
            case 5:
                bindMessage(helper, (Message) item.data);
                break;
        }
    }

    public final void bindConversationResult(BaseViewHolder helper, SearchConversationResult item) {
        ItemSearchConversationBinding binding = ItemSearchConversationBinding.bind(helper.itemView);
        Conversation conversation = item.getConversation();
        // Returns name and portrait for private or group targets; both are null for other types or
        // when no info is returned.
        Pair<String, Uri> pair = resolveDisplayInfo(
                conversation.getConversationType(),
                conversation.getTargetId());
        binding.timeText.setText(pair.first == null
                ? conversation.getTargetId()
                : pair.first);
        if (pair.second != null) {
            Glide.with(helper.itemView)
                    .load(pair.second)
                    .circleCrop()
                    .into(binding.avatarImage);
        } else {
            // Without a portrait, group conversations get the group icon and every other type gets
            // the default head icon.
            int avatarRes = conversation.getConversationType()
                    == Conversation.ConversationType.GROUP
                    ? R.drawable.lbrc_icon_group
                    : R.mipmap.em_defalut_head_icon;
            Glide.with(helper.itemView)
                    .load(avatarRes)
                    .circleCrop()
                    .into(binding.avatarImage);
        }
        // The divider is hidden on the last row or before a header. For example, with rows
        // [header, conv, conv, header, msg], the conv at 1 shows a line, the conv at 2 hides it,
        // and msg at 4 hides it as the last row. The || short-circuits, so getItem(position + 1)
        // is read only when a next row exists.
        boolean isLast = helper.getBindingAdapterPosition() == getItemCount() - 1
                || getItem(helper.getBindingAdapterPosition() + 1).getItemType()
                == 1;
        binding.line.setVisibility(!isLast ? View.VISIBLE : View.INVISIBLE);

        // With several matches, the row shows the count (for example "3条相关记录") and opens the match
        // list. With one match, it shows the latest message summary and opens the conversation
        // directly.
        if (item.getMatchCount() > 1) {
            binding.titleText.setText(item.getMatchCount() + "条相关记录");
            binding.getRoot().setOnClickListener(v -> openMatchList(item, v));
        } else {
            showMessageSummary(binding.titleText, conversation.getLatestMessage(), keyword);
            // Computed at bind time and captured by the click lambda, so the chat title matches
            // the displayed name.
            String title = pair.first == null
                    ? conversation.getTargetId()
                    : pair.first;
            binding.getRoot().setOnClickListener(v -> openConversation(conversation, title, v));
        }
    }

    public final void bindGroup(BaseViewHolder helper, Group item) {
        ItemSearchConversationBinding binding = ItemSearchConversationBinding.bind(helper.itemView);
        binding.timeText.setText(item.getName());
        binding.titleText.setVisibility(View.GONE);

        Glide.with(helper.itemView)
                .load(item.getPortraitUri())
                .circleCrop()
                .into(binding.avatarImage);

        // Opens the group chat by group id and name.
        binding.getRoot().setOnClickListener(v -> openGroupChat(item, v));
        boolean isLast = helper.getBindingAdapterPosition() == getItemCount() - 1
                || getItem(helper.getBindingAdapterPosition() + 1).getItemType()
                == 1;
        binding.line.setVisibility(!isLast ? View.VISIBLE : View.INVISIBLE);
    }

    public final void bindMessage(BaseViewHolder helper, Message item) {
        ItemSearchConversationBinding binding = ItemSearchConversationBinding.bind(helper.itemView);
        Pair<String, Uri> pair = resolveDisplayInfo(
                item.getConversationType(),
                item.getTargetId());
        binding.timeText.setText(pair.first == null
                ? item.getTargetId()
                : pair.first);

        if (pair.second != null) {
            Glide.with(helper.itemView)
                    .load(pair.second)
                    .circleCrop()
                    .into(binding.avatarImage);
        } else {
            // Same fallback rule as in bindConversationResult.
            int avatarRes = item.getConversationType()
                    == Conversation.ConversationType.GROUP
                    ? R.drawable.lbrc_icon_group
                    : R.mipmap.em_defalut_head_icon;
            Glide.with(helper.itemView)
                    .load(avatarRes)
                    .circleCrop()
                    .into(binding.avatarImage);
        }

        // Same divider rule as in bindConversationResult.
        boolean isLast = helper.getBindingAdapterPosition() == getItemCount() - 1
                || getItem(helper.getBindingAdapterPosition() + 1).getItemType()
                == 1;
        binding.line.setVisibility(!isLast ? View.VISIBLE : View.INVISIBLE);

        // Shows the matched message itself rather than the conversation's latest message.
        showMessageSummary(binding.titleText, item.getContent(), keyword);
        String title = pair.first == null
                ? item.getTargetId()
                : pair.first;
        binding.getRoot().setOnClickListener(v -> openMessageChat(item, title, v));
    }

    public final void bindHeader(BaseViewHolder helper, String item) {
        // Header rows only set their title text; they have no divider or click handler.
        helper.setText(R.id.titleText, item);
    }

    public final void bindUser(BaseViewHolder helper, UserInfo item) {
        ItemSearchConversationBinding binding = ItemSearchConversationBinding.bind(helper.itemView);
        binding.timeText.setText(item.getName());
        binding.titleText.setVisibility(View.GONE);

        Glide.with(helper.itemView)
                .load(item.getPortraitUri())
                .circleCrop()
                .into(binding.avatarImage);

        binding.getRoot().setOnClickListener(v -> openPrivateChat(item, v));
        boolean isLast = helper.getBindingAdapterPosition() == getItemCount() - 1
                || getItem(helper.getBindingAdapterPosition() + 1).getItemType()
                == 1;
        binding.line.setVisibility(!isLast ? View.VISIBLE : View.INVISIBLE);
    }

    public final void openPrivateChat(UserInfo item, View view) {
        // Opens a private chat using the user id and name.
        RongIM.getInstance().startConversation(getContext(),
                Conversation.ConversationType.PRIVATE,
                item.getUserId(),
                item.getName());
    }

    public final void openMessageChat(Message item, String title, View view) {
        // The last argument is the message's sent time minus 1000 ms, so a message sent at 5000 ms
        // passes 4000.
        RongIM.getInstance().startConversation(getContext(),
                item.getConversationType(),
                item.getTargetId(),
                title,
                item.getSentTime() - 1000);
    }

    public final void openGroupChat(Group item, View view) {
        RongIM.getInstance().startConversation(getContext(),
                Conversation.ConversationType.GROUP,
                item.getId(),
                item.getName());
    }

    public final void openConversation(Conversation item, String title, View view) {
        // Uses the same one-second offset as openMessageChat, applied to the conversation's
        // getSentTime().
        RongIM.getInstance().startConversation(getContext(),
                item.getConversationType(),
                item.getTargetId(),
                title,
                item.getSentTime() - 1000);
    }

    public final void openMatchList(SearchConversationResult item, View view) {
        // Hands the current keyword and the result to the match list screen.
        SearchMessageListActivity.start(getContext(), keyword, item);
    }

    public final void showMessageSummary(
            TextView textView,
            MessageContent content,
            String keyword) {
        String data;
        // Text messages show their raw content; StartChatMessage and JYLinkMessage append their
        // title to the configured summary; all other content uses the summary alone.
        if (content instanceof TextMessage) {
            TextMessage tm = (TextMessage) content;
            data = tm.getContent(); //显示实际消息内容
        } else if (content instanceof StartChatMessage) {
            data = RongConfigCenter.conversationConfig()
                    .getMessageSummary(getContext(), content).toString()
                    + ((StartChatMessage) content).getTitle();
        } else if (content instanceof JYLinkMessage) {
            data = RongConfigCenter.conversationConfig()
                    .getMessageSummary(getContext(), content).toString()
                    + ((JYLinkMessage) content).getTitle();
        } else {
            data = RongConfigCenter.conversationConfig()
                    .getMessageSummary(getContext(), content).toString();
        }
        // The SPANNABLE buffer keeps the text as a Spannable before the highlighter gets the
        // keyword.
        textView.setText(data, TextView.BufferType.SPANNABLE);
        ColorHighlighter.getInstance().highlight(textView, keyword);
    }

    public final Pair<String, Uri> resolveDisplayInfo(
            Conversation.ConversationType type,
            String targetId) {
        String title = null;
        Uri uri = null;
        // Only private and group targets are resolved; any other type returns (null, null).
        if (type == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongUserInfoManager
                    .getInstance().getUserInfo(targetId);
            if (info != null) {
                title = info.getName();
                uri = info.getPortraitUri();
            }
        } else if (type == Conversation.ConversationType.GROUP) {
            Group info = RongUserInfoManager
                    .getInstance()
                    .getGroupInfo(targetId);
            if (info != null) {
                title = info.getName();
                uri = info.getPortraitUri();
            }
        }
        return new Pair<>(title, uri);
    }

    public void setKeyword(String keyword) {
        // Does not rebind rows; bound rows keep their old highlighting until they are bound again.
        this.keyword = keyword;
    }
}
