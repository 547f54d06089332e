package media;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.search.PostSearchItemTo;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表媒体预加载：职位行的头像，动态行的封面图和图片缩略图，按 URL 交给 Glide 提前加载。
 */
public class MediaPreloadProvider implements ListPreloader.PreloadModelProvider {
    public Context context;
    public BaseQuickAdapter adapter;

    public MediaPreloadProvider(Context context, BaseQuickAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public List getPreloadItems(int position) {
        List<String> urls = new ArrayList<>();
        if (adapter == null || adapter.getItemOrNull(position) == null) {
            return urls;
        }
        Object item = adapter.getItem(position);
        if (item instanceof PostSearchItemTo) {
            addUrl(urls, ((PostSearchItemTo) item).getNicface());
        } else if (item instanceof DynamicsTo) {
            DynamicsTo dynamics = (DynamicsTo) item;
            addUrl(urls, dynamics.getImg_url());
            if (dynamics.getPiclist() != null) {
                for (PhotoTo photo : dynamics.getPiclist()) {
                    addUrl(urls, photo.getThumb());
                }
            }
        }
        return urls;
    }

    public static void addUrl(List<String> urls, String url) {
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
    }

    @Nullable
    @Override
    public RequestBuilder getPreloadRequestBuilder(@NonNull Object url) {
        return Glide.with(context).load((String) url);
    }
}
