package nosee;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.NoSeeUrlModel;

import java.io.IOException;

import app.api.ApiClient;
import app.api.JobApiService;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 取消屏蔽：type 1 走 jobinfo/noseejob，其余走 tabinfo/noseetable，返回 200 即成功。
 */
public class NoSeeDataFetcher implements DataFetcher<Boolean> {

    public NoSeeUrlModel model;
    public volatile Call<MessageTo<Object>> call;

    public NoSeeDataFetcher(NoSeeUrlModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Boolean> callback) {
        try {
            JobApiService service = ApiClient.createService(JobApiService.class);
            call = model.getType() == 1
                    ? service.hideJob(model.getJob7733_id(), model.getTables_id())
                    : service.hideTableCheck(model.getJob7733_id(), model.getTables_id());
            Response<MessageTo<Object>> response = call.execute();
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                callback.onDataReady(true);
            } else {
                callback.onLoadFailed(new Exception("no see request error:" + response.message()));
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
    public Class<Boolean> getDataClass() {
        return Boolean.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
