package exposure;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.module.job.JobContactResultTo;
import com.syravio.module.job.JobContactUrlModel;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.search.PostSearchItemTo;

import java.util.Collections;
import java.util.List;

import job.JobDetailBinder;

/**
 * 列表预请求详情：职位行提前通过 MyGlideApp 注册的加载器取发布人信息（JobContactUrlModel），
 * 请求与 JobDetailBinder 显示时相同，结果落在同一缓存键下。其他行不预请求。
 */
public class ResumePreloadProvider implements ListPreloader.PreloadModelProvider {
    public Context context;
    public BaseQuickAdapter adapter;

    public ResumePreloadProvider(Context context, BaseQuickAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public List getPreloadItems(int position) {
        if (adapter == null || adapter.getItemOrNull(position) == null) {
            return Collections.emptyList();
        }
        Object item = adapter.getItem(position);
        String job7733Id = null, jobsId = null, lookTabTime = null;
        if (item instanceof PostSearchItemTo) {
            job7733Id = ((PostSearchItemTo) item).getJob7733_id();
            jobsId = ((PostSearchItemTo) item).getJobs_id();
            lookTabTime = ((PostSearchItemTo) item).getLooktab_time();
        } else if (item instanceof DynamicsTo) {
            job7733Id = ((DynamicsTo) item).getJob7733_id();
            jobsId = ((DynamicsTo) item).getJobs_id();
            lookTabTime = ((DynamicsTo) item).getLooktab_time();
        }
        if (TextUtils.isEmpty(job7733Id) || TextUtils.isEmpty(jobsId)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new JobContactUrlModel(job7733Id, jobsId, lookTabTime));
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(@NonNull Object model) {
        return Glide.with(context)
                .as(JobContactResultTo.class)
                .load(model)
                .override(1)
                .dontTransform()
                .signature(new ObjectKey(JobDetailBinder.lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
