package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.JsonUtils;
import app.common.KvStore;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.adapter.HomeTabPagerAdapter;
import com.syravio.im.NewJobsActivity;
import com.syravio.job.AISearchActivity;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.search.JobSeeds;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home menu: a seeker's shortcut row opens the AI job search; the new-jobs screen reads the kept menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenusTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @After
    public void letTheLoadsEnd() throws Exception {
        TestBackend.settle();
    }

    @Test
    public void aSeekersShortcutOpensTheAiSearchAndTheKeptMenuOpensNewJobs() throws Exception {
        JobSeeds.seeker("13910250601", "小智");
        NumberTo menu = ApiClient.createService(JobApiService.class).getIndexMenu(UserSession.getInstance().getUserId(),
                UserSession.getInstance().getRoleKey(), "", "").execute().body().getData();
        KvStore.putString(PrefKeys.homeTabInfoV2, JsonUtils.toJson(menu)); // as HomeFragment keeps it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        HomeTabPagerAdapter tabs = new HomeTabPagerAdapter(home);
        tabs.updateData(menu);
        HomeContentFragment tab = (HomeContentFragment) tabs.createFragment(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View ai = null;
        for (int i = 0; i < tab.submenuView.getChildCount(); i++) {
            View item = tab.submenuView.getChildAt(i);
            if ("AI找工作".contentEquals(((TextView) item.findViewById(R.id.tv_name)).getText())) ai = item;
        }
        ai.performClick();
        assertEquals(AISearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        NewJobsActivity newJobs = Robolectric.buildActivity(NewJobsActivity.class).setup().get();
        assertFalse(newJobs.isFinishing());
    }
}
