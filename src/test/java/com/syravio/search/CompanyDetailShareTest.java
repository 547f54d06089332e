package com.syravio.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.common.ShareLinkRouter;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.job.JobManagerActivityTest;
import com.syravio.module.search.CompanyDetailTo;
import com.syravio.widget.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Sharing a company page shares the company's page address, which the app's link router opens as a company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailShareTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void theShareCarriesTheCompanysPageAddress() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13930040001", "云栖茶舍", "茶艺师", "5000", "泡茶");
        String companyId = String.valueOf(server.store.record("job", jobId).get("job7733_id"));
        JobSeeds.seeker("13930040002", "小宋");

        CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent().putExtra("job7733_id", companyId)).setup().get();
        TestBackend.await(() -> ReflectionHelpers.<CompanyDetailTo>getField(page, "detail") != null);
        page.findViewById(R.id.bar_right_image).performClick();
        TestBackend.await(() -> JobManagerActivityTest.find(page.getWindow().getDecorView(), ShareDialog.class) != null);

        ShareDialog share = JobManagerActivityTest.find(page.getWindow().getDecorView(), ShareDialog.class);
        assertNotNull(share);
        assertEquals("云栖茶舍", share.shareParam.getJyTitle());
        assertEquals("https://m.jobsite.example/jobc?job7733_id=" + companyId, share.shareParam.getJyUrl());
        assertEquals("JYWeb_Company", ShareLinkRouter.detectLinkType(share.shareParam.getWeChatUrl()));
    }
}
