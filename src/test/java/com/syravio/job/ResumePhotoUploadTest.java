package com.syravio.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.punch.UserSession;

import backend.BackendServer;

import com.luck.picture.lib.entity.LocalMedia;
import com.syravio.TestBackend;
import com.syravio.module.job.ResumeRegPerResultTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Resume photo: a photo picked on the resume editor goes up as a multipart form to the resume host
 * (person/upfaceapp, no token) and becomes the resume's photo, served back from the storage; the
 * upload is answered for the resume's owner, without a session renewal.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumePhotoUploadTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aPickedPhotoBecomesTheResumePhoto() throws Exception {
        BackendServer server = TestBackend.start();
        String me = SignedIn.seeker("13920030001", "小唐", "唐小燕").getUser_id();
        ResumeRegPerResultTo result = new ResumeRegPerResultTo();
        result.setTables_id(me);
        result.setPerson_id(me);
        MyResumeEditActivity editor = Robolectric.buildActivity(MyResumeEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyResumeEditActivity.class).putExtra("result", result)).setup().get();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "resume-face.jpg");
        byte[] bytes = new byte[600];
        Arrays.fill(bytes, (byte) 0x5a);
        Files.write(image.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(image.getPath());

        String session = UserSession.getInstance().getToken();
        new PhotoSelectCallback(editor).onResult(new ArrayList<>(List.of(picked)));
        Map<String, Object> resume = server.store.record("resume", me);
        TestBackend.await(() -> resume.get("p_photo") != null);

        try (InputStream served = new URL((String) resume.get("p_photo")).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
        // Answered at once for the resume's owner: the upload did not end the session (no code 300, no re-login).
        assertEquals(session, UserSession.getInstance().getToken());
    }
}
