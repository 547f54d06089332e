package com.syravio.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.search.JobSeeds;
import com.syravio.search.fragment.PostSearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Keyword search results: a seeker's keyword lists the stored jobs that match it, and only those. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchResultActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void keywordListsTheMatchingStoredJob() throws Exception {
        String wanted = JobSeeds.postJob("13750010001", "卤味坊", "卤味师傅", "6500", "负责卤味");
        String other = JobSeeds.postJob("13750010002", "甜品坊", "甜品师傅", "6500", "负责甜品");
        JobSeeds.seeker("13750010003", "小钱");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchResultActivity.class).putExtra("KeyWord", "卤味");
        HomeSearchResultActivity results = Robolectric.buildActivity(HomeSearchResultActivity.class, intent).setup().get();
        PostSearchFragment fragment = (PostSearchFragment) results.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // The pull-refresh animation starts the request when it has run.
        for (int i = 0; i < 10 && !shown(fragment).contains(wanted); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestBackend.await(() -> shown(fragment).contains(wanted));
        }

        assertTrue(shown(fragment).contains(wanted));
        assertFalse(shown(fragment).contains(other));
    }

    static List<String> shown(PostSearchFragment fragment) {
        return fragment.adapter.getData().stream().map(PostSearchItemTo::getJobs_id).collect(Collectors.toList());
    }
}
