package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityHireDetailBinding;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** Hire offer: the seeker sees the offer a company sent and accepts it; the acceptance is stored. */
@RunWith(RobolectricTestRunner.class)
public class HireDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void seekerAcceptsTheOffer() throws Exception {
        BackendServer server = TestBackend.start();
        String seeker = SignedIn.seeker("13780010001", "小韩", "韩梅").getUser_id();
        UserTo recruiter = SignedIn.recruiter("13780010002", "何经理", "和顺酒家");
        JobApiService api = ApiClient.createService(JobApiService.class);
        String job = api.addJob(Map.of("apply_post", "砧板")).execute().body().getData().getJobs_id();
        // What the resume detail's hire dialog sends (ResumeDetailActivity.submitHire)
        String hire = api.sendHireOffer(UserSession.getInstance().getCompanyJobId(), seeker, seeker, "save", "欢迎加入和顺",
                job, recruiter.getUser_id()).execute().body().getData().getLuyong_id();

        UserSession.instance = null;
        JobSeeds.signIn("13780010001", "小韩");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HireDetailActivity.class)
                .putExtra("luyong_id", hire).putExtra("tables_id", seeker);
        HireDetailActivity detail = Robolectric.buildActivity(HireDetailActivity.class, intent).setup().get();
        ActivityHireDetailBinding views = ActivityHireDetailBinding.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        TestBackend.await(() -> views.tvContentTwo.getText().toString().contains("砧板"));
        assertEquals(View.VISIBLE, views.tvContentFour.getVisibility());

        views.tvContentFour.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobManagerActivityTest.find(detail.getWindow().getDecorView(), ConfirmPopupView.class).getConfirmTextView().performClick();
        TestBackend.await(() -> "1".equals(server.store.record("hire", hire).get("receive")));

        assertEquals("1", server.store.record("hire", hire).get("receive"));
        TestBackend.await(() -> views.detailShare.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, views.detailShare.getVisibility());
    }
}
