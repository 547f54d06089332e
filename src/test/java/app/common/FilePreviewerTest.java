package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.gz91.test.SignUtils;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** File preview: the TBS reader's licence check refuses, so files open through the system's viewers. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewerTest {

    @Test
    public void aLocalFileOpensInTheSystemViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As MainApp.initThirdPartySdks sets the reader up after the consent.
        TbsFileInterfaceImpl.setLicenseKey(SignUtils.getTbsLicenseKey());
        TbsFileInterfaceImpl.initEngineAsync(app, null);
        File file = new File(app.getFilesDir(), "简历.pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes());

        assertTrue(FilePreviewer.getInstance().previewLocalFile(app, file.getPath()));

        assertFalse(TbsFileInterfaceImpl.isEngineLoaded());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("application/pdf", next.getType());
        assertEquals("content", next.getData().getScheme());
    }

    @Test
    public void aRemoteAddressIsNotPreviewed() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(FilePreviewer.getInstance().previewFile(app, "a.pdf", Uri.parse("https://files.example.com/a.pdf")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
