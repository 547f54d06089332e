/*
 * Holds one IM token for the current user in memory, mirrored as JSON in KvStore, and hands it out
 * through TokenCallback. getToken serves the memory copy only while it belongs to the user now in
 * UserSession; otherwise it asks the server. The constructor reads nothing, so loadToken has to
 * run before a stored token can be served. clearToken drops both copies.
 */
package app.punch;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.module.user.RongYunUserTokenTo;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.JsonUtils;
import app.common.KvStore;
import app.config.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 融云Token管理器，管理用户融云IM的身份认证Token
 */
public class RongYunTokenManager {

    public static volatile RongYunTokenManager instance;
    /**
     * Used only to guard instance creation in getInstance.
     */
    public final static Object lock = new Object();

    /**
     * Null until loadToken or a successful request fills it. Its user id is compared with the
     * session's on every getToken call.
     */
    public RongYunUserTokenTo token;

    public static RongYunTokenManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RongYunTokenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取token（有缓存则直接回调，无缓存则请求）
     */
    public void getToken(TokenCallback callback) {
        // If the token belongs to user "A" and the session now holds user "B", the ids differ and
        // a new token is requested.
        if (token != null && TextUtils.equals(UserSession.getInstance().getUserId(), token.getUserId())) {
            if (callback != null) callback.onSuccess(token.getToken());
            return;
        }
        requestToken(callback);
    }

    /**
     * 加载本地缓存的token
     */
    public void loadToken() {
        String userToken = KvStore.getStringOr(PrefKeys.rongYunUserIdToken, "");
        if (!TextUtils.isEmpty(userToken)) {
            // Replaces the memory copy only when the stored text is non-empty. After clearToken
            // the store holds "", so this leaves memory unchanged.
            token = JsonUtils.parseObject(userToken, RongYunUserTokenTo.class);
        }
    }

    /**
     * 清理token缓存
     */
    public void clearToken() {
        token = null;
        KvStore.putString(PrefKeys.rongYunUserIdToken, "");
    }

    public final void requestToken(TokenCallback callback) {

        // Uses the session's user id at request time. When logged out that id is the empty string.
        ApiClient.createService(RongYunApi.class)
                .getUserToken(UserSession.getInstance().getUserId())
                .enqueue(new Callback<RongYunUserTokenTo>() {
                    @Override
                    public void onResponse(Call<RongYunUserTokenTo> call, Response<RongYunUserTokenTo> response) {
                        // Code 200 means success. Code 300 posts SET_MESSAGEBLOCK with "1" and
                        // calls neither callback method. Any other outcome calls onError.
                        if (null != response.body() && response.body().getCode() == 200) {
                            RongYunUserTokenTo userToken = response.body();
                            // Cached before the callback runs, so a getToken call made inside
                            // onSuccess is served from memory.
                            cacheToken(userToken); // 保存token
                            if (callback != null) callback.onSuccess(userToken.getToken());
                        } else if (null != response.body() && response.body().getCode() == 300) {
                            Event m = new Event(EventCode.SET_MESSAGEBLOCK, "1");
                            EventBus.getDefault().post(m);
                        } else {
                            if (callback != null) callback.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<RongYunUserTokenTo> call, Throwable t) {
                        if (callback != null) callback.onError();
                    }
                });
    }

    public final void persistToken(RongYunUserTokenTo token) {
        KvStore.putString(PrefKeys.rongYunUserIdToken, JsonUtils.toJson(token));
    }

    /**
     * Sets memory first, then the store.
     */
    public final void cacheToken(RongYunUserTokenTo token) {
        this.token = token;
        persistToken(token);
    }

    public interface TokenCallback {
        void onError();

        void onSuccess(String token);
    }
}
