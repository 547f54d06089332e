package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Pinned keywords: a pinned word is stored on the server and shown again; pinning it twice is refused. */
@RunWith(RobolectricTestRunner.class)
public class TopManageActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void pinnedKeywordIsStoredAndADuplicateIsRefused() throws Exception {
        BackendServer server = JobSeeds.start();
        String userId = JobSeeds.seeker("13160020201", "小郑").getUser_id();
        TopManageActivity top = Robolectric.buildActivity(TopManageActivity.class).setup().get();
        TestBackend.await(() -> !top.hotSearchAdapter.items.isEmpty());

        top.onResult("烧烤");
        TestBackend.await(() -> top.currentTopAdapter.containsItem("烧烤"));
        assertEquals(List.of("烧烤"), server.store.record("topkw", userId).get("list"));

        top.onResult("烧烤");
        assertEquals("已添加该置顶项，请勿重复添加！", JobSeeds.lastToast());

        TopManageActivity again = Robolectric.buildActivity(TopManageActivity.class).setup().get();
        TestBackend.await(() -> again.currentTopAdapter.containsItem("烧烤"));
        assertTrue(again.currentTopAdapter.containsItem("烧烤"));
    }
}
