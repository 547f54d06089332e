package com.syravio.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syravio.base.BaseActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发选择会话: 列出单聊和群聊会话, 点一个会话就把 messages 里的消息转发过去后关闭。
 * RongImManager 注册为融云的 ForwardSelectConversationActivity 路由。
 */
public class CustomForwardSelectConversationActivity extends BaseActivity {
    public final List<Conversation> conversations = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setContentDescription("选择转发到的会话");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> forwardTo(conversations.get(position)));
        setContentView(listView);
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (list == null || isFinishing()) {
                    return;
                }
                conversations.addAll(list);
                for (Conversation conversation : list) {
                    adapter.add(TextUtils.isEmpty(conversation.getConversationTitle()) ? conversation.getTargetId() : conversation.getConversationTitle());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    public final void forwardTo(Conversation conversation) {
        ArrayList<Message> messages = getIntent().getParcelableArrayListExtra("messages");
        if (messages != null) {
            for (Message message : messages) {
                RongImManager.sendMessageTo(conversation.getTargetId(), conversation.getConversationType(), message.getContent());
            }
        }
        showToast("已转发");
        finish();
    }
}
