package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.db.BrowseHistoryStore;
import com.syravio.db.entity.BrowseHistoryEntry;
import com.syravio.search.JobSeeds;
import com.syravio.search.PostDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browsing history: a job viewed in the detail screen is stored in Room and listed, newest first. */
@RunWith(RobolectricTestRunner.class)
public class JobBrowseHistoryActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aViewedJobIsStoredAndListedAndClearingEmptiesTheList() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13420020001", "鲜果超市", "理货员", "5000", "整理货架");
        JobSeeds.seeker("13420020002", "小周");
        Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra("jobs_id", jobId)
                .putExtra("job7733_id", String.valueOf(server.store.record("job", jobId).get("job7733_id")))).setup();
        TestBackend.await(() -> stored().stream().anyMatch(e -> jobId.equals(e.getJobsId())));

        JobBrowseHistoryActivity history = Robolectric.buildActivity(JobBrowseHistoryActivity.class).setup().get();
        TestBackend.await(() -> !history.adapter.getData().isEmpty());
        BrowseHistoryEntry newest = history.adapter.getData().get(0);
        assertEquals(jobId, newest.getJobsId());
        assertEquals("理货员", newest.getTitle());
        assertEquals("鲜果超市", newest.getJobCompany());

        history.openJobDetail(0, newest);
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(jobId, next.getStringExtra("jobs_id"));

        history.clearHistory();
        TestBackend.await(() -> history.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, history.binding.includedEmptyview.emptyLayout.getVisibility());
        assertTrue(stored().isEmpty());
    }

    /** What Room holds, read off the main thread as Room requires. */
    static java.util.List<BrowseHistoryEntry> stored() {
        return BrowseHistoryStore.getInstance().queryPage(0).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
    }
}
