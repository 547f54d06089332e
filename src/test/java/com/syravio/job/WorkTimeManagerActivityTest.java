package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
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

    /** Added from 新增: each time is picked and taken with the picker's 确定, then 保存 stores them. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pickedTimesAreTakenByTheirConfirmAndSaved() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13940000011", "秦经理", "秦记面馆");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkTimeManagerActivity.class)
                .putExtra("user_info", new CompanyEditResultTo(UserSession.getInstance().getCompanyJobId(), user.getUser_id()));
        WorkTimeManagerActivity manager = Robolectric.buildActivity(WorkTimeManagerActivity.class, intent).setup().get();
        ResumeRegActivityTest.tap(manager.findViewById(R.id.tv_add));
        WorkTimeEditActivity edit = Robolectric.buildActivity(WorkTimeEditActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        for (int position = 1; position <= 2; position++) {
            for (int cell : new int[]{R.id.tvStartTime, R.id.tvEndTime}) {
                ResumeRegActivityTest.tap(row(list, position).findViewById(cell));
                if (position == 1 && cell == R.id.tvStartTime) ResumeRegActivityTest.turn(ShadowDialog.getLatestDialog(), "09");
                ResumeRegActivityTest.tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            }
        }
        assertEquals("09:00", ((TextView) row(list, 1).findViewById(R.id.tvStartTime)).getText().toString());

        ResumeRegActivityTest.tap(edit.findViewById(R.id.tv_next));
        TestBackend.await(() -> !server.store.owned("worktime", user.getUser_id()).isEmpty());
        List<Map<String, Object>> times = server.store.owned("worktime", user.getUser_id());
        assertEquals("09:00-12:00", times.get(0).get("work_time1"));
        assertEquals("14:00-18:00", times.get(0).get("work_time2"));
    }

    /** The shown text view that reads this word. */
    static TextView word(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = word(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
