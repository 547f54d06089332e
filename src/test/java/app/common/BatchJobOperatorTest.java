package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.AISearchJobItemTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Batch apply: each listed job gets the seeker's application; a user without a resume is refused. */
@RunWith(RobolectricTestRunner.class)
public class BatchJobOperatorTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        BatchJobOperator.instance = null;
    }

    static AISearchJobItemTo item(BackendServer server, String jobId) {
        AISearchJobItemTo item = new AISearchJobItemTo();
        item.setJobs_id(jobId);
        item.setJob7733_id(String.valueOf(server.store.record("job", jobId).get("job7733_id")));
        item.setApply_post(String.valueOf(server.store.record("job", jobId).get("jobname")));
        return item;
    }

    static String applied(String jobId) throws Exception {
        return ApiClient.createService(JobApiService.class)
                .getJobDetail(UserSession.getInstance().getUserId(), null, null, jobId, null).execute().body().getData().getToudi();
    }

    @Test
    public void appliesToEveryListedJob() throws Exception {
        BackendServer server = JobSeeds.start();
        String first = JobSeeds.postJob("13110020301", "粤菜馆", "粤菜厨师", "9000", "粤菜");
        String second = JobSeeds.postJob("13110020302", "茶餐厅", "茶点师傅", "8000", "茶点");
        JobSeeds.seeker("13110020303", "小冯");

        assertTrue(BatchJobOperator.getInstance().enqueueResumeDelivery(List.of(item(server, first), item(server, second)), "", false));
        TestBackend.await(() -> "批量操作完成".equals(JobSeeds.lastToast()));
        assertEquals("1", applied(first));
        assertEquals("1", applied(second));
    }

    @Test
    public void withoutAResumeNothingIsSent() throws Exception {
        BackendServer server = JobSeeds.start();
        String job = JobSeeds.postJob("13110020304", "粤菜馆", "粤菜厨师", "9000", "粤菜");
        JobSeeds.signIn("13110020305", "小陈");

        assertFalse(BatchJobOperator.getInstance().enqueueResumeDelivery(List.of(item(server, job)), "", false));
        assertEquals("请先注册简历", JobSeeds.lastToast());
        assertEquals("0", applied(job));
    }
}
