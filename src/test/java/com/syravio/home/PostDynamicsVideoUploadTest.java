package com.syravio.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import app.punch.UserSession;

import backend.BackendServer;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.syravio.TestBackend;
import com.syravio.user.Social;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publishing a video dynamic: the video and its cover go to storage through the VOD upload, then the dynamic is posted. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicsVideoUploadTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void videoIsUploadedAndTheDynamicPosted() throws Exception {
        BackendServer server = TestBackend.start();
        String userId = Social.signIn("13610000001", "拍视频").getUser_id();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = new File(dir, "clip.mp4");
        File cover = new File(dir, "clip.jpg");
        byte[] clipBytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p'};
        byte[] coverBytes = {(byte) 0xff, (byte) 0xd8};
        Files.write(video.toPath(), clipBytes);
        Files.write(cover.toPath(), coverBytes);
        LocalMedia clip = new LocalMedia();
        clip.setPath(video.getPath());
        clip.setMimeType("video/mp4");
        clip.setVideoThumbnailPath(cover.getPath());
        PostDynamicsActivity post = Robolectric.buildActivity(PostDynamicsActivity.class).setup().get();
        PoiInfo place = new PoiInfo();
        place.setCity("杭州");
        place.setAddress("杭州市西湖区");
        place.setLocation(new LatLng(30.25, 120.15));
        post.binding.labelQuaternary.performClick();
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("PoiInfo", place));
        new MediaResultCallback(post, false).onResult(new ArrayList<>(List.of(clip)));
        post.binding.etContent.setText("上班路上");

        post.binding.errorText.performClick();
        TestBackend.await(post::isFinishing);

        assertTrue(post.isFinishing());
        Map<String, Object> dynamic = server.store.owned("dynamic", userId).get(0);
        assertEquals("上班路上", dynamic.get("htcontent"));
        // The cover is served at the address posted with the dynamic, the video under its id.
        assertArrayEquals(coverBytes, new URL((String) dynamic.get("imageUrl")).openStream().readAllBytes());
        String storage = System.getProperty("syravio.storage.url");
        assertArrayEquals(clipBytes, new URL(storage + "/vod/" + dynamic.get("videoId") + ".mp4").openStream().readAllBytes());
    }
}
