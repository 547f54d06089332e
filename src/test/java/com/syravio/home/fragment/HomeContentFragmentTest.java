package com.syravio.home.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.post.PostTo;
import com.syravio.search.JobSeeds;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home feed tab: a seeker's job tab lists the stored jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeContentFragmentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static boolean lists(HomeContentFragment tab, String jobId) {
        return tab.adapter != null && tab.adapter.getData().stream().anyMatch(p -> p instanceof PostTo && jobId.equals(((PostTo) p).getId()));
    }

    @Test
    public void jobTabListsTheStoredJobs() throws Exception {
        String jobId = JobSeeds.postJob("13180020901", "米粉店", "米粉师傅", "6000", "早班");
        JobSeeds.seeker("13180020902", "小韩");
        NumberTo.MenuBean menu = new NumberTo.MenuBean();
        menu.setId("1");
        menu.setName("推荐");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeContentFragment tab = new HomeContentFragment(menu);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> lists(tab, jobId));
        assertTrue(lists(tab, jobId));
    }
}
