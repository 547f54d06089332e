package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityNewJobsBinding;
import com.syravio.databinding.ItemDynamicResumeBinding;
import com.syravio.job.SignedIn;
import com.syravio.module.post.PostTo;
import com.syravio.search.JobSeeds;
import com.syravio.search.ResumeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.Year;
import java.util.List;
import java.util.Map;

/** New-resume list: a recruiter sees the resumes seekers saved, and a tap opens the resume's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewResumeActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static int positionOf(RecyclerView list, String tablesId) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (tablesId.equals(((PostTo) data.get(i)).getTables_id())) return i;
        }
        return -1;
    }

    @Test
    public void listsNewResumesAndOpensTheTappedOne() throws Exception {
        String seeker = SignedIn.seeker("14760000001", "小冯", "冯二").getUser_id();
        ApiClient.create(JobApiService.class).saveJobIntention(Map.of("toarea", "广州", "tosalary", "8000")).execute();
        SignedIn.recruiter("14760000002", "褚老板", "褚家饭店");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewResumeActivity.class).putExtra("firstId", seeker);
        NewResumeActivity screen = Robolectric.buildActivity(NewResumeActivity.class, intent).setup().get();
        ActivityNewJobsBinding views = ActivityNewJobsBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> positionOf(views.jobList, seeker) >= 0);

        int position = positionOf(views.jobList, seeker);
        views.jobList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The row shows the wanted job, name, area and salary, sex and age of the stored resume.
        ItemDynamicResumeBinding row = ItemDynamicResumeBinding.bind(views.jobList.findViewHolderForAdapterPosition(position).itemView);
        assertEquals("厨师", row.cityText.getText().toString());
        assertEquals("冯二", row.timeText.getText().toString());
        assertEquals("广州\u20028000", row.titleText.getText().toString());
        assertEquals("女", row.educationText.getText().toString());
        assertEquals((Year.now().getValue() - 1996) + "岁", row.nameText.getText().toString());
        views.jobList.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResumeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(seeker, next.getStringExtra(ResumeDetailActivity.EXTRA_TABLES_ID));
    }

    @Test
    public void withoutItsFirstResumeTheScreenClosesWithoutLoading() throws Exception {
        SignedIn.recruiter("14760000003", "卫老板", "卫家饭店");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewResumeActivity.class);
        NewResumeActivity screen = Robolectric.buildActivity(NewResumeActivity.class, intent).setup().get();
        ActivityNewJobsBinding views = ActivityNewJobsBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(screen.isFinishing());
        assertEquals("参数错误", JobSeeds.lastToast());
        assertEquals(RefreshState.None, views.refreshLayout.getState());
    }
}
