package com.syravio.im;

import static org.junit.Assert.assertEquals;

import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Connection diagnostics (no caller in the tree, so it is opened directly): each button shows what
 * it reads from the session, the IM client and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckStatusActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheLoginImAndServerStatus() throws Exception {
        ChatTestUser.signIn("14820000001");
        CheckStatusActivity check = Robolectric.buildActivity(CheckStatusActivity.class).setup().get();

        check.binding.rightButton.performClick();
        assertEquals("Login Success", check.binding.statusText.getText().toString());
        check.binding.centerButton.performClick();
        assertEquals("Connect Success.", check.binding.titleText.getText().toString());
        check.binding.submitButton.performClick();
        assertEquals("Remote Success", check.binding.descriptionText.getText().toString());

        check.binding.detailButton.performClick();
        TestBackend.await(() -> check.binding.timeText.getText().length() > 0);
        assertEquals("操作成功", check.binding.timeText.getText().toString());

        check.binding.cancelButton.performClick();
        TestBackend.await(() -> "Reconnect Success".equals(JobSeeds.lastToast()));
        assertEquals("Reconnect Success", JobSeeds.lastToast());
    }
}
