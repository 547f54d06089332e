package app.image;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobComNameUrlModel;

import r1.i_2;

import x1.n_2;

@SuppressLint("CheckResult")
public class JobComNameModelLoader implements n_2<JobComNameUrlModel, JobComNameResultTo> {


    @Override
    public boolean handles(@NonNull JobComNameUrlModel model) {
        return canHandle(model);
    }

    public boolean canHandle(@NonNull JobComNameUrlModel model) {
        return true;
    }

    @Nullable
    @Override
    public n_2.a_2<JobComNameResultTo> buildLoadData(@NonNull JobComNameUrlModel model, int width, int height, @NonNull i_2 options) {
        return createLoadData(model, width, height, options);
    }

    public n_2.a_2<JobComNameResultTo> createLoadData(@NonNull JobComNameUrlModel model,
                                                                int width,
                                                                int height,
                                                                @NonNull i_2 options) {
        // Accepts every model and creates a new JobComNameDataFetcher per request. The first
        // argument is built from model.hashCode() alone, so width, height and options do not
        // affect it.
        return new n_2.a_2<>(new l2.d(model.hashCode()), new JobComNameDataFetcher(model));
    }
}
