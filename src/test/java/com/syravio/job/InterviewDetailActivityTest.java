package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

    /**
     * A recruiter's job and the interview invitation it sends the seeker, as the resume detail's invite dialog sends it
     * (ResumeDetailActivity.submitInvite); then the seeker signs in. Gives the interview, seeker and recruiter ids.
     */
    static String[] invite(String seekerMobile, String seekerNick, String seekerName, String recruiterMobile, String recruiterNick,
                           String company, String post, String time) throws Exception {
        String seeker = SignedIn.seeker(seekerMobile, seekerNick, seekerName).getUser_id();
        UserTo recruiter = SignedIn.recruiter(recruiterMobile, recruiterNick, company);
        JobApiService api = ApiClient.createService(JobApiService.class);
        String job = api.addJob(Map.of("apply_post", post)).execute().body().getData().getJobs_id();
        String interview = api.sendInterviewInvite(UserSession.getInstance().getCompanyJobId(), job, seeker, seeker, null, "save",
                "请带简历", time, null, post, recruiter.getUser_id()).execute().body().getData().getInterview_id();
        UserSession.instance = null;
        JobSeeds.signIn(seekerMobile, seekerNick);
        return new String[]{interview, seeker, recruiter.getUser_id()};
    }

    /** The interview screen as the chat's invitation card opens it. */
    static InterviewDetailActivity open(String[] invite) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewDetailActivity.class)
                .putExtra("interview_id", invite[0]).putExtra("tables_id", invite[1]).putExtra("send_user_id", invite[2]);
        return Robolectric.buildActivity(InterviewDetailActivity.class, intent).setup().get();
    }

    static ActivityInterviewDetailBinding views(InterviewDetailActivity detail) {
        return ActivityInterviewDetailBinding.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void seekerOpensTheInterviewAndRatesIt() throws Exception {
        BackendServer server = TestBackend.start();
        String[] invite = invite("13790010001", "小罗", "罗兰", "13790010002", "唐经理", "唐宫酒楼", "点心师", "2026-12-20 10:00");
        String interview = invite[0];
        ActivityInterviewDetailBinding views = views(open(invite));
        TestBackend.await(() -> views.rvContent.getAdapter().getItemCount() > 0); // the loaded interview (the layout already shows the label)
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
        String[] invite = invite("13790010003", "小梁", "梁平", "13790010004", "宋经理", "宋记茶楼", "茶艺师", "2026-12-21 10:00");
        String interview = invite[0];
        locatedAtTheInterview();
        try {
            InterviewDetailActivity detail = open(invite);
            ActivityInterviewDetailBinding views = views(detail);
            TestBackend.await(() -> views.rvContent.getAdapter().getItemCount() > 0); // the loaded interview

            InterviewSignDialogFragment sign = openSignIn(detail, views);
            View dialog = sign.getView();
            ((EditText) dialog.findViewById(R.id.et_input)).setText("已到前台");
            dialog.findViewById(R.id.tv_confirm).performClick();
            TestBackend.await(() -> Integer.valueOf(1).equals(server.store.record("interview", interview).get("qiandao")));

            assertEquals("已签到", views.tvTime.getText().toString());
        } finally {
            System.clearProperty("syravio.location");
        }
    }

    /** Closed with back while its map picture is on the way, the sign-in dialog stops locating and signs nothing. */
    @Test
    public void aClosedSignInDialogStopsLocatingAndSignsNothing() throws Exception {
        BackendServer server = TestBackend.start();
        String[] invite = invite("13790010005", "小邓", "邓安", "13790010006", "邓经理", "邓记饭店", "厨师", "2026-12-22 10:00");
        locatedAtTheInterview();
        try {
            InterviewDetailActivity detail = open(invite);
            ActivityInterviewDetailBinding views = views(detail);
            TestBackend.await(() -> views.rvContent.getAdapter().getItemCount() > 0);
            InterviewSignDialogFragment closed = openSignIn(detail, views);
            closed.requireDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(closed.locationClient.isStarted());

            InterviewSignDialogFragment sign = openSignIn(detail, views);
            sign.getView().findViewById(R.id.tv_confirm).performClick();
            sign.requireDialog().onBackPressed();
            TestBackend.settle();

            assertFalse(sign.locationClient.isStarted());
            assertNotEquals(1, server.store.record("interview", invite[0]).get("qiandao"));
            assertEquals("面试签到", views.tvTime.getText().toString());
        } finally {
            System.clearProperty("syravio.location");
        }
    }

    /** The seeker let the app locate the device, which is at the interview's address. */
    static void locatedAtTheInterview() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationClient.setAgreePrivacy(true);
        System.setProperty("syravio.location", "23.1291,113.2644,广州市,越秀区,广州市越秀区中山五路");
    }

    /** The sign-in dialog from the interview's sign-in, once it has located the seeker. */
    static InterviewSignDialogFragment openSignIn(InterviewDetailActivity detail, ActivityInterviewDetailBinding views) throws Exception {
        views.tvTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InterviewSignDialogFragment sign = (InterviewSignDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_interview_sign");
        TestBackend.await(() -> sign.latLng != null);
        return sign;
    }
}
