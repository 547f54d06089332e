package com.syravio.search;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.JobApiService;
import app.common.KvStore;
import app.common.SessionHelper;
import app.punch.RealNameAuthManager;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.base.MainApp;
import com.syravio.im.RongImManager;
import com.syravio.module.user.UserTo;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Seeds the backend stand-in the way the app does: users sign in with the SMS code the server
 * sent, recruiters register a company and post jobs, seekers save a resume; the session is saved
 * as the login screens save it.
 */
public final class JobSeeds {
    private JobSeeds() {
    }

    /**
     * Starts the backend stand-in. Retrofit answers on the main looper, as it does on a device
     * (off Dalvik it would call back on OkHttp's threads, racing the screen's layout).
     */
    public static BackendServer start() throws IOException {
        BackendServer server = TestBackend.start();
        if (ApiClient.retrofit.callbackExecutor() == null) {
            Handler main = new Handler(Looper.getMainLooper());
            ApiClient.retrofit = ApiClient.retrofit.newBuilder().callbackExecutor(main::post).build();
        }
        return server;
    }

    /** The text of the last toast the app's ToastUtil showed (its own view), or null. */
    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Signs this number in and makes it the app's session user, with its auth (seeker/recruiter ids) loaded. */
    public static UserTo signIn(String mobile, String nick) throws Exception {
        BackendServer server = start();
        if (!MainApp.getInstance().isFirstLaunch()) {
            // A returning user has agreed to the privacy policy; the consent starts the IM kit.
            KvStore.putBoolean("FIRST", false);
            RongImManager.getInstance().init(MainApp.getInstance());
        }
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(null, mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), null, null, null, null, null, null, null, null, null, null)
                .execute().body().getData();
        SessionHelper.saveUserSession(user);
        Map<String, String> info = new HashMap<>();
        info.put("nicname", nick);
        api.saveInfo(info).execute();
        user.setNicname(nick);
        UserSession.getInstance().setUser(user);
        return refreshAuth();
    }

    /** Loads the session user's auth again, as the app does after a resume or company is saved. */
    public static UserTo refreshAuth() throws Exception {
        boolean[] done = {false};
        RealNameAuthManager.getInstance().fetchAuthInfo(UserSession.getInstance().getUserId(), auth -> done[0] = true);
        TestBackend.await(() -> done[0]);
        return UserSession.getInstance().getUser();
    }

    /** A recruiter (signed in with this number) registers a company and posts a job; returns the job's id. */
    public static String postJob(String recruiterMobile, String company, String jobname, String salary, String requirement) throws Exception {
        signIn(recruiterMobile, "HR" + recruiterMobile.substring(7));
        JobApiService jobs = ApiClient.createService(JobApiService.class);
        Map<String, String> com = new HashMap<>();
        com.put("txtmem_name", company);
        com.put("industry", "餐饮");
        jobs.saveCompany(com).execute();
        Map<String, String> job = new HashMap<>();
        job.put("apply_post", jobname);
        job.put("job_salary", salary);
        job.put("requirement", requirement);
        job.put("work_address", "深圳市南山区");
        return jobs.addJob(job).execute().body().getData().getJobs_id();
    }

    /** Signs a seeker in and saves a resume, so the app treats the user as a seeker. */
    public static UserTo seeker(String mobile, String name) throws Exception {
        signIn(mobile, name);
        Map<String, String> resume = new HashMap<>();
        resume.put("p_name", name);
        ApiClient.createService(JobApiService.class).savePerInfo(resume).execute();
        return refreshAuth();
    }
}
