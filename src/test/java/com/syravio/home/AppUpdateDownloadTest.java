package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.AppUpdateChecker;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.job.SignedIn;
import com.syravio.widget.UpdateDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.zip.ZipFile;

/** 立即更新 on a published newer version downloads the package the server answers (a placeholder kept on its storage). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        AppUpdateChecker.updateAvailable = true;
    }

    @Test
    public void updateNowDownloadsThePublishedPackage() throws Exception {
        System.setProperty("syravio.app.version", "1.7.9,179,修复已知问题");
        try {
            TestBackend.start();
            SignedIn.as("13930050001", "严先生");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AppUpdateChecker.checkForUpdate(activity, true);
            TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
            UpdateDialogFragment dialog = (UpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            TextView update = dialog.getView().findViewById(R.id.btn_update);

            update.performClick();
            TestBackend.await(() -> "下载完成，点击安装".contentEquals(update.getText()));

            assertEquals("下载完成，点击安装", update.getText().toString());
            File apk = new File(UpdateDialogFragment.getApkPath(dialog.versionInfo));
            assertTrue(apk.getName(), apk.getName().endsWith("v1.7.9_syravio_1.7.9.apk"));
            try (ZipFile zip = new ZipFile(apk)) {
                assertTrue(zip.getEntry("README.txt") != null);
            }
        } finally {
            System.clearProperty("syravio.app.version");
        }
    }
}
