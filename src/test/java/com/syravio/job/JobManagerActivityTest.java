package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.JobManagerItemTo;
import com.syravio.module.user.UserTo;
import com.syravio.widget.dialog.ResumeDetailConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Job manager: lists the recruiter's stored jobs with their days left; stopping one (after confirming) moves it to the stopped tab. */
@RunWith(RobolectricTestRunner.class)
public class JobManagerActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void storedJobIsListedAndStoppingItMovesIt() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13270040001", "郑经理", "东湖餐饮");
        ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", "面点师", "job_enddate", "30")).execute(); // as the post form sends it
        String jobId = String.valueOf(server.store.owned("job", user.getUser_id()).get(0).get("jobs_id"));

        JobManagerActivity manager = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        refreshed(() -> job(manager, jobId) != null);
        JobManagerItemTo item = job(manager, jobId);
        assertEquals("面点师", item.getApply_post());
        assertEquals(30, item.getShengyu()); // "剩 30 天", not 已过期

        manager.stopSingle(item);
        TestBackend.await(() -> false);
        find(manager.getWindow().getDecorView(), ResumeDetailConfirmDialog.class).binding.textView2.performClick();
        TestBackend.await(() -> "0".equals(String.valueOf(server.store.record("job", jobId).get("job_show"))));
        refreshed(() -> job(manager, jobId) == null);

        assertEquals("0", String.valueOf(server.store.record("job", jobId).get("job_show")));
        assertTrue(job(manager, jobId) == null);
    }

    /** Lets the pull-refresh animation run (it starts the list request when done), then waits for the answer. */
    static void refreshed(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TestBackend.await(condition);
        }
    }

    static JobManagerItemTo job(JobManagerActivity manager, String jobId) {
        for (JobManagerItemTo item : manager.adapter.getData()) {
            if (jobId.equals(item.getJobs_id())) return item;
        }
        return null;
    }

    /** The shown popup of this class (XPopup adds it to the activity's window). */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
