package com.syravio.user;

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.module.post.PostTo;

/** Dynamics posted and read through the app's own API, the way PostDynamicsActivity and the detail screen call it. */
public final class Dynamics {
    private Dynamics() {
    }

    /** Signs a new account in and publishes a text dynamic as it; returns the dynamic's ht_id. */
    public static String publish(String mobile, String nickname, String content) throws Exception {
        return publish(mobile, nickname, content, "");
    }

    /** The same, of the type with this id (one the publish screen offers, compose/zhutipower1's types). */
    public static String publish(String mobile, String nickname, String content, String type) throws Exception {
        String userId = Social.signIn(mobile, nickname).getUser_id();
        return ApiClient.createService(JobApiService.class).publishDynamic(userId, "", content, "", "", "", "", "", null,
                "0", "", "", type, 0, 0, UserSession.getInstance().getRoleKey()).execute().body().getHt_id();
    }

    /** The dynamic as the server now answers it to the signed-in user. */
    public static PostTo detail(String htId) throws Exception {
        return ApiClient.createService(JobApi.class).getPostDetail(0, UserSession.getInstance().getUserId(), htId, null, 0, null)
                .execute().body().getData();
    }
}
