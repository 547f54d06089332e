package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.punch.UserSession;

import com.syravio.TestBackend;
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

import java.util.List;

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
}
