package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import app.punch.UserSession;

import backend.BackendServer;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.syravio.TestBackend;
import com.syravio.user.Social;
import com.syravio.search.JobSeeds;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publishing a dynamic: the text and the chosen place are stored on the server; empty content is refused. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicsActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        // A finger-driven screen is in touch mode, so the text box takes no focus on its own.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    private static PostDynamicsActivity openWithPlace() {
        PostDynamicsActivity post = Robolectric.buildActivity(PostDynamicsActivity.class).setup().get();
        PoiInfo place = new PoiInfo();
        place.setCity("杭州");
        place.setName("西湖");
        place.setAddress("杭州市西湖区");
        place.setLocation(new LatLng(30.25, 120.15));
        post.binding.labelQuaternary.performClick();
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("PoiInfo", place));
        return post;
    }

    @Test
    public void publishingStoresTheDynamic() throws Exception {
        BackendServer server = TestBackend.start();
        String userId = Social.signIn("13140100001", "发帖人").getUser_id();
        PostDynamicsActivity post = openWithPlace();
        post.binding.etContent.setText("今天入职新公司");

        post.binding.errorText.performClick();
        TestBackend.await(post::isFinishing);

        assertTrue(post.isFinishing());
        Map<String, Object> stored = server.store.owned("dynamic", userId).get(0);
        assertEquals("今天入职新公司", stored.get("htcontent"));
        assertEquals("杭州·西湖", stored.get("address"));
    }

    @Test
    public void emptyContentIsRefusedAndNothingIsSent() throws Exception {
        BackendServer server = TestBackend.start();
        String userId = Social.signIn("13140100002", "空帖人").getUser_id();
        PostDynamicsActivity post = openWithPlace();
        post.binding.etContent.setText("   ");

        post.binding.errorText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("内容或图片不能为空！", JobSeeds.lastToast());
        assertTrue(server.store.owned("dynamic", userId).isEmpty());
        assertTrue(!post.isFinishing());
    }
}
