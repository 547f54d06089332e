package com.syravio.job;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;

import backend.BackendServer;

import com.syravio.TestBackend;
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
}
