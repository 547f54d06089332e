package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.im.ChatTestUser;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.CodeLoginActivity;
import com.syravio.search.JobSeeds;
import com.syravio.webview.JsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** What other screens and web pages post for the main screen: the tab they name, the unread count, a web login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityEventsTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void webPagesSwitchToTheTabTheyName() throws Exception {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsBridge bridge = new JsBridge(main, new WebView(main));

        // A registration page that closes goes on to the Me tab; a message link opens the messages tab.
        bridge.myWindowClose("{\"froms\":\"reg\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getCurrentItem());
        bridge.xiaoxi("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentItem());
    }

    @Test
    public void anIncomingMessageShowsTheCountOnTheMessagesTab() throws Exception {
        ChatTestUser.clearConversations();
        ChatTestUser.signIn("14750000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = main.findViewById(R.id.text_un_read_num);

        Message message = Message.obtain("t-main-1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好，还招人吗？"));
        message.setSenderUserId("t-main-1");
        RongIMClient.getInstance().deliver(message);
        TestBackend.await(() -> count.getVisibility() == View.VISIBLE);

        assertEquals("1", count.getText().toString());
    }

    @Test
    public void signingInForAWebPageOpensThePageItContinuesTo() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "14750000002";
        JobSeeds.signIn(mobile, "小周");
        SessionHelper.logoutUser();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", "https://m.jobsite.example/wallet.html")).setup().get();

        new JsBridge(page, page.binding.webView).tologin("{\"job7733_id\":\"1\",\"url\":\"https://m.jobsite.example/wallet.html?signed=1\",\"logt\":\"1\"}");
        AuthLoginActivity auth = Robolectric.buildActivity(AuthLoginActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText(mobile);
        login.findViewById(R.id.tv_verification_code).performClick();
        TestBackend.await(() -> server.store.smsCode(mobile) != null);
        login.binding.passwordInput.setText(server.store.smsCode(mobile));
        login.binding.loginButton.performClick();
        TestBackend.await(() -> "https://m.jobsite.example/wallet.html?signed=1".equals(shadowOf(page.binding.webView).getLastLoadedUrl()));

        assertEquals("https://m.jobsite.example/wallet.html?signed=1", shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
