package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syravio.im.message.SingleResume;
import com.syravio.module.ronyun.MessageItemPackage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's send helpers: what each kind of send leaves in the IM client's store. */
@RunWith(RobolectricTestRunner.class)
public class RongImManagerTest {

    private static List<Message> kept(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getInstance().messagesOf(type, targetId);
    }

    @Test
    public void resumeCardsGetTheRedMarkOnlyInPrivateChats() throws Exception {
        ChatTestUser.signIn("13240090021");
        RongImManager.sendPrivateMessage(new SingleResume(), "t-chat-rim-1");
        RongImManager.sendGroupMessage(new SingleResume(), "t-chat-rim-g1");

        Message privateCard = kept(Conversation.ConversationType.PRIVATE, "t-chat-rim-1").get(0);
        assertEquals("1", privateCard.getExpansion().get("localRed"));
        assertEquals(Message.SentStatus.SENT, privateCard.getSentStatus());
        assertNull(kept(Conversation.ConversationType.GROUP, "t-chat-rim-g1").get(0).getExpansion());
    }

    @Test
    public void aLocalItemIsOnlyInsertedAndASilentOneSuppressesTheNotification() throws Exception {
        String me = ChatTestUser.signIn("13240090022").getUser_id();
        RongImManager.sendMessageItem("t-chat-rim-2", new MessageItemPackage(TextMessage.obtain("本地提示"), false, true));
        RongImManager.sendMessageItem("t-chat-rim-2", new MessageItemPackage(TextMessage.obtain("悄悄话"), true, false));

        List<Message> kept = kept(Conversation.ConversationType.PRIVATE, "t-chat-rim-2");
        assertEquals(2, kept.size());
        assertEquals(Message.MessageDirection.SEND, kept.get(0).getMessageDirection());
        assertEquals(me, kept.get(0).getSenderUserId());
        assertNull(kept.get(0).getMessageConfig());
        assertTrue(kept.get(1).getMessageConfig().isDisableNotification());
    }
}
