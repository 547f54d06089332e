package com.syravio.job;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.AIAnalyzeJobTo;
import com.syravio.module.job.CompanyEditResultTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** AI job check: the server's grade and section scores (0-100) for a job are shown. */
@RunWith(RobolectricTestRunner.class)
public class AIAnalyzeJobActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheServersAnalysisOfTheJob() throws Exception {
        TestBackend.start();
        SignedIn.recruiter("15960000001", "龚经理", "龚家小厨");
        String jobId = ApiClient.create(JobApiService.class).addJob(Map.of("apply_post", "帮厨", "job_salary", "3000-5000",
                "requirement", "配合厨师备菜", "work_address", "杭州市西湖区")).execute().body().getData().getJobs_id();

        // The intent the job manager's "AI分析职位" option starts.
        Intent intent = new Intent().putExtra("JobsId", jobId)
                .putExtra("user_info", new CompanyEditResultTo(UserSession.getInstance().getCompanyJobId(), UserSession.getInstance().getUserId()));
        AIAnalyzeJobActivity ai = Robolectric.buildActivity(AIAnalyzeJobActivity.class, intent).setup().get();
        TestBackend.await(() -> ai.getMAdapter().getMAnalyzeResult() != null);

        // Four of five sections filled: no benefits yet.
        AIAnalyzeJobTo result = ai.getMAdapter().getMAnalyzeResult();
        assertEquals(80, result.getScore());
        assertEquals(100, result.getSalary());
        assertEquals(0, result.getFuli());
        RecyclerView list = ai.findViewById(R.id.recycler_view);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("良", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLevel)).getText().toString());
        // Below 100 the edit prompt is offered.
        assertEquals(View.VISIBLE, ai.findViewById(R.id.float_complete).findViewById(R.id.tv_complete).getVisibility());
    }
}
