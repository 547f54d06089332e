/*
 * Fetches one user's verification record from the server and spreads the result around.
 * UserSession receives the record, its job keyword list and message keyword list go into KvStore,
 * a GET_AUTH_MSG event is posted on the default EventBus, and then the caller's AuthCallback gets
 * the record. On every failure path the callback receives null, and no stored state changes.
 */
package app.punch;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.KvStore;
import app.config.PrefKeys;

import com.syravio.module.common.MessageTo;
import com.syravio.module.common.RenZhengTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 实名认证管理器，获取并保存用户的认证信息
 */
public class RealNameAuthManager {

    public static volatile RealNameAuthManager instance;

    public static RealNameAuthManager getInstance() {
        if (instance == null) {
            synchronized (RealNameAuthManager.class) {
                if (instance == null) {
                    instance = new RealNameAuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定用户的实名认证信息
     */
    public void fetchAuthInfo(String userId, AuthCallback callback) {
        ApiClient.createService(JobApiService.class)
                .getRenZheng(userId)
                .enqueue(new Callback<MessageTo<RenZhengTo>>() {
                    @Override
                    public void onResponse(Call<MessageTo<RenZhengTo>> call, Response<MessageTo<RenZhengTo>> response) {
                        // Session and store are updated before the event and the callback, so
                        // listeners read the new data.
                        if (response.body() != null && response.body().isSuccess()) {
                            UserSession.getInstance().updateAuth(response.body().getData(), userId);
                            // The job keyword list is stored under a key that ends with the user
                            // id. The message keyword list uses one fixed key, so the last fetch
                            // wins whichever user it was for.
                            KvStore.putObject(PrefKeys.jobKeywordMatch + userId, response.body().getData().getJobsword());
                            KvStore.putObject(PrefKeys.rongFilterMatch, response.body().getData().getMsgword());
                            Event _event = new Event(EventCode.GET_AUTH_MSG);
                            EventBus.getDefault().post(_event);
                            if (callback != null) {
                                callback.onResult(response.body().getData());
                            }
                        } else {
                            // A null result covers both server rejection and network failure, and
                            // callers can't tell them apart.
                            if (callback != null) callback.onResult(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageTo<RenZhengTo>> call, Throwable t) {
                        if (callback != null) callback.onResult(null);
                    }
                });
    }

    /**
     * Receives the record on success and null on any failure.
     */
    public interface AuthCallback {
        void onResult(RenZhengTo renZhengTo);
    }
}
