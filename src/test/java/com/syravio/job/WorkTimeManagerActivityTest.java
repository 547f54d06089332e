package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityWorkTimeManagerBinding;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.PostJobWorkTimeTo;
import com.syravio.module.user.UserTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** Work times: the company's stored work times are listed; one is made the default and chosen for the job. */
@RunWith(RobolectricTestRunner.class)
public class WorkTimeManagerActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aWorkTimeIsMadeDefaultAndChosen() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13790020001", "邓经理", "邓记粥铺");
        String company = UserSession.getInstance().getCompanyJobId();
        JobApiService api = ApiClient.createService(JobApiService.class);
        // What WorkTimeEditActivity saves
        for (String time : new String[]{"08:00-17:00", "10:00-19:00"}) {
            api.addWorkTimes(Map.of("job7733_id", company, "user_id", user.getUser_id(), "work_timetype", "0",
                    "work_time1", time, "work_time2", "", "work_time3", "", "def", "0", "time_id", "")).execute();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkTimeManagerActivity.class)
                .putExtra("user_info", new CompanyEditResultTo(company, user.getUser_id()));
        WorkTimeManagerActivity manager = Robolectric.buildActivity(WorkTimeManagerActivity.class, intent).setup().get();
        ActivityWorkTimeManagerBinding views = ActivityWorkTimeManagerBinding.bind(((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = views.recyclerView;
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        PostJobWorkTimeTo late = (PostJobWorkTimeTo) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1);
        assertEquals("0", late.getDef());

        row(list, 1).findViewById(R.id.set_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobManagerActivityTest.find(manager.getWindow().getDecorView(), JYConfirmPopupView.class).confirmView.performClick();
        TestBackend.await(() -> "1".equals(server.store.record("worktime", late.getTime_id()).get("def")));
        assertEquals("1", server.store.record("worktime", late.getTime_id()).get("def"));

        row(list, 1).performClick();
        views.thirdText.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        assertEquals(late.getShowTxt(), shadowOf(manager).getResultIntent().getStringExtra("result"));
    }

    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
