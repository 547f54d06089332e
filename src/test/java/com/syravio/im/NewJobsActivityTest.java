package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.punch.UserSession;

import com.baidu.location.LocationClient;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.MainActivity;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.search.JobSeeds;
import com.syravio.search.PostDetailActivity;

import android.os.Looper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** New-job list: lists the stored jobs and a tap opens the job's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewJobsActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static int positionOf(NewJobsActivity screen, String jobId) {
        List<?> data = screen.jobsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof PostSearchItemTo && jobId.equals(((PostSearchItemTo) data.get(i)).getJobs_id())) return i;
        }
        return -1;
    }

    @Test
    public void listsStoredJobsAndOpensTheTappedOne() throws Exception {
        String jobId = JobSeeds.postJob("13210020701", "包子铺", "包子师傅", "6500", "早班");
        JobSeeds.seeker("13210020702", "小卫");
        NewJobsActivity screen = Robolectric.buildActivity(NewJobsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> positionOf(screen, jobId) >= 0);

        int position = positionOf(screen, jobId);
        screen.binding.jobList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.jobList.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(jobId, next.getStringExtra("jobs_id"));
    }

    @Test
    public void opensFromTheMessageTabOfALocatedPhone() throws Exception {
        String first = JobSeeds.postJob("13960000901", "面馆", "拉面师傅", "7000", "晚班");
        String second = JobSeeds.postJob("13960000901", "面馆", "面馆服务员", "5000", "早班");
        JobSeeds.seeker("13960000902", "小钱");
        // A phone that let the app locate it: the home page loads and keeps its menu.
        LocationClient.setAgreePrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("syravio.location", "30.25,120.15,杭州市");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rela_message).performClick(); // the 消息 tab
            View root = main.getWindow().getDecorView();
            TestBackend.await(() -> ChatTestUser.shows(root, "面馆服务员"));
            ChatTestUser.find(root, "面馆服务员").performClick(); // its 新职位 header
            NewJobsActivity screen = Robolectric.buildActivity(NewJobsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
            TestBackend.await(() -> positionOf(screen, first) >= 0 && positionOf(screen, second) >= 0);
            TestBackend.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            List<String> ids = screen.jobsAdapter.getData().stream().map(PostSearchItemTo::getJobs_id).collect(Collectors.toList());
            assertEquals(1, Collections.frequency(ids, first)); // each job once
            assertEquals(1, Collections.frequency(ids, second));
            assertFalse(ChatTestUser.shows(screen.binding.refreshLayout, "正在刷新"));
        } finally {
            System.clearProperty("syravio.location");
        }
    }
}
