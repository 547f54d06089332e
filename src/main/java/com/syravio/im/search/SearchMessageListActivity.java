/*
 * Lists the messages in one conversation that match a keyword, opened by start() with that keyword
 * and a SearchConversationResult. onCreate asks the IM library to search that conversation's
 * messages and keeps only text, StartChatMessage and JYLinkMessage content. The kept messages are
 * shown under a heading that gives their count.
 */
package com.syravio.im.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivitySearchmessageListBinding;
import com.syravio.im.adapter.SearchMessageAdapter;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.StartChatMessage;
import com.syravio.module.ronyun.ItemSearchBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class SearchMessageListActivity extends BaseActivity {
    public ActivitySearchmessageListBinding binding;
    public SearchMessageAdapter adapter;

    public static void start(Context context, String keyword, SearchConversationResult data) {
        // onCreate reads both extras back under the same keys, and data travels as a Parcelable.
        context.startActivity(new Intent(context, SearchMessageListActivity.class).putExtra("keyword", keyword).putExtra("data", data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchmessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.title.setText("聊天记录");
        initToolBar(binding.toolbar.toolbar);

        SearchConversationResult searchConversationResult = getIntent().getParcelableExtra("data");
        String keyword = getIntent().getStringExtra("keyword");
        adapter = new SearchMessageAdapter();
        adapter.setKeyword(keyword);
        binding.recyclerView.setAdapter(adapter);
        RongIMClient.getInstance().searchMessages(
                searchConversationResult.getConversation().getConversationType(),
                searchConversationResult.getConversation().getTargetId(),
                keyword, 0, 0L, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<ItemSearchBean> msgList = new ArrayList<>();
                        if (null != messages && messages.size() > 0) {
                            for (Message message : messages) {
                                // Messages of any other content type are dropped, and kept ones
                                // become type 5 rows.
                                if(message.getContent() instanceof TextMessage || message.getContent() instanceof StartChatMessage|| message.getContent() instanceof JYLinkMessage)
                                    msgList.add(new ItemSearchBean(5, message));
                            }
                        }
                        if (msgList.size() > 0) {
                            // The count is taken before the heading is inserted at index 0, so
                            // three kept messages give the heading 3条相关记录 above them.
                            msgList.add(0, new ItemSearchBean(1, msgList.size() + "条相关记录"));
                        }
                        adapter.setList(msgList);

                        // The empty layout is set on every success, including when rows were
                        // added.
                        adapter.setEmptyView(R.layout.framework_no_data);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On failure the list stays empty and only setUseEmpty(true) is called. No
                        // empty layout is set in this path.
                        adapter.setUseEmpty(true);
                    }
                });
    }
}
