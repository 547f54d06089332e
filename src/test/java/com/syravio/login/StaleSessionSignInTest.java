package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.api.ApiClient;
import app.api.ApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A person whose session ended elsewhere still gets an SMS code and signs in again, though the app holds the old token. */
@RunWith(RobolectricTestRunner.class)
public class StaleSessionSignInTest {
    private static final int SEND_CODE = 2131298760;
    private static final int LOGIN = 2131296426;

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aStaleSessionDoesNotStopTheSmsSignIn() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13910250401";
        JobSeeds.signIn(mobile, "小旧");
        // Signing in on another phone gives the account a new session; this app keeps the old token.
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(null, mobile).execute();
        api.login(mobile, server.store.smsCode(mobile), null, null, null, null, null, null, null, null, null, null).execute();

        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText(mobile);
        login.findViewById(SEND_CODE).performClick();
        TestBackend.await(() -> server.store.smsCode(mobile) != null);
        login.binding.passwordInput.setText(server.store.smsCode(mobile));
        login.findViewById(LOGIN).performClick();
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(server.store.userByMobile(mobile).token, UserSession.getInstance().getUser().getToken());
    }
}
