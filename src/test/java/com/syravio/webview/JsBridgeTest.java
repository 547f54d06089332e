package com.syravio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.punch.UserSession;

import backend.BackendServer;

import com.gz91.test.SignUtils;
import com.syravio.TestBackend;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.CodeLoginActivity;
import com.syravio.login.CompleteBasicInfoActivity;
import com.syravio.module.user.ToLoginParam;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A web page's tologin opens sign-in with the page's login parameters, which reach the SMS-code screen;
 * its weblogin signs in the mobile it signed.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        TestBackend.start();
    }

    @Test
    public void toLoginOpensSignInWithTheWebParameters() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JsBridge bridge = new JsBridge(page, new WebView(page));
        bridge.tologin("{\"job7733_id\":\"88\",\"url\":\"https://m.jobsite.example/job.html\",\"logt\":\"1\"}");

        Intent auth = shadowOf(page).getNextStartedActivity();
        assertEquals(AuthLoginActivity.class.getName(), auth.getComponent().getClassName());
        ToLoginParam param = auth.getParcelableExtra("loginParam");
        assertTrue(param.isWebLogin());

        // One-key sign-in is unavailable, so the SMS-code screen takes over with the same parameters.
        AuthLoginActivity login = Robolectric.buildActivity(AuthLoginActivity.class, auth).setup().get();
        Intent code = shadowOf(login).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), code.getComponent().getClassName());
        ToLoginParam forwarded = code.getParcelableExtra("loginParam");
        assertTrue(forwarded.isWebLogin());
        assertEquals("https://m.jobsite.example/job.html", forwarded.getWebLoginParam().getUrl());
    }

    @Test
    public void webLoginSignsTheSignedMobileIn() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13190030001";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JsBridge bridge = new JsBridge(page, new WebView(page));
        bridge.weblogin("{\"mobile\":\"" + mobile + "\",\"sign\":\"" + SignUtils.sign(new HashMap<>(Map.of("mobile", mobile))) + "\"}");
        TestBackend.await(() -> UserSession.getInstance().isLoggedIn());

        assertEquals(server.store.userByMobile(mobile).id, UserSession.getInstance().getUserId());
        // A new account has no nickname yet: it is asked for one.
        assertEquals(CompleteBasicInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
