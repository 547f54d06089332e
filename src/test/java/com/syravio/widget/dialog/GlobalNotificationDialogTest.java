package com.syravio.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.punch.UserSession;

import com.blankj.utilcode.util.Utils;
import com.syravio.TestBackend;
import com.syravio.im.ChatTestUser;
import com.syravio.im.ConversationActivity;
import com.syravio.im.EditLocalWordsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * In-app notice: a private message that arrives while another screen is open shows the top notice
 * ("私聊了你"), and tapping it opens the chat with the sender.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalNotificationDialogTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        // On a device utilcode's provider (in the manifest) starts it with each process, and it then
        // knows the top screen; Robolectric creates a manifest provider only when it is asked for.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aMessageOnAnotherScreenShowsTheNoticeThatOpensTheChat() throws Exception {
        ChatTestUser.signIn("14740000011");
        EditLocalWordsActivity screen = Robolectric.buildActivity(EditLocalWordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditLocalWordsActivity.class).putExtra("type", 1)).setup().get();

        Message message = Message.obtain("t-notice-1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天能来面试吗？"));
        message.setSenderUserId("t-notice-1");
        RongIMClient.getInstance().deliver(message);
        TestBackend.await(() -> GlobalNotificationDialog.isShowingFor(screen));

        GlobalNotificationDialog notice = (GlobalNotificationDialog) GlobalNotificationDialog.dialogRef.get();
        assertNotNull(ChatTestUser.find(notice, "私聊了你"));
        assertNotNull(ChatTestUser.find(notice, "明天能来面试吗？"));
        notice.binding.getRoot().performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("t-notice-1", chat.getStringExtra(RouteUtils.TARGET_ID));
    }
}
