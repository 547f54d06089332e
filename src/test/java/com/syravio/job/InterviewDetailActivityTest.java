package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityInterviewDetailBinding;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;
import com.syravio.widget.InterviewSignDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** Interview invitation: the seeker opens the interview a company sent and rates it; the rating is stored. */
@RunWith(RobolectricTestRunner.class)
public class InterviewDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void seekerOpensTheInterviewAndRatesIt() throws Exception {
        BackendServer server = TestBackend.start();
        String seeker = SignedIn.seeker("13790010001", "小罗", "罗兰").getUser_id();
        UserTo recruiter = SignedIn.recruiter("13790010002", "唐经理", "唐宫酒楼");
        JobApiService api = ApiClient.createService(JobApiService.class);
        String job = api.addJob(Map.of("apply_post", "点心师")).execute().body().getData().getJobs_id();
        // What the resume detail's invite dialog sends (ResumeDetailActivity.submitInvite)
        String interview = api.sendInterviewInvite(UserSession.getInstance().getCompanyJobId(), job, seeker, seeker, null, "save",
                "请带简历", "2026-12-20 10:00", null, "点心师", recruiter.getUser_id()).execute().body().getData().getInterview_id();

        UserSession.instance = null;
        JobSeeds.signIn("13790010001", "小罗");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewDetailActivity.class)
                .putExtra("interview_id", interview).putExtra("tables_id", seeker).putExtra("send_user_id", recruiter.getUser_id());
        InterviewDetailActivity detail = Robolectric.buildActivity(InterviewDetailActivity.class, intent).setup().get();
        ActivityInterviewDetailBinding views = ActivityInterviewDetailBinding.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        TestBackend.await(() -> views.tvTime.getText().length() > 0); // the loaded interview (the list shows before it)
        assertEquals("面试签到", views.tvTime.getText().toString());

        BaseQuickAdapter<?, ?> ratings = (BaseQuickAdapter<?, ?>) views.rvContent.getAdapter();
        int fair = ratings.getHeaderLayoutCount() + ratings.getData().indexOf("一般");
        views.rvContent.scrollToPosition(fair);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView.ViewHolder row = views.rvContent.findViewHolderForAdapterPosition(fair);
        row.itemView.performClick();
        TestBackend.await(() -> "一般".equals(server.store.record("interview", interview).get("reword")));

        assertEquals("一般", server.store.record("interview", interview).get("reword"));
    }

    /**
     * At the interview the seeker signs in: the sign-in dialog shows where they are (its map in the dialog), they write a
     * note and sign, and the interview is marked signed in.
     */
    @Test
    public void seekerSignsInAtTheInterview() throws Exception {
        BackendServer server = TestBackend.start();
        String seeker = SignedIn.seeker("13790010003", "小梁", "梁平").getUser_id();
        UserTo recruiter = SignedIn.recruiter("13790010004", "宋经理", "宋记茶楼");
        JobApiService api = ApiClient.createService(JobApiService.class);
        String job = api.addJob(Map.of("apply_post", "茶艺师")).execute().body().getData().getJobs_id();
        String interview = api.sendInterviewInvite(UserSession.getInstance().getCompanyJobId(), job, seeker, seeker, null, "save",
                "请带简历", "2026-12-21 10:00", null, "茶艺师", recruiter.getUser_id()).execute().body().getData().getInterview_id();

        UserSession.instance = null;
        JobSeeds.signIn("13790010003", "小梁");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationClient.setAgreePrivacy(true);
        System.setProperty("syravio.location", "23.1291,113.2644,广州市,越秀区,广州市越秀区中山五路");
        try {
            Intent intent = new Intent(app, InterviewDetailActivity.class)
                    .putExtra("interview_id", interview).putExtra("tables_id", seeker).putExtra("send_user_id", recruiter.getUser_id());
            InterviewDetailActivity detail = Robolectric.buildActivity(InterviewDetailActivity.class, intent).setup().get();
            ActivityInterviewDetailBinding views = ActivityInterviewDetailBinding.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
            TestBackend.await(() -> views.tvTime.getText().length() > 0); // the loaded interview

            views.tvTime.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            InterviewSignDialogFragment sign = (InterviewSignDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_interview_sign");
            TestBackend.await(() -> sign.latLng != null);
            View dialog = sign.getView();
            ((EditText) dialog.findViewById(R.id.et_input)).setText("已到前台");
            dialog.findViewById(R.id.tv_confirm).performClick();
            TestBackend.await(() -> Integer.valueOf(1).equals(server.store.record("interview", interview).get("qiandao")));

            assertEquals("已签到", views.tvTime.getText().toString());
        } finally {
            System.clearProperty("syravio.location");
        }
    }
}
