package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Password sign-in: the password is set through the reset-password screen with an SMS code; a wrong
 * password is refused and the right one signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginActivityTest {
    private BackendServer server;

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        server = TestBackend.start();
    }

    /** The text of the app's latest toast (ToastUtil shows its text in a view of its own). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }

    /** Registers the number on the server the way SMS sign-in does, without signing the app in. */
    private void register(String mobile) throws Exception {
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(null, mobile).execute();
        api.login(mobile, server.store.smsCode(mobile), "0", "0", "", "1", "test", "", "", "", "", "").execute();
    }

    /** Sends a code from the reset screen and submits the two passwords. */
    private ResetPasswordActivity reset(String mobile, String password, String confirm) throws Exception {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        reset.binding.etAccount.setText(mobile);
        reset.binding.tvMsg.performClick();
        TestBackend.await(() -> server.store.smsCode(mobile) != null);
        reset.binding.etCode.setText(server.store.smsCode(mobile));
        reset.binding.etPwd.setText(password);
        reset.binding.etRePwd.setText(confirm);
        reset.binding.btnSubmit.performClick();
        return reset;
    }

    @Test
    public void wrongPasswordIsRefusedAndTheResetOneSignsIn() throws Exception {
        String mobile = "13350003333";
        register(mobile);
        ResetPasswordActivity reset = reset(mobile, "abc123", "abc123");
        TestBackend.await(reset::isFinishing);
        assertTrue(reset.isFinishing());

        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        login.binding.phoneInput.setText(mobile);
        login.binding.passwordInput.setText("abc124");
        login.binding.loginButton.performClick();
        TestBackend.await(() -> false);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        // A second tap within the click throttle's interval is ignored, as a user's double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.binding.passwordInput.setText("abc123");
        login.binding.loginButton.performClick();
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(server.store.userByMobile(mobile).id, UserSession.getInstance().getUserId());
        assertEquals(CompleteBasicInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mismatchedPasswordsAreRefusedBeforeSending() throws Exception {
        String mobile = "13350004444";
        register(mobile);
        ResetPasswordActivity mismatch = reset(mobile, "abc123", "abc12");
        assertEquals("您两次输入的密码不一致", toastText());
        assertFalse(mismatch.isFinishing());
        assertEquals("", server.store.userByMobile(mobile).password);
    }

    @Test
    public void aMistypedNumberLeavesTheCodeButtonReadyToSendAgain() throws Exception {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        String label = reset.binding.tvMsg.getText().toString();
        reset.binding.etAccount.setText("1335000555");
        reset.binding.tvMsg.performClick();
        TestBackend.await(() -> "请输入正确的手机号码".equals(toastText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(label, reset.binding.tvMsg.getText().toString());
        assertTrue(reset.binding.tvMsg.isClickable());
    }
}
