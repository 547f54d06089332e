/*
 * Glide data fetcher that turns a ChatJobUrlModel's target id into a job name by calling the
 * chat-job API synchronously with the current user's id. The Retrofit call is stored in a volatile
 * field so that cancel, possibly on another thread, sees and stops the running request. Each
 * result leaves only through the Glide callback: a name, null for an empty id, or a failure.
 */
package chat;

import com.bumptech.glide.load.DataSource;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.punch.UserSession;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.ChatJob;
import com.syravio.module.ronyun.ChatJobUrlModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ChatJobUrlFetcher implements DataFetcher<String> {
    public ChatJobUrlModel model;
    public volatile Call call;
    public ChatJobUrlFetcher(ChatJobUrlModel model){
        this.model = model;
    }
    @Override
    public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super String> callback) {
        String job_id = model.getTargetId();
        // A null or empty id reports null data, not a failure, and sends no request.
        if(TextUtils.isEmpty(job_id)){
            callback.onDataReady(null);
            return;
        }
        try {
            RongYunApi api = ApiClient.createService(RongYunApi.class);
            call = api.getChatJobInfo(UserSession.getInstance().getUserId() , job_id);
            // execute blocks the current thread until the response arrives; an I/O error,
            // including one from a cancelled call, is handled by the catch below.
            Response<MessageTo<ChatJob>> response = call.execute();
            // The name is delivered only when response.isSuccessful() is true and response.body() is non-null.
            // Otherwise failure is reported with response.message() in the message.
            if(response.isSuccessful() && response.body()!=null){
                // The job name of the wrapped data becomes the String resource handed on through
                // Glide.
                callback.onDataReady(response.body().getData().getJobname());
            }else{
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
        // A call that has already been cancelled is left as it is.
        if(call!=null && !call.isCanceled()){
            call.cancel();
        }
    }

    @NonNull
    @Override
    public Class<String> getDataClass() {
        return String.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // REMOTE marks the data as fetched over the network.
        return DataSource.REMOTE;
    }
}
