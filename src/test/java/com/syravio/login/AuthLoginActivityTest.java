package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.common.SessionHelper;
import app.punch.UserSession;

import com.syravio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One-key sign-in is unavailable here, so the login gate and the one-tap screen fall back to SMS-code login. */
// A sandbox of its own (one more instrumented package than the others): a fresh process, with no
// windows or background work left over from the screens of other tests.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.tencent.mm.opensdk", "cn.jiguang"})
public class AuthLoginActivityTest {

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        TestBackend.start();
    }

    @Test
    public void signedOutGateAndOneTapScreenOpenCodeLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(SessionHelper.requireLoginActivity(host));
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Without one-key sign-in the screen hands over and finishes in onCreate, before it is ever shown.
        AuthLoginActivity auth = Robolectric.buildActivity(AuthLoginActivity.class).create().get();
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }
}
