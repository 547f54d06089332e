package com.syravio.job;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.JobApiService;
import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.user.UserTo;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs a new account in the way the SMS-code login does (send code, log in with the code the
 * backend stand-in sent, keep the session through SessionHelper) and gives it a nickname.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static UserTo as(String mobile, String nickname) throws Exception {
        BackendServer server = TestBackend.start();
        // Retrofit hands callbacks to Android's main thread only when it runs on Dalvik; under the
        // JVM it calls them on OkHttp's threads, so the app's callbacks would touch views from there.
        ApiClient.retrofit = ApiClient.retrofit.newBuilder()
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r)).build();
        ApiService api = ApiClient.create(ApiService.class);
        api.sendLoginCode("", mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "0", "0", "", "1", "", "", "", "", "", "")
                .execute().body().getData();
        SessionHelper.saveUserSession(user);
        Map<String, String> info = new HashMap<>();
        info.put("nicname", nickname);
        user = api.saveInfo(info).execute().body().getData();
        SessionHelper.saveUserSession(user);
        return user;
    }

    /** A new account that registered a company the way CompanyRegActivity does, now acting as recruiter. */
    public static UserTo recruiter(String mobile, String nickname, String company) throws Exception {
        UserTo user = as(mobile, nickname);
        Map<String, String> form = new HashMap<>();
        form.put("txtmem_name", company);
        form.put("mobile", mobile);
        String job7733Id = ApiClient.create(JobApiService.class).saveCompany(form).execute().body().getData().getJob7733_id();
        UserSession.getInstance().setJobId(job7733Id);
        UserSession.getInstance().setUserType(2);
        return user;
    }

    /** A new account that saved a resume the way the resume wizard does (tabsmanage/perinfosave). */
    public static UserTo seeker(String mobile, String nickname, String name) throws Exception {
        UserTo user = as(mobile, nickname);
        Map<String, String> form = new HashMap<>();
        form.put("p_name", name);
        form.put("p_sex", "1");
        form.put("p_year", "1996");
        form.put("tojob", "厨师");
        ResumeRegPerResultTo saved = ApiClient.create(JobApiService.class).savePerInfo(form).execute().body().getData();
        UserSession.getInstance().setTablesAndPerson(saved.getTables_id(), saved.getPerson_id());
        return user;
    }
}
