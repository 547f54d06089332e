package com.syravio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.common.GreetWordStore;
import app.common.KvStore;
import app.config.PrefKeys;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.im.ChatTestUser;
import com.syravio.im.ConversationActivity;
import com.syravio.im.message.StartChatMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A seeker's 立即沟通 on a job opens the chat, and the job card (StartChatMessage) and the greeting
 * sent after it are drawn there with the quick bar's 极速提问, which opens the quick questions.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailStartChatTest {

    @Test
    public void startChatShowsTheJobCardAndItsQuickQuestions() throws Exception {
        UserSession.instance = null;
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13950010001", "好味餐厅", "厨师", "8000", "负责后厨");
        JobSeeds.seeker("13950010002", "小王");
        // As the app's start does (SplashActivity), the AI greeting is fetched and saved first.
        GreetWordStore.getInstance(RuntimeEnvironment.getApplication()).loadGreetIfNeeded();
        TestBackend.await(() -> !KvStore.getString(PrefKeys.sendResumeComment).isEmpty());
        Intent intent = new Intent().putExtra("jobs_id", jobId)
                .putExtra("job7733_id", String.valueOf(server.store.record("job", jobId).get("job7733_id")));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> detail.userItems != null);

        detail.binding.viewMenthead.performClick();
        // The chat opens at once; the job card and the greeting are sent into it from a timer.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        String peer = detail.userItems.get(0).getUser_id();
        View screen = chat.conversationFragment.getView();
        TestBackend.await(() -> RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, peer).size() == 2
                && ChatTestUser.shows(screen, "极速提问"));
        List<Message> sent = RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, peer);
        assertEquals(StartChatMessage.class, sent.get(0).getContent().getClass());
        assertNotNull(ChatTestUser.find(screen, "厨师"));
        String greeting = ((TextMessage) sent.get(1).getContent()).getContent();
        assertEquals(KvStore.getString(PrefKeys.sendResumeComment), greeting);
        assertTrue(greeting, greeting.startsWith("您好"));
        assertNotNull(ChatTestUser.find(screen, greeting));
        ChatTestUser.find(screen, "极速提问").performClick();
        View window = chat.getWindow().getDecorView();
        TestBackend.await(() -> ChatTestUser.shows(window, "包吃住吗？"));
        assertNotNull(ChatTestUser.find(window, "极速问题"));
        // After the greeting (extra {"reply":"1"}) a quick question is sent and drawn in the chat.
        ((View) ChatTestUser.find(window, "包吃住吗？").getParent()).performClick();
        TestBackend.await(() -> RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, peer).size() == 3);
        assertEquals("包吃住吗？", ((TextMessage) RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, peer).get(2).getContent()).getContent());
        TestBackend.await(() -> ChatTestUser.shows(screen, "包吃住吗？"));
        assertNotNull(ChatTestUser.find(screen, "包吃住吗？"));
    }
}
