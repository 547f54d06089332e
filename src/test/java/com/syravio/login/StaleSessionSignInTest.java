package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A person whose session ended still gets an SMS code and signs in again, though the app holds the old token. */
@RunWith(RobolectricTestRunner.class)
public class StaleSessionSignInTest {
    private static final int SEND_CODE = R.id.tv_verification_code;
    private static final int LOGIN = R.id.bt_login;

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aSessionTheServerNoLongerKnowsDoesNotStopTheSmsSignIn() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13910250401";
        // The app still holds a session the server has lost (its data were reset), so it can't be renewed either.
        UserTo old = new UserTo();
        old.setUser_id("1");
        old.setMobile(mobile);
        old.setToken("5f0c3a1e9b7d4c2a8e6f1b3d5c7a9e0f");
        old.setPassword("0d9e8c7b6a5f4e3d2c1b0a9f8e7d6c5b");
        SessionHelper.saveUserSession(old);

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
