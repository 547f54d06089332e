/*
 * Fetches a JobComNameResultTo for Glide by running one blocking Retrofit request keyed on the
 * model's job7733 id. It reports the data or the failure through Glide's callback. The request is
 * kept in a field so cancel can abort it from another thread.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobComNameUrlModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

public class JobComNameDataFetcher implements DataFetcher<JobComNameResultTo> {

    public JobComNameUrlModel model;
    /**
     * This is volatile because loadData assigns the request on the loading thread, while cancel
     * can read it from a different thread.
     */
    public volatile Call call;

    public JobComNameDataFetcher(JobComNameUrlModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super JobComNameResultTo> callback) {
        try {
            JobApiService service = ApiClient.createService(JobApiService.class);
            call = service.getComName(model.getJob7733Id());
            // execute blocks until the reply arrives, which is why this runs on the background
            // thread where Glide calls loadData.
            Response<MessageTo<JobComNameResultTo>> response = call.execute();
            // Success requires a 2xx status, a non-null body and the body's own isSuccess flag.
            // For example, HTTP 200 with isSuccess false still fails, and the failure uses the
            // HTTP message.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                JobComNameResultTo imageResultTo = response.body().getData();
                callback.onDataReady(imageResultTo);
            } else {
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
        if (call != null) {
            // A call that has already been cancelled is left alone.
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }


    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @NonNull
    @Override
    public Class<JobComNameResultTo> getDataClass() {
        return JobComNameResultTo.class;
    }


}
