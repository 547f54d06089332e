package onlinestatus;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.module.job.JobComNameResultTo;
import com.syravio.module.job.JobComNameUrlModel;
import com.syravio.module.post.DynamicsTo;

import java.util.Collections;
import java.util.List;

/**
 * Preloads the company name of each company row (JobComNameUrlModel by job7733_id), in the
 * shape of OnlineStatusPreloadProvider. Rows without a company id preload nothing.
 */
public class CompanyPreloadProvider implements ListPreloader.PreloadModelProvider<JobComNameUrlModel> {
    public Context context;
    public BaseQuickAdapter adapter;

    public CompanyPreloadProvider(Context context, BaseQuickAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public List<JobComNameUrlModel> getPreloadItems(int position) {
        if (adapter == null || adapter.getItemOrNull(position) == null) {
            return Collections.emptyList();
        }
        Object item = adapter.getItem(position);
        String job7733Id = item instanceof DynamicsTo ? ((DynamicsTo) item).getJob7733_id() : null;
        if (TextUtils.isEmpty(job7733Id) || TextUtils.equals("0", job7733Id)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new JobComNameUrlModel(job7733Id));
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull JobComNameUrlModel model) {
        return Glide.with(context)
                .as(JobComNameResultTo.class)
                .load(model)
                .override(1)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
