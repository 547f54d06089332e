package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.common.CommonWordCache;
import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.widget.dialog.LocalWordsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Phrases ("常用语") in chat: the chat's phrase plugin opens the phrase list, a phrase added in the
 * editor is kept on the device and listed first, and tapping it sends it to the chat partner.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPhrasesTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        CommonWordCache.instance = null;
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aPhraseAddedInChatIsKeptListedAndSent() throws Exception {
        ChatTestUser.clearConversations();
        ChatTestUser.signIn("14710000001");
        String other = "t-chat-phrase-1";
        ConversationActivity chat = ChatTestUser.openChat(other);
        View root = chat.getWindow().getDecorView();

        ChatTestUser.find(root, "+").performClick();
        click(ChatTestUser.find(root, "常用语"));
        TestBackend.await(() -> chat.conversationFragment.localWordsDialog != null && chat.conversationFragment.localWordsDialog.isShow());
        LocalWordsDialog words = chat.conversationFragment.localWordsDialog;

        words.binding.leftLayout.performClick();
        Intent add = shadowOf(chat).getNextStartedActivity();
        assertEquals(EditLocalWordsActivity.class.getName(), add.getComponent().getClassName());
        EditLocalWordsActivity editor = Robolectric.buildActivity(EditLocalWordsActivity.class, add).setup().get();
        editor.binding.editText.setText("请问周末需要加班吗？");
        editor.binding.labelThree.performClick();

        assertEquals("请问周末需要加班吗？", CommonWordCache.getInstance(chat).get(0));
        assertEquals("请问周末需要加班吗？", words.words.get(0));
        TestBackend.await(() -> ChatTestUser.shows(words, "请问周末需要加班吗？"));

        click(ChatTestUser.find(words, "请问周末需要加班吗？"));
        TestBackend.await(() -> RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false) != null);
        Conversation kept = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, other, false);
        assertEquals("请问周末需要加班吗？", ((TextMessage) kept.getLatestMessage()).getContent());
    }

    /** Taps the row or cell that holds this text. */
    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
