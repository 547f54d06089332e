/*
 * Builds one shared Retrofit instance when the class loads and hands out service proxies from it.
 * The OkHttp client behind it has 60-second read and write timeouts, an in-memory cookie jar and
 * two interceptors. OkHttp runs application interceptors in the order they are added, so
 * SignatureInterceptor rewrites each request before TokenExpiredInterceptor sees it.
 */
package app.api;

import app.hosts.HostConstants;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * 全局 Retrofit 实例。
 *
 * <p>统一配置超时、内存 Cookie 和请求拦截器，避免业务代码重复创建 Retrofit。</p>
 */
public abstract class ApiClient {

    public static Retrofit retrofit;

    /**
     * 初始化全局 Retrofit。
     *
     * <p>拦截器顺序保持为：先统一签名，再交给后续拦截器处理。</p>
     */
    static {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new MemoryCookieJar())
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(new TokenExpiredInterceptor());
        // Connects directly, so any system proxy setting is ignored for these requests.
        builder.proxy(Proxy.NO_PROXY);

        retrofit = new Retrofit.Builder()
                .baseUrl(HostConstants.baseUrl)
                .client(builder.build())
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * 创建 Retrofit 接口代理。
     *
     * @param service Retrofit 接口类
     * @return 可直接调用的请求代理
     */
    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Alias for createService; both return proxies built from the same shared Retrofit.
     */
    public static <T> T create(Class<T> service) {
        return createService(service);
    }
}
