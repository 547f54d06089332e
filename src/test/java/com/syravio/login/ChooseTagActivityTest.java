package com.syravio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.job.CompanyRegActivity;
import com.syravio.module.user.ToLoginParam;
import com.syravio.module.user.UserTo;
import com.syravio.job.ResumeRegActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the first sign-in the user picks a role: recruiter goes on to company sign-up, seeker to the resume. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTagActivityTest {
    private BackendServer server;

    @Before
    public void freshProcess() throws Exception {
        UserSession.instance = null;
        server = TestBackend.start();
    }

    /** Signs in by SMS code and keeps the session as the login screens do. */
    private UserTo signIn(String mobile) throws Exception {
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(null, mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "0", "0", "", "1", "test", "", "", "", "", "").execute().body().getData();
        SessionHelper.saveUserSession(user);
        return user;
    }

    @Test
    public void recruiterGoesToCompanySignUpAndSeekerToResume() throws Exception {
        signIn("13330006666");
        ChooseTagActivity recruiter = Robolectric.buildActivity(ChooseTagActivity.class).setup().get();
        recruiter.binding.ll.performClick();
        Intent company = shadowOf(recruiter).getNextStartedActivity();
        assertEquals(CompanyRegActivity.class.getName(), company.getComponent().getClassName());
        assertTrue(company.getBooleanExtra("showLoginCompany", false));
        assertTrue(recruiter.isFinishing());

        ChooseTagActivity seeker = Robolectric.buildActivity(ChooseTagActivity.class).setup().get();
        seeker.binding.llTitleNavigation.performClick();
        assertEquals(ResumeRegActivity.class.getName(), shadowOf(seeker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleIsAskedOnlyOnce() throws Exception {
        UserTo user = signIn("13330007777");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SessionHelper.routeAfterLogin(host, user, new ToLoginParam());
        assertEquals(ChooseTagActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        SessionHelper.routeAfterLogin(host, user, new ToLoginParam());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
