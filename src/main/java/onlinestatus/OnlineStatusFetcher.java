/*
 * Fetches one user's online status for Glide: loadData picks one of two JobApi endpoints from the
 * model's ids, runs the call synchronously and turns the response body into an OnlineResultTo for
 * the callback. The running call is kept in a volatile field so cancel, which Glide may invoke
 * from another thread, sees it. Ids that are empty or "0" end with a null result and no request.
 */
package onlinestatus;

import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.user.OnlineUrlModel;
import com.syravio.module.user.ResumeUserOnline;
import com.syravio.module.user.UserOnline;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApi;

/**
 * 在线状态请求方式
 */
public class OnlineStatusFetcher implements DataFetcher<OnlineResultTo> {
    public OnlineUrlModel model;
    public volatile Call call;

    public OnlineStatusFetcher(OnlineUrlModel model) {
        this.model = model;

    }

    /**
     * Maps either response type into one result: an online UserOnline gets a fixed status text and
     * the red flag, while a ResumeUserOnline supplies its own text (only when its code is 200),
     * online flag and colour flags. Any other body type gives an empty result.
     */
    public final OnlineResultTo parseResponse(Response response) {
        OnlineResultTo data = new OnlineResultTo();

        if (response.body() instanceof UserOnline) {

            UserOnline userOnline = (UserOnline) response.body();

            if (userOnline.isOnline()) {
                data.setStatus("在线");
                data.setRed_color(1);
            }
            data.setOnline(userOnline.isOnline() ? 1 : 0);
        } else if (response.body() instanceof ResumeUserOnline) {

            ResumeUserOnline resumeUserOnline = (ResumeUserOnline) response.body();

            if (resumeUserOnline.getCode() == 200) {
                data.setStatus(resumeUserOnline.getStrtime());
            }
            data.setOnline(resumeUserOnline.getOnline());
            data.setRed_color(resumeUserOnline.getRed_color());
            data.setGray_bgcolor(resumeUserOnline.getGray_bgcolor());
        }

        return data;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super OnlineResultTo> callback) {

        String userId = model.getUserId();
        String tableId = model.getTablesId();
        String updateTime = model.getUpdateTime();

        // && binds before ||, so the request is skipped when both ids are empty or when either
        // equals "0"; userId "12" with tableId "0" is still skipped.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(tableId) || TextUtils.equals(userId, "0") || TextUtils.equals(tableId, "0")) {
            callback.onDataReady(null);
            return;
        }

        try {
            // The resume endpoint needs both tableId and updateTime; otherwise the user endpoint
            // is called with both ids.
            if (!TextUtils.isEmpty(tableId) && !TextUtils.isEmpty(updateTime)) {
                call = ApiClient.createService(JobApi.class).getOnlineResume(tableId, updateTime);
            } else {
                call = ApiClient.createService(JobApi.class).getOnline(userId, tableId, 1);
            }

            // execute blocks; Glide calls loadData off the main thread.
            Response response = call.execute();

            if (response.isSuccessful() && response.body() != null) {
                OnlineResultTo data = parseResponse(response);
                callback.onDataReady(data);
            } else {
                // An HTTP error or an empty body is reported as a failure, so the target's
                // onLoadFailed runs.
                callback.onLoadFailed(new Exception("online request error:" + response.message()));
            }

        } catch (IOException e) {
            e.printStackTrace();
            callback.onLoadFailed(e);
        }

    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {
        // A call that has already been cancelled is left alone.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @Override
    public Class<OnlineResultTo> getDataClass() {
        return OnlineResultTo.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
