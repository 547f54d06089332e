package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Posting a job before any department exists: the company's main group is offered as the work place and goes with the job. */
@RunWith(RobolectricTestRunner.class)
public class PostJobWorkPlaceTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        PostJobActivity.submitting = false;
    }

    @Test
    public void theCompanysMainGroupIsTheWorkPlaceOfANewJob() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13930020001", "韩经理", "松风超市");
        ApiClient.create(JobApiService.class).saveEditCompany(Map.of("txtmem_name", "松风超市", "txtaddress", "深圳市南山区科技园",
                "linkman", "韩经理", "linktel", "13930020001")).execute(); // as the company page saves it

        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        TestBackend.await(() -> post.adapter != null && !post.adapter.getData().isEmpty());
        PostJobInputTo place = row(post.adapter.getData(), "job_group");
        assertNotNull(place);
        assertEquals("上班地址", place.getTitle());
        assertEquals(user.getUser_id(), place.getExtra());
        assertTrue(place.getContent().contains("深圳市南山区科技园"));
        assertTrue(place.getContent().contains("\"is_main\":1"));

        row(post.adapter.getData(), "apply_post").setContent("收银员");
        for (PostJobInputTo row : post.adapter.getData()) {
            if (row.getType() != null && !row.isAllowEmpty() && (row.getContent() == null || row.getContent().isEmpty())) row.setContent("1");
        }
        post.binding.textView.performClick();
        TestBackend.await(() -> shadowOf(post).peekNextStartedActivity() != null);
        Intent next = shadowOf(post).getNextStartedActivity();
        PostJobConfirmActivity confirm = Robolectric.buildActivity(PostJobConfirmActivity.class, next).setup().get();
        for (PostJobInputTo row : confirm.adapter.getData()) {
            if (row.getType() != null && !row.isAllowEmpty() && (row.getContent() == null || row.getContent().isEmpty())) row.setContent("1");
        }
        confirm.binding.textView.performClick();
        TestBackend.await(() -> !server.store.owned("job", user.getUser_id()).isEmpty());

        List<Map<String, Object>> jobs = server.store.owned("job", user.getUser_id());
        assertEquals(1, jobs.size());
        assertEquals(user.getUser_id(), jobs.get(0).get("job_group"));
    }

    private static PostJobInputTo row(List<PostJobInputTo> rows, String type) {
        for (PostJobInputTo row : rows) if (type.equals(row.getType())) return row;
        return null;
    }
}
