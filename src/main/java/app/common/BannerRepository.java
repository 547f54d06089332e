package app.common;

import androidx.annotation.NonNull;

import com.syravio.module.common.MessageTo;
import com.syravio.module.common.TopImgBannerTo;
import com.syravio.module.common.TopImgStyleTo;
import com.syravio.module.common.TopImgTo;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.JobApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * 首页顶部图（index/topimg3）：请求后保存在内存和本地，首页从这里读取。
 */
public class BannerRepository {
    public static final String KEY = "key_top_img";

    public static volatile BannerRepository instance;
    public TopImgTo topImg;
    public boolean loading;

    public static BannerRepository getInstance() {
        if (instance == null) {
            synchronized (BannerRepository.class) {
                if (instance == null) {
                    instance = new BannerRepository();
                    instance.topImg = JsonUtils.parseObject(KvStore.getString(KEY), TopImgTo.class);
                }
            }
        }
        return instance;
    }

    public List<TopImgBannerTo> getBannerList() {
        return topImg == null || topImg.getInfo() == null ? new ArrayList<>() : topImg.getInfo();
    }

    public TopImgStyleTo getTopImgStyle() {
        return topImg == null ? null : topImg.getSetinfo();
    }

    /**
     * 回到前台时由 MainApp 调用，重新请求首页顶部图（visible 传给 load 的 force）。
     */
    public void setVisible(boolean visible) {
        load(visible);
    }

    /**
     * force 为 false 时，已有请求在进行就不再发。
     */
    public void load(boolean force) {
        if (loading && !force) {
            return;
        }
        loading = true;
        ApiClient.createService(JobApiService.class).getTopImages().enqueue(new Callback<MessageTo<TopImgTo>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<TopImgTo>> call, @NonNull Response<MessageTo<TopImgTo>> response) {
                loading = false;
                if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                    topImg = response.body().getData();
                    KvStore.putString(KEY, JsonUtils.toJson(topImg));
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<TopImgTo>> call, @NonNull Throwable t) {
                loading = false;
                Timber.e(t);
            }
        });
    }
}
