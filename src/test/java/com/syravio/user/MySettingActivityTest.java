package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.login.AuthLoginActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Settings: logging out (after confirming) ends the session on the server and in the app, and opens login;
 * changing the password keeps the session.
 */
@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    private static final int LOGOUT = R.id.tv_quit_landing;
    private static final int CLEAR_CACHE = R.id.text_privacy_policy;

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void confirmedLogoutClearsTheSession() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13430200001";
        Social.signIn(mobile, "设置用户");
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();

        settings.findViewById(LOGOUT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("nothing happens before confirming", UserSession.getInstance().isLoggedIn());
        ArrayList<View> confirm = new ArrayList<>();
        settings.getWindow().getDecorView().findViewsWithText(confirm, "退出", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(confirm.size() - 1).performClick();
        TestBackend.await(() -> shadowOf(settings).peekNextStartedActivity() != null);

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", server.store.userByMobile(mobile).token);
        assertEquals(AuthLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChangedPasswordKeepsTheSessionForLaterRequests() throws Exception {
        BackendServer server = TestBackend.start();
        String mobile = "13430200002";
        Social.signIn(mobile, "改密用户");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.binding.hintText.performClick(); // sends the SMS code
        TestBackend.await(() -> server.store.smsCode(mobile) != null);
        change.binding.oldPasswordInput.setText(server.store.smsCode(mobile));
        change.binding.newPasswordInput.setText("pass1234");
        change.binding.confirmPasswordInput.setText("pass1234");
        change.binding.submitButton.performClick();
        TestBackend.await(change::isFinishing);

        assertTrue(change.isFinishing());
        assertEquals(server.store.userByMobile(mobile).token, UserSession.getInstance().getUser().getToken());
    }

    @Test
    public void clearingTheCacheKeepsTheUsersOwnFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = new File(Environment.getExternalStorageDirectory(), "Download/简历.pdf");
        download.getParentFile().mkdirs();
        assertTrue(download.createNewFile());
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();

        about.findViewById(CLEAR_CACHE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> confirm = new ArrayList<>();
        about.getWindow().getDecorView().findViewsWithText(confirm, "清除缓存", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(confirm.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("a file the user downloaded stays", download.exists());
    }
}
