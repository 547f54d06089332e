package com.syravio.user;

import app.api.ApiClient;
import app.api.ApiService;
import app.common.SessionHelper;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.user.UserTo;

import java.util.HashMap;
import java.util.Map;

/**
 * Test support for the social and account screens. signIn signs a user in the way the SMS login does: the app's own ApiService asks the backend stand-in
 * for a code, signs in with it, saves a nickname, and SessionHelper keeps the session.
 */
public final class Social {
    private Social() {
    }

    public static UserTo signIn(String mobile, String nickname) throws Exception {
        BackendServer server = TestBackend.start();
        ApiService api = ApiClient.createService(ApiService.class);
        api.sendLoginCode(mobile, mobile).execute();
        UserTo user = api.login(mobile, server.store.smsCode(mobile), "", "", "", "", "", "", "", "", "", "")
                .execute().body().getData();
        SessionHelper.saveUserSession(user);
        Map<String, String> info = new HashMap<>();
        info.put("user_id", user.getUser_id());
        info.put("nicname", nickname);
        info.put("sex", "1");
        api.saveInfo(info).execute();
        user.setNicname(nickname);
        UserSession.getInstance().setUser(user);
        return user;
    }
}
