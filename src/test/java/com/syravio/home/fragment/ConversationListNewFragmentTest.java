package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syravio.TestBackend;
import com.syravio.home.FriendsListActivity;
import com.syravio.im.ChatTestUser;
import com.syravio.im.RongImManager;
import com.syravio.module.user.UserTo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A text sent through the app's RongImManager is kept by the IM client and listed in the
 * app's conversation list (ConversationListNewFragment, as FriendsListActivity hosts it), drawn by
 * the app's private-conversation provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListNewFragmentTest {

    @Test
    public void aSentTextIsKeptAndListed() throws Exception {
        ChatTestUser.clearConversations();
        UserTo me = ChatTestUser.signIn("13170090011");
        String other = "t-chat-list-1";
        RongImManager.sendPrivateMessage(TextMessage.obtain("周六可以来面试吗"), other);

        Conversation kept = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false);
        assertEquals("周六可以来面试吗", ((TextMessage) kept.getLatestMessage()).getContent());
        assertEquals(me.getUser_id(), kept.getSenderUserId());

        FriendsListActivity list = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        TestBackend.await(() -> ChatTestUser.shows(root, "周六可以来面试吗"));
        assertTrue(ChatTestUser.shows(root, "周六可以来面试吗"));
    }
}
