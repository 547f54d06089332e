package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.JobManagerItemTo;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job duration: days added from the job manager are paid with free days (then points) and stored on the job. */
@RunWith(RobolectricTestRunner.class)
public class PostJobInputDayActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void daysWithinTheFreeDaysAreAddedToTheJob() throws Exception {
        BackendServer server = TestBackend.start();
        SignedIn.recruiter("15950000001", "祁经理", "祁记面馆");
        String jobId = postJob("拉面师傅");

        PostJobInputDayActivity days = openFromManager(jobId);
        pick(days, 7);
        days.binding.secondText.performClick();
        TestBackend.await(days::isFinishing);

        assertEquals("7", String.valueOf(server.store.record("job", jobId).get("job_enddate")));
        assertTrue(shadowOf(days).getResultIntent().getBooleanExtra("isStart", false));
    }

    @Test
    public void daysBeyondFreeDaysAndPointsAreRefusedAndNothingIsStored() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("15950000002", "柏经理", "柏氏快餐");
        String first = postJob("配菜员"), second = postJob("洗碗工"), third = postJob("服务员");
        // 15 of the 30 free days spent on another job.
        ApiClient.create(JobApiService.class).setJobEndDate(user.getUser_id(), UserSession.getInstance().getCompanyJobId(), 15, third).execute();

        // One job: 30 days need more than the 15 free days left, and there are no points: the screen refuses.
        PostJobInputDayActivity one = openFromManager(first);
        pick(one, 30);
        one.binding.secondText.performClick();
        TestBackend.await(() -> false);
        assertEquals("点数不够，请先购买！", JobSeeds.lastToast());
        assertFalse(one.isFinishing());

        // Two jobs: 15 days each fit the screen's check, but together need 15 points the user hasn't: the server refuses.
        PostJobInputDayActivity both = openFromManager(first, second);
        pick(both, 15);
        both.binding.secondText.performClick();
        TestBackend.await(() -> "点数不足，还需15点".equals(JobSeeds.lastToast()));
        assertEquals("点数不足，还需15点", JobSeeds.lastToast());
        assertFalse(both.isFinishing());
        assertEquals("", server.store.record("job", first).getOrDefault("job_enddate", ""));
        assertEquals("", server.store.record("job", second).getOrDefault("job_enddate", ""));
    }

    static String postJob(String name) throws Exception {
        return ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", name)).execute().body().getData().getJobs_id();
    }

    /** The duration screen started the way the job manager starts it for the given jobs ("加时"). */
    static PostJobInputDayActivity openFromManager(String... jobIds) throws Exception {
        JobManagerActivity manager = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        JobManagerActivityTest.refreshed(() -> JobManagerActivityTest.job(manager, jobIds[jobIds.length - 1]) != null);
        List<JobManagerItemTo> items = new ArrayList<>();
        for (String id : jobIds) items.add(JobManagerActivityTest.job(manager, id));
        manager.openAddDayPage(items, true, false);
        Intent intent = shadowOf(manager).getNextStartedActivity();
        PostJobInputDayActivity days = Robolectric.buildActivity(PostJobInputDayActivity.class, intent).setup().get();
        TestBackend.await(() -> days.pointInfo != null);
        return days;
    }

    /** Taps the day in the screen's list of days. */
    static void pick(PostJobInputDayActivity days, int day) throws InterruptedException {
        RecyclerView list = days.binding.secondList;
        int row = days.dayTwoAdapter.getData().indexOf(day);
        list.scrollToPosition(row);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertEquals(day, days.dayTwoAdapter.getSelectedDay());
    }
}
