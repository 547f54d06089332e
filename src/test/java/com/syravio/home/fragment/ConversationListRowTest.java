package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.FriendsListActivity;
import com.syravio.im.ChatTestUser;
import com.syravio.module.user.UserTo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A conversation row in the app's list (FriendsListActivity's
 * ConversationListNewFragment) is laid out as portrait | title over content | time over the unread
 * count, and shows the peer's name once getdcinfo2 answers, not the user id it was drawn with.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListRowTest {

    private static void receive(String from, String text) {
        Message m = Message.obtain(from, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        m.setSenderUserId(from);
        RongIMClient.getInstance().deliver(m);
    }

    /** The row of the list that holds text. */
    private static View row(View root, String text) {
        View v = ChatTestUser.find(root, text);
        while (v != null && v.getId() != R.id.item_right && v.findViewById(R.id.item_right) == null) v = (View) v.getParent();
        return v;
    }

    private static boolean titled(View root, String content, String title) {
        View r = row(root, content);
        return r != null && title.contentEquals(((TextView) r.findViewById(R.id.rc_conversation_title)).getText());
    }

    @Test
    public void aRowIsPortraitTitleOverContentAndTimeOverItsUnreadCount() throws Exception {
        ChatTestUser.clearConversations();
        ChatTestUser.signIn("13950020001");
        receive("t-list-row-1", "明天来面试吧");
        receive("t-list-row-1", "地址发你了");

        FriendsListActivity list = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        TestBackend.await(() -> ChatTestUser.shows(root, "地址发你了"));
        View r = row(root, "地址发你了");
        View portrait = r.findViewById(R.id.rc_conversation_portrait), title = r.findViewById(R.id.rc_conversation_title),
                content = r.findViewById(R.id.rc_conversation_content), date = r.findViewById(R.id.rc_conversation_date);
        TextView count = r.findViewById(R.id.rc_unread_message_count);
        assertEquals("2", count.getText().toString());
        assertTrue(count.isShown() && r.findViewById(R.id.rc_unread_message).getWidth() > 0);
        assertTrue(portrait.getRight() <= title.getLeft() && title.getBottom() <= content.getTop());
        assertTrue(title.getRight() <= date.getLeft() && date.getBottom() <= r.findViewById(R.id.rc_conversation_unread).getTop());
    }

    @Test
    public void aRowDrawnBeforeThePeersNameArrivesShowsTheName() throws Exception {
        ChatTestUser.clearConversations();
        UserTo peer = ChatTestUser.signIn("13950020002");
        app.api.ApiClient.createService(app.api.ApiService.class).saveInfo(java.util.Collections.singletonMap("nicname", "李经理")).execute();
        ChatTestUser.signIn("13950020003");
        receive(peer.getUser_id(), "简历收到了");

        FriendsListActivity list = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        TestBackend.await(() -> titled(root, "简历收到了", "李经理"));
        assertTrue(titled(root, "简历收到了", "李经理"));
    }
}
