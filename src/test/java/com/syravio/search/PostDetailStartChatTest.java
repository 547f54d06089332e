package com.syravio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.im.ChatTestUser;
import com.syravio.im.ConversationActivity;
import com.syravio.im.message.StartChatMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 27 item 10: a seeker's 立即沟通 on a job stores the job card (StartChatMessage); the chat it
 * opens draws the card and the quick bar's 极速提问, which opens the quick questions.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailStartChatTest {

    @Test
    public void startChatShowsTheJobCardAndItsQuickQuestions() throws Exception {
        UserSession.instance = null;
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13950010001", "好味餐厅", "厨师", "8000", "负责后厨");
        JobSeeds.seeker("13950010002", "小王");
        Intent intent = new Intent().putExtra("jobs_id", jobId)
                .putExtra("job7733_id", String.valueOf(server.store.record("job", jobId).get("job7733_id")));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> detail.userItems != null);

        detail.binding.viewMenthead.performClick();
        Intent chatIntent = shadowOf(detail).getNextStartedActivity();
        String peer = detail.userItems.get(0).getUser_id();
        TestBackend.await(() -> RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, peer).size() == 2);
        assertEquals(StartChatMessage.class, RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, peer).get(0).getContent().getClass());

        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, chatIntent).setup().get();
        View screen = chat.conversationFragment.getView();
        TestBackend.await(() -> ChatTestUser.shows(screen, "极速提问"));
        assertNotNull(ChatTestUser.find(screen, "厨师"));
        ChatTestUser.find(screen, "极速提问").performClick();
        View window = chat.getWindow().getDecorView();
        TestBackend.await(() -> ChatTestUser.shows(window, "包吃住吗？"));
        assertNotNull(ChatTestUser.find(window, "极速问题"));
    }
}
