package com.syravio.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.base.MainApp;
import com.syravio.module.user.UserTo;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Signs a user in the way the login screens do (SMS code against the backend stand-in, then the
 * app's SessionHelper, which connects the IM client), after the app's IM set-up that the privacy
 * consent starts (RongImManager.init).
 */
public final class ChatTestUser {
    private ChatTestUser() {
    }

    public static UserTo signIn(String mobile) throws Exception {
        BackendServer server = TestBackend.start();
        UserSession.instance = null;
        RongImManager.getInstance().init(MainApp.getInstance());
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode("", mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "", "", "", "1", "", "", "", "", "", "").execute().body().getData();
        SessionHelper.saveUserSession(user);
        TestBackend.await(() -> user.getUser_id().equals(RongIMClient.getInstance().getCurrentUserId()));
        return user;
    }

    /** The chat screen with the private conversation with targetId, opened as the kit's route opens it. */
    public static ConversationActivity openChat(String targetId) {
        return chatScreen(targetId).get();
    }

    /** The chat screen's controller, for a test that closes the screen (which drops its pending picture loads). */
    public static ActivityController<ConversationActivity> chatScreen(String targetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra(RouteUtils.CONVERSATION_TYPE, Conversation.ConversationType.PRIVATE.getName())
                .putExtra(RouteUtils.TARGET_ID, targetId);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup();
    }

    /** The IM client's store lives for the whole JVM: earlier tests' conversations are taken off its list. */
    public static void clearConversations() {
        for (Conversation c : RongIMClient.getInstance().conversationList()) {
            RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
        }
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The first text view whose text contains text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
