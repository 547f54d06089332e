package com.syravio.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.WebResStyle;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.common.JsonUtils;
import app.common.KvStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

import app.config.PrefKeys;

public class WebPageCache {
    public static volatile WebPageCache instance;

    public static Map pageMap;

    public long lastFetchTime = -1;
    public boolean updating = false;

    static {
        String styleContent = KvStore.getStringOr(PrefKeys.webResStyle, null);
        if(!TextUtils.isEmpty(styleContent) && !"null".equals(styleContent)){
            pageMap = JsonUtils.parseMap(styleContent, String.class);
        }
    }

    public static Map getPageMap() {
        return pageMap;
    }

    public static void setPageMap(Map pageMap) {
        WebPageCache.pageMap = pageMap;
    }

    public static WebPageCache getInstance(){
        if(instance == null){
            synchronized (WebPageCache.class){
                if(instance == null){
                    instance = new WebPageCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取预加载网页 {@link Pair}
     * @param url 网址
     * @return {@link Pair}，未找到时返回 null
     */
    public Pair<String,String> findPage(String url){
        if(TextUtils.isEmpty(url) || pageMap == null || pageMap.isEmpty()){
            return null;
        }
        String tmpUrl = url.replaceAll("\\+", "%20");
        Set<String> keys = pageMap.keySet();
        String key = null; //原始url资源的key 是 网址路径中的一段
        String pathValue = null; //网址中带的值
        for(String candidate : keys){
            if(tmpUrl.contains(candidate)){
                key = candidate;
                List<String> pathSegments = Uri.parse(tmpUrl).getPathSegments();
                if(pathSegments != null && pathSegments.size() > 0){
                    int keyIndex = pathSegments.indexOf(key);
                    if(keyIndex >= 0){
                        int index = keyIndex + 1;
                        if(index < pathSegments.size()){
                            pathValue = pathSegments.get(index);
                            if(pathValue != null && pathValue.endsWith(".html")){
                                pathValue = pathValue.substring(0, pathValue.length()-5);
                            }
                            return new Pair<>(key, pathValue);
                        }
                    }
                }
            }
        }

        return null;
    }

    public String getPageHtml(String url){
        Pair<String, String> page = findPage(url);
        if(page == null || TextUtils.isEmpty(page.first)
            || TextUtils.isEmpty(page.second)){
            return null;
        }
        if(url.contains(page.first) && pageMap != null && !TextUtils.isEmpty((CharSequence) pageMap.get(page.first))){
            String html = (String)pageMap.get(page.first);
            html = html.replace("%s", TextUtils.htmlEncode(page.second));
            return html;
        }

        return null;
    }

    public final boolean needsFetch() {
        if (updating) {
            return false;
        }
        return lastFetchTime == -1 || pageMap == null || !TimeUtils.isToday(lastFetchTime);
    }


    public void fetchPages(){

        if(!needsFetch()){
            return;
        }
        updating = true;
        lastFetchTime = System.currentTimeMillis();
        ApiClient.createService(JobApiService.class).getWebStyle().enqueue(new Callback<MessageTo<WebResStyle>>() {
            @Override
            public void onResponse(@NonNull Call<MessageTo<WebResStyle>> call, @NonNull Response<MessageTo<WebResStyle>> response) {
                updating = false;
                if (response.body() != null && response.body().getData() != null && response.body().getCode() ==200 ) {
                    if(!Objects.equals(getPageMap(), response.body().getData().getAndroid())) {
                        setPageMap(response.body().getData().getAndroid());
                        KvStore.putString(PrefKeys.webResStyle, JsonUtils.toJson(getPageMap()));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageTo<WebResStyle>> call, @NonNull Throwable t) {
                updating = false;
            }
        });
    }

}
