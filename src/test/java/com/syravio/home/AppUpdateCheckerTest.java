package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import app.common.AppUpdateChecker;
import app.punch.UserSession;

import com.syravio.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Update check against the backend: the served version 176 is the app's own, so no dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckerTest {

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        AppUpdateChecker.updateAvailable = true;
        TestBackend.start();
    }

    @Test
    public void sameVersionShowsNoDialogAndSaysUpToDate() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUpdateChecker.checkForUpdate(activity, true);
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUpdateChecker.updateAvailable);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
