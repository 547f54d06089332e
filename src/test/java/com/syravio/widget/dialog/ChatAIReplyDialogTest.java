package com.syravio.widget.dialog;

import static org.junit.Assert.assertEquals;


import app.punch.UserSession;

import com.lxj.xpopup.XPopup;
import com.syravio.TestBackend;
import com.syravio.databinding.DialogChatAiReplyBinding;
import com.syravio.im.ChatTestUser;
import com.syravio.im.ConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * AI reply in chat: the dialog fills its box with the reply the AI writes (streamed from
 * aicontent/automsg) to the partner's message, and sending passes the text as edited to the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAIReplyDialogTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void theAiReplyFillsTheBoxAndIsSentToTheChat() throws Exception {
        ChatTestUser.signIn("14730000001");
        String other = "t-chat-ai-1";
        ConversationActivity chat = ChatTestUser.openChat(other);

        ChatAIReplyDialog dialog = new ChatAIReplyDialog(chat, "这个岗位还招人吗？", msg -> chat.conversationFragment.sendText(msg));
        new XPopup.Builder(chat).asCustom(dialog).show();
        TestBackend.await(dialog::isShow);
        DialogChatAiReplyBinding views = DialogChatAiReplyBinding.bind(dialog.getPopupImplView());
        android.widget.EditText box = views.editText;
        TestBackend.await(() -> box.getText().toString().endsWith("欢迎沟通。"));
        assertEquals("您好，的岗位还在招聘，欢迎沟通。", box.getText().toString());

        box.append("明天可以来面试。");
        views.textFour.performClick();
        TestBackend.await(() -> RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false) != null);
        Conversation kept = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false);
        assertEquals("您好，的岗位还在招聘，欢迎沟通。明天可以来面试。", ((TextMessage) kept.getLatestMessage()).getContent());
    }
}
