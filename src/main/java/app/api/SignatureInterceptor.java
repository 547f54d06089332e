/*
 * Rewrites each outgoing request before it is sent. It takes a seconds timestamp from
 * ServerTimeSync and signs the unmodified request with RequestSigner. It then appends tstamp, sign
 * and, unless the BaseUrlName header is resume, token, either to a POST form body or to the URL
 * query. Finally it maps BaseUrlName to a host, adds fixed client headers and strips BaseUrlName.
 * Because signing happens first, the appended fields never feed back into the signature.
 */
package app.api;

import app.hosts.HostConstants;

import android.text.TextUtils;

import app.common.ServerTimeSync;

import app.punch.UserSession;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 统一签名拦截器。
 *
 * <p>为请求补齐基于服务器时间的时间戳、签名和 token，并按 BaseUrlName 请求头改写 host。</p>
 */
public class SignatureInterceptor implements Interceptor {

    /**
     * 为表单请求补齐 tstamp、sign，以及非续传请求所需的 token。
     *
     * @param originalBody 原始表单体
     * @param request 当前请求
     * @param tstamp 当前秒级时间戳
     * @param resumeRequest 是否为续传请求
     * @return 补齐签名字段后的表单
     */
    public final FormBody addSignedForm(FormBody originalBody, Request request, String tstamp, boolean resumeRequest) {
        // A null body becomes an empty form, so the signed fields can still be attached.
        if (originalBody == null) {
            originalBody = new FormBody.Builder().build();
        }
        if (request == null) {
            return originalBody;
        }

        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < originalBody.size(); i++) {
            // Fields are copied in encoded form, so values that are already escaped are not
            // escaped a second time.
            builder.addEncoded(originalBody.encodedName(i), originalBody.encodedValue(i));
        }
        builder.addEncoded("tstamp", tstamp)
                .addEncoded("sign", RequestSigner.buildSignature(request, tstamp, resumeRequest));
        if (!resumeRequest) {
            builder.addEncoded("token", UserSession.getInstance().getToken());
        }
        return builder.build();
    }

    /**
     * 为查询参数补齐 tstamp、sign，以及非续传请求所需的 token。
     *
     * @param httpUrl 原始请求地址
     * @param request 当前请求
     * @param tstamp 当前秒级时间戳
     * @param resumeRequest 是否为续传请求
     * @return 补齐签名字段后的 URL Builder
     */
    public final HttpUrl.Builder addSignedQuery(HttpUrl httpUrl, Request request, String tstamp, boolean resumeRequest) {
        // With no URL, the signed fields are attached to the parsed base URL instead.
        if (httpUrl == null) {
            httpUrl = HttpUrl.parse(HostConstants.baseUrl);
        }
        if (request == null) {
            return httpUrl.newBuilder();
        }

        // Appended after any existing query parameters. For resume requests, token is left out
        // both here and in the signature.
        HttpUrl.Builder builder = httpUrl.newBuilder()
                .addQueryParameter("tstamp", tstamp)
                .addQueryParameter("sign", RequestSigner.buildSignature(request, tstamp, resumeRequest));
        if (!resumeRequest) {
            builder.addQueryParameter("token", UserSession.getInstance().getToken());
        }
        return builder;
    }

    /**
     * 根据 Header 声明的业务域名改写请求 Host。
     *
     * @param httpUrl 原始请求地址
     * @param baseUrlName 目标业务域名标识
     * @return 改写后的请求地址
     */
    public final HttpUrl rewriteHost(HttpUrl httpUrl, String baseUrlName) {
        if (httpUrl == null) {
            httpUrl = HttpUrl.parse(HostConstants.baseUrl);
        }
        // Both resume and resumeToken route to this host, but only resume also drops token (see
        // intercept).
        if (TextUtils.equals("resume", baseUrlName) || TextUtils.equals("resumeToken", baseUrlName)) {
            // Only the first apis segment is removed; for example, /apis/user/info becomes
            // /user/info on the new host.
            int apisIndex = httpUrl.pathSegments().indexOf("apis");
            if (apisIndex != -1) {
                // 去掉 apis 路径段后切换到续传域名。
                return httpUrl.newBuilder().removePathSegment(apisIndex)
                        .host(HostConstants.host("m.jobsite.example")).build();
            }
            return httpUrl.newBuilder().host(HostConstants.host("m.jobsite.example")).build();
        }

        // The serverTeat value follows the same apis-stripping rule with a different target host.
        if (TextUtils.equals("serverTeat", baseUrlName)) {
            int apisIndex = httpUrl.pathSegments().indexOf("apis");
            if (apisIndex != -1) {
                // 去掉 apis 路径段后切换到主站域名。
                return httpUrl.newBuilder().removePathSegment(apisIndex)
                        .host(HostConstants.host("www.jobsite.example")).build();
            }
            return httpUrl.newBuilder().host(HostConstants.host("www.jobsite.example")).build();
        }

        // Any other value, including a missing header, keeps the signed URL unchanged.
        return httpUrl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Zero-padded to ten digits; for example, 987654321 becomes 0987654321. The same string
        // goes into both the signature and the appended field.
        String currentTstamp = String.format(Locale.US, "%010d", ServerTimeSync.getInstance().getServerTimeSeconds());
        Request request = chain.request();
        HttpUrl newUrl = request.url();
        String baseUrlName = request.header("BaseUrlName");
        // Only the exact value resume skips token; resumeToken still gets token and affects only
        // host rewriting.
        boolean resumeRequest = TextUtils.equals("resume", baseUrlName);
        RequestBody requestBody = request.body();
        // Multipart and other non-form POST bodies are left untouched; their tstamp, sign and
        // token go into the query string instead.
        if (TextUtils.equals("POST", request.method()) && requestBody instanceof FormBody) {
            requestBody = addSignedForm((FormBody) requestBody, request, currentTstamp, resumeRequest);
        } else {
            newUrl = addSignedQuery(newUrl, request, currentTstamp, resumeRequest).build();
        }

        HttpUrl httpUrl = rewriteHost(newUrl, baseUrlName);
        // Starts from the original request, so headers set by the caller are kept; addHeader
        // appends a header and does not replace an existing one with the same name.
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Source", "android")
                .addHeader("VersionName", "2.7.6")
                .addHeader("VersionCode", String.valueOf(176))
                .addHeader("DeviceInfo", android.os.Build.MODEL + " @ " + android.os.Build.VERSION.RELEASE)
                // 这个头只用于本地选址，不应继续传到服务端。
                .removeHeader("BaseUrlName")
                .url(httpUrl)
                .method(request.method(), requestBody);
        return chain.proceed(builder.build());
    }
}
