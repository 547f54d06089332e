package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.databinding.ActivityPostJobEditBinding;
import com.syravio.job.adapter.PostJobEditAdapter;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Editing a job: the stored job fills the form and a changed name is saved to the same job. */
@RunWith(RobolectricTestRunner.class)
public class PostJobEditActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aChangedNameIsSavedToTheSameJob() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13310060001", "钱店长", "南桥超市");
        ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", "收银员")).execute();
        String jobId = String.valueOf(server.store.owned("job", user.getUser_id()).get(0).get("jobs_id"));

        PostJobEditActivity edit = Robolectric.buildActivity(PostJobEditActivity.class,
                new Intent().putExtra("JobsId", jobId)).setup().get();
        ActivityPostJobEditBinding binding = ActivityPostJobEditBinding.bind(
                ((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        PostJobEditAdapter adapter = (PostJobEditAdapter) binding.recyclerView.getAdapter();
        TestBackend.await(() -> !adapter.getData().isEmpty());
        assertEquals("收银员", adapter.getData().get(0).getContent());

        for (PostJobInputTo row : adapter.getData()) {
            if ("apply_post".equals(row.getType())) row.setContent("收银主管");
            else if (!row.isAllowEmpty() && (row.getContent() == null || row.getContent().isEmpty())) row.setContent("1");
        }
        binding.textView.performClick();
        TestBackend.await(edit::isFinishing);

        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals(1, server.store.owned("job", user.getUser_id()).size());
        assertEquals("收银主管", server.store.record("job", jobId).get("jobname"));
    }
}
