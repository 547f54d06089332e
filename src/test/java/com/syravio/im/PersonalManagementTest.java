package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syravio.R;
import com.syravio.TestBackend;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chat settings: pin and mute change the IM conversation; block is kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalManagementTest {

    private static PersonalManagement open(String targetId) throws Exception {
        PersonalManagement settings = Robolectric.buildActivity(PersonalManagement.class,
                new Intent().putExtra("mtargetId", targetId)).setup().get();
        TestBackend.await(() -> settings.blackStatus != -1);
        return settings;
    }

    @Test
    public void pinMuteAndBlock() throws Exception {
        ChatTestUser.signIn("13220090031");
        String other = ChatTestUser.signIn("13220090032").getUser_id();
        ChatTestUser.signIn("13220090031");
        RongImManager.sendPrivateMessage(TextMessage.obtain("你好"), other);

        PersonalManagement settings = open(other);
        assertFalse(settings.binding.apmV19.isToggleOn());
        settings.binding.apmV10.performClick();
        settings.binding.apmV11.performClick();
        settings.binding.apmV19.performClick();
        TestBackend.await(() -> settings.getWindow().getDecorView().findViewById(R.id.tv_confirm) != null);
        settings.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(() -> settings.blackStatus == 1);

        Conversation c = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false);
        assertTrue(c.isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, c.getNotificationStatus());
        assertTrue(settings.binding.apmV19.isToggleOn());
        assertTrue("the block is read back from the server", open(other).binding.apmV19.isToggleOn());
    }

    @Test
    public void cancellingTheBlockLeavesTheMuteOn() throws Exception {
        ChatTestUser.signIn("13220090033");
        String other = ChatTestUser.signIn("13220090034").getUser_id();
        ChatTestUser.signIn("13220090033");
        RongImManager.sendPrivateMessage(TextMessage.obtain("你好"), other);

        PersonalManagement settings = open(other);
        settings.binding.apmV11.performClick();
        TestBackend.await(() -> settings.binding.apmV11.isToggleOn());
        settings.binding.apmV19.performClick();
        TestBackend.await(() -> settings.getWindow().getDecorView().findViewById(R.id.tv_cancel) != null);
        settings.getWindow().getDecorView().findViewById(R.id.tv_cancel).performClick();
        TestBackend.settle();

        assertTrue(settings.binding.apmV11.isToggleOn());
        assertFalse(settings.binding.apmV19.isToggleOn());
    }
}
