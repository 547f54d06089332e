package jobcontact;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.JobContactResultTo;
import com.syravio.module.job.JobContactUrlModel;

import java.io.IOException;

import app.api.ApiClient;
import app.api.RongYunApi;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 请求 index/appuserinfo2，取职位联系人的头像、昵称和在线状态。
 */
public class JobContactDataFetcher implements DataFetcher<JobContactResultTo> {

    public JobContactUrlModel model;
    public volatile Call<MessageTo<JobContactResultTo>> call;

    public JobContactDataFetcher(JobContactUrlModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super JobContactResultTo> callback) {
        try {
            call = ApiClient.createService(RongYunApi.class)
                    .getAppUserInfo(model.getJob7733Id(), model.getJobsId(), model.getLookTabTime());
            Response<MessageTo<JobContactResultTo>> response = call.execute();
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                    && response.body().getData() != null) {
                callback.onDataReady(response.body().getData());
            } else {
                callback.onLoadFailed(new Exception("job contact request error:" + response.message()));
            }
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    @NonNull
    @Override
    public Class<JobContactResultTo> getDataClass() {
        return JobContactResultTo.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
