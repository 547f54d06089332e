package com.syravio.utils;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.user.UserTo;

/** Signs a user in the way the SMS-code login does: the code the backend stand-in sent, then the app's session. */
public final class TestSignIn {
    private TestSignIn() {
    }

    /**
     * On a device Retrofit hands the app's callbacks to the main thread; on the JVM it would call them on
     * OkHttp's threads, so the tests give it the main-thread executor that it uses on Android.
     */
    public static void callbacksOnMainThread() {
        Handler main = new Handler(Looper.getMainLooper());
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    public static UserTo signIn(String mobile) throws Exception {
        BackendServer server = TestBackend.start();
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode("", mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "0", "0", "", "1", "", "", "", "", "", "")
                .execute().body().getData();
        SessionHelper.saveUserSession(user);
        return user;
    }
}
