package com.syravio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.common.ShareLinkRouter;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityCompanyDetailBinding;
import com.syravio.job.JobManagerActivityTest;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.widget.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

/** Company page: shows the stored company's name and lists its jobs; its share carries the company's page address, which the app's link router opens as a company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheStoredCompanyAndItsJobs() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13360020401", "老街火锅", "火锅学徒", "6000", "配菜");
        String companyId = String.valueOf(server.store.record("job", jobId).get("job7733_id"));
        JobSeeds.seeker("13360020402", "小蒋");

        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent().putExtra("job7733_id", companyId)).setup().get();
        List<CompanyDetailTo.CompanyDetailJob> jobs = ReflectionHelpers.getField(page, "jobs");
        TestBackend.await(() -> !jobs.isEmpty());
        assertEquals(List.of(jobId), jobs.stream().map(CompanyDetailTo.CompanyDetailJob::getJobs_id).collect(Collectors.toList()));
        ActivityCompanyDetailBinding binding = ReflectionHelpers.getField(page, "binding");
        TestBackend.await(() -> "老街火锅".contentEquals(binding.infoText4.getText()));
        assertEquals("老街火锅", binding.infoText4.getText().toString());

        page.findViewById(R.id.bar_right_image).performClick();
        TestBackend.await(() -> JobManagerActivityTest.find(page.getWindow().getDecorView(), ShareDialog.class) != null);
        ShareDialog share = JobManagerActivityTest.find(page.getWindow().getDecorView(), ShareDialog.class);
        assertEquals("https://m.jobsite.example/jobc?job7733_id=" + companyId, share.shareParam.getJyUrl());
        assertEquals("JYWeb_Company", ShareLinkRouter.detectLinkType(share.shareParam.getWeChatUrl()));
    }
}
