package com.syravio.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.job.SignedIn;
import com.syravio.module.search.ResumeUnlockMessageTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlocking a resume (the request ResumeDetailActivity.unlockResume sends, tabinfo/kdpoint) stays
 * refused for a company that is not certified. Tested one level down: the detail screen's
 * 2,000-line set-up is not needed to reach the gate.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailUnlockTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void anUncertifiedCompanyCannotUnlockAResume() throws Exception {
        UserTo seeker = SignedIn.as("13390040001", "小赵");
        Map<String, String> resume = new HashMap<>();
        resume.put("p_name", "赵一");
        resume.put("tojob", "司机");
        ApiClient.create(JobApiService.class).savePerInfo(resume).execute();

        UserTo recruiter = SignedIn.recruiter("13390040002", "钱老板", "顺达货运");
        ResumeUnlockMessageTo reply = ApiClient.create(JobApiService.class).getUnlockPoint(
                UserSession.getInstance().getCompanyJobId(), seeker.getUser_id(), seeker.getUser_id(), "",
                recruiter.getUser_id(), "").execute().body();

        assertNotNull(reply);
        assertFalse(reply.isSuccess());
        assertTrue(reply.getMsg(), reply.getMsg().contains("企业认证"));
        assertFalse(UserSession.getInstance().isCompanyCertified());
    }
}
