package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;

import app.common.AppUpdateChecker;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Update check against the backend: the served version 176 is the app's own, so no dialog shows; a newer
 * version published through the stand-in's setting shows the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCheckerTest {
    private BackendServer server;

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        AppUpdateChecker.updateAvailable = true;
        server = TestBackend.start();
    }

    /** The text of the app's latest toast (ToastUtil shows its text in a view of its own). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
    }

    /** Signs in by SMS code and keeps the session as the login screens do. */
    private void signIn(String mobile) throws Exception {
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(null, mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "0", "0", "", "1", "test", "", "", "", "", "").execute().body().getData();
        SessionHelper.saveUserSession(user);
    }

    @Test
    public void sameVersionShowsNoDialogAndSaysUpToDate() throws Exception {
        signIn("13130009999");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUpdateChecker.checkForUpdate(activity, true);
        TestBackend.await(() -> toastText() != null);

        assertEquals("已经是最新版本了", toastText());
        assertFalse(AppUpdateChecker.updateAvailable);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** A newer version published on the server: the update dialog shows it and its actions; closing it takes it away. */
    @Test
    public void aPublishedNewerVersionShowsTheUpdateDialogAndCloseDismissesIt() throws Exception {
        System.setProperty("syravio.app.version", "1.7.7,177,修复已知问题");
        try {
            signIn("13130009998");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AppUpdateChecker.checkForUpdate(activity, true);
            TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);

            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            assertNotNull(dialog);
            View root = dialog.getView();
            assertEquals("立即更新", ((TextView) root.findViewById(R.id.btn_update)).getText().toString());
            root.findViewById(R.id.btn_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        } finally {
            System.clearProperty("syravio.app.version");
        }
    }
}
