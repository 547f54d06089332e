package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.module.user.UserTo;
import com.syravio.widget.dialog.JobAverageSalaryDialog;
import com.syravio.widget.dialog.PostJobDepartmentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Posting a job: the form, the confirm page, then the job lands in the backend store. */
@RunWith(RobolectricTestRunner.class)
public class PostJobActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        PostJobActivity.submitting = false;
    }

    @Test
    public void aFilledJobIsPostedAndShowsTheResult() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13300030001", "陈经理", "海岸物流");
        PostJobActivity post = openForm();
        fill(post.adapter.getData(), "apply_post", "仓库理货员");
        post.binding.textView.performClick();
        TestBackend.await(() -> shadowOf(post).peekNextStartedActivity() != null);
        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(PostJobConfirmActivity.class.getName(), next.getComponent().getClassName());

        PostJobConfirmActivity confirm = Robolectric.buildActivity(PostJobConfirmActivity.class, next).setup().get();
        fill(confirm.adapter.getData(), "", "");
        confirm.binding.textView.performClick();
        TestBackend.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);

        List<Map<String, Object>> jobs = server.store.owned("job", user.getUser_id());
        assertEquals(1, jobs.size());
        assertEquals("仓库理货员", jobs.get(0).get("jobname"));
        assertEquals(PostJobResultActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyJobNameStopsTheFormBeforeTheConfirmPage() throws Exception {
        SignedIn.recruiter("13300030002", "林主管", "北岭建材");
        PostJobActivity post = openForm();
        fill(post.adapter.getData(), "apply_post", "");
        post.binding.textView.performClick();
        TestBackend.await(() -> false);

        assertEquals(null, shadowOf(post).getNextStartedActivity());
        assertTrue(post.binding.textView.isEnabled());
    }

    @Test
    public void aFailedNameCheckKeepsTheFormAndItsInput() throws Exception {
        SignedIn.recruiter("13300030005", "郑经理", "西城超市");
        PostJobActivity post = openForm();
        fill(post.adapter.getData(), "apply_post", "收银员");
        post.apiService = ApiClient.retrofit.newBuilder().baseUrl("http://127.0.0.1:1/apis/").build().create(JobApiService.class); // no network
        post.binding.textView.performClick();
        TestBackend.await(() -> !PostJobActivity.submitting);

        assertFalse(post.isFinishing());
        assertEquals("收银员", post.adapter.getData().get(post.adapter.findPositionByType("apply_post")).getContent());
    }

    @Test
    public void theConfirmAndResultPagesCloseWithoutTheirExtras() {
        assertTrue(Robolectric.buildActivity(PostJobConfirmActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(PostJobResultActivity.class).setup().get().isFinishing());
    }

    @Test
    public void theSalaryRowOpensTheAverageSalaryOfTheJobName() throws Exception {
        SignedIn.recruiter("13300030003", "周经理", "南山快餐");
        PostJobActivity post = openForm();
        fill(post.adapter.getData(), "apply_post", "仓库理货员");
        int row = post.adapter.findPositionByType("job_salary") + post.adapter.getHeaderLayoutCount();
        WorkTimeManagerActivityTest.row(post.binding.recyclerView, row).findViewById(R.id.aid_text_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(JobManagerActivityTest.find(post.getWindow().getDecorView(), JobAverageSalaryDialog.class));
    }

    @Test
    public void theWorkPlaceListsManageModeShowsEachGroupsControls() throws Exception {
        SignedIn.recruiter("13300030004", "吴经理", "东湖餐饮");
        PostJobActivity post = openForm();
        int row = post.adapter.findPositionByType("job_group") + post.adapter.getHeaderLayoutCount();
        WorkTimeManagerActivityTest.row(post.binding.recyclerView, row).performClick();
        TestBackend.await(() -> post.departmentDialog != null && post.departmentDialog.isShow());
        PostJobDepartmentDialog places = post.departmentDialog;
        assertEquals(View.GONE, WorkTimeManagerActivityTest.row(places.binding.recyclerView, 0).findViewById(R.id.group_bottom).getVisibility());

        places.binding.fourthLabel.performClick(); // 管理
        assertEquals("完成", places.binding.fourthLabel.getText().toString());
        assertEquals(View.VISIBLE, WorkTimeManagerActivityTest.row(places.binding.recyclerView, 0).findViewById(R.id.group_bottom).getVisibility());
    }

    /** Opens the job form and waits until its rows have loaded. */
    private static PostJobActivity openForm() throws InterruptedException {
        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        TestBackend.await(() -> post.adapter != null && !post.adapter.getData().isEmpty());
        return post;
    }

    /** Fills every row that must not stay empty; the row of the given type gets the given text. */
    private static void fill(List<PostJobInputTo> rows, String type, String text) {
        for (PostJobInputTo row : rows) {
            if (row.getType() == null) continue;
            if (row.getType().equals(type)) row.setContent(text);
            else if (!row.isAllowEmpty() && (row.getContent() == null || row.getContent().isEmpty())) row.setContent("1");
        }
    }
}
