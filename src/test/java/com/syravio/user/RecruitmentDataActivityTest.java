package com.syravio.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityRecruitmentDataBinding;
import com.syravio.job.SignedIn;
import com.syravio.module.user.RecruitmentDataItemTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

/** Hiring stats: the company's counts for this year show on opening, under the company's name. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentDataActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheCompanysCounts() throws Exception {
        SignedIn.recruiter("14780000002", "尤老板", "尤家菜馆");
        ApiClient.createService(JobApiService.class).addJob(Map.of("apply_post", "帮厨")).execute();
        RecruitmentDataActivity screen = Robolectric.buildActivity(RecruitmentDataActivity.class).setup().get();
        ActivityRecruitmentDataBinding views = ActivityRecruitmentDataBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        TestBackend.await(() -> views.recyclerView.getVisibility() == View.VISIBLE);

        assertEquals("尤家菜馆", views.countText.getText().toString());
        RecruitmentDataItemTo jobs = (RecruitmentDataItemTo) ((BaseQuickAdapter<?, ?>) views.recyclerView.getAdapter()).getData().get(0);
        assertEquals("在招职位", jobs.getTxt());
        assertEquals("1", jobs.getNum());
    }

    @Test
    public void lastYearsStartCanBeChangedInThePicker() throws Exception {
        SignedIn.recruiter("14780000003", "许老板", "许家面馆");
        RecruitmentDataActivity screen = Robolectric.buildActivity(RecruitmentDataActivity.class).setup().get();
        ActivityRecruitmentDataBinding views = ActivityRecruitmentDataBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        TestBackend.await(() -> views.recyclerView.getVisibility() == View.VISIBLE && views.detailText.isEnabled());

        views.detailText.performClick(); // last year's figures
        TestBackend.await(() -> views.dateText.isEnabled());
        views.dateText.performClick();

        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1 + "年01月", views.dateText.getText().toString());
    }
}
