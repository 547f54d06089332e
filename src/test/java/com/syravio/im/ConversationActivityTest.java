package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.JobApi;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.UserTo;
import com.syravio.user.ResumeAttachUploadActivity;
import com.syravio.widget.dialog.ChatSendResumeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Chat: text typed in the chat screen's input bar and sent is kept by the IM client under the
 * conversation, as sent by the signed-in user, and the input is cleared; the chat's message list
 * draws it through the text provider, and a request the screen sends itself through the app's
 * own provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    // A taller screen than Robolectric's default leaves the message list room for all three rows.
    @Test
    @Config(qualifiers = "h1000dp")
    public void aTypedTextIsSentKeptAndShown() throws Exception {
        ChatTestUser.clearConversations();
        UserTo me = ChatTestUser.signIn("13190090021");
        String other = "t-chat-screen-1";
        ConversationActivity chat = ChatTestUser.openChat(other);
        View root = chat.getWindow().getDecorView();

        View send = ChatTestUser.find(root, "发送");
        io.rong.imkit.widget.RongEditText input = (io.rong.imkit.widget.RongEditText)
                ((android.view.ViewGroup) send.getParent()).getChildAt(0);
        input.setText("明天上午十点可以面试");
        send.performClick();
        TestBackend.await(() -> RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false) != null);

        Conversation kept = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false);
        assertEquals("明天上午十点可以面试", ((TextMessage) kept.getLatestMessage()).getContent());
        assertEquals(me.getUser_id(), kept.getSenderUserId());
        assertEquals("", input.getText().toString());
        View screen = chat.conversationFragment.getView();
        assertEquals(R.id.rc_msg, ChatTestUser.find(screen, "明天上午十点可以面试").getId());

        chat.conversationFragment.sendContactText("我的微信：syr-0021", true);
        TestBackend.await(() -> ChatTestUser.shows(screen, "你同时向对方索要了微信"));
        assertEquals(R.id.rc_msg, ChatTestUser.find(screen, "我的微信：syr-0021").getId());
        assertNotNull(ChatTestUser.find(screen, "你同时向对方索要了微信"));
    }

    @Test
    public void theTitleBarOpensThePeersSettingsAndProfile() throws Exception {
        ChatTestUser.clearConversations();
        ChatTestUser.signIn("13190090022");
        String other = "t-chat-screen-2";
        ConversationActivity chat = ChatTestUser.openChat(other);

        chat.findViewById(R.id.iv_more).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalManagement.class.getName(), settings.getComponent().getClassName());
        assertEquals(other, settings.getStringExtra("mtargetId"));

        chat.findViewById(R.id.title_click_placeholder).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other, profile.getStringExtra("user_id"));
    }

    @Test
    public void aFirstAttachmentUploadedFromTheSendResumeSheetIsListedThere() throws Exception {
        ChatTestUser.clearConversations();
        UserTo me = ChatTestUser.signIn("13190090023");
        ConversationActivity chat = ChatTestUser.openChat("t-chat-screen-3");

        // No online resume and no attachments yet: 发简历 opens an empty sheet
        ChatTestUser.find(chat.getWindow().getDecorView(), "发简历").performClick();
        TestBackend.await(() -> chat.conversationFragment.sendResumeDialog != null
                && chat.conversationFragment.sendResumeDialog.adapter != null);
        ChatSendResumeDialog sheet = chat.conversationFragment.sendResumeDialog;
        assertEquals(0, sheet.adapter.getData().size());

        sheet.binding.hintView.performClick();
        ShadowActivity.IntentForResult upload = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ResumeAttachUploadActivity.class.getName(), upload.intent.getComponent().getClassName());
        // The upload screen adds the file and hands it back, as its rename step does
        ResumeAttachTo added = ApiClient.createService(JobApi.class)
                .addAttachment(me.getUser_id(), null, "我的简历", "fujian/me.pdf", "pdf", 12).execute().body().getData();
        shadowOf(chat).receiveResult(upload.intent, Activity.RESULT_OK, new Intent().putExtra("atttach", added));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("我的简历"),
                sheet.adapter.getData().stream().map(ResumeAttachTo::getTitle).collect(Collectors.toList()));
    }
}
