/*
 * Watches responses for the server's token-expiry signal and, when it appears, logs in again with
 * the stored credentials and replays the request with fresh signing parameters. intercept sends
 * the request first, then passes responses through unless the session is logged in, the URL is not
 * exempt and isTokenExpired finds code 300 in the body. isTokenExpired reads the body through
 * readResponseCode, which calls isTextBuffer so binary data is not parsed. Refresh and retry run
 * inside a lock on the interceptor, so concurrent expired requests are handled one at a time.
 */
package app.api;

import android.os.Build;

import app.common.ServerTimeSync;
import app.common.SessionHelper;
import app.punch.UserSession;

import kotlin.text.Charsets;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.UserTo;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Token 失效拦截器。
 * <p>
 * 后端对于 token 过期的响应：HTTP 200 + body 中 {@code code} 为 300。
 * 本拦截器依次判断 HTTP 状态码 → Content-Encoding / Content-Type → 二进制检测 → JSON code 字段。
 * <p>
 * 带非 identity 的 {@code Content-Encoding} 或 {@code text/event-stream} 的响应直接跳过，不读 body。
 */
public class TokenExpiredInterceptor implements Interceptor {

    /**
     * Returns true for any Content-Encoding other than identity, such as gzip, and for event
     * streams, which readResponseCode would otherwise wait on until the stream ends.
     */
    public final boolean isEncoded(Headers headers) {
        String encoding = headers.get("Content-Encoding");
        String contentType = headers.get("Content-Type");
        return (encoding != null && !encoding.equalsIgnoreCase("identity"))
            || (contentType != null && contentType.contains("text/event-stream"));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);

        if (!UserSession.getInstance().isLoggedIn()) return response;
        if (isExemptRequest(originalRequest)) return response;
        if (!isTokenExpired(response)) return response;

        Timber.d("Token 过期");
        synchronized (this) {
            // If login fails, the expired response is returned unchanged; refreshToken's own lock
            // is reentrant with this one.
            if (!refreshToken()) return response;
            return signAndRetry(chain, response);
        }
    }

    public final boolean isExemptRequest(Request request) {
        if (request == null) return true;
        String url = request.url().toString();
        // Exempting the token and login URLs keeps those calls from triggering a refresh; a null
        // request counts as exempt.
        return url.contains("rongyun/getusertoken") || url.contains("checklogin");
    }

    public final boolean isTokenExpired(Response response) {
        if (response.code() != 200 || isEncoded(response.headers()) || response.body() == null) {
            return false;
        }
        try {
            // A body that is not JSON makes JSONObject throw, which lands in the catch and counts
            // as not expired.
            return readResponseCode(response) == 300;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    public final synchronized boolean refreshToken() {
        String loginType = Build.MODEL + " @ "
            + Build.VERSION.RELEASE + "@2.7.6";
        try {
            retrofit2.Response<MessageTo<UserTo>> retrofitResponse = ApiClient
                .createService(ApiService.class)
                .checkLogin(
                    UserSession.getInstance().getUserId(),
                    UserSession.getInstance().getPassword(),
                    loginType)
                .execute();

            // All three checks must pass; an IOException is printed and yields false, while other
            // exceptions propagate.
            if (retrofitResponse.isSuccessful()
                && retrofitResponse.body() != null
                && retrofitResponse.body().isSuccess()) {
                SessionHelper.onLoginSuccess(retrofitResponse.body().getData());
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final Response signAndRetry(Chain chain, Response original) throws IOException {
        // Seconds are zero-padded to ten digits, so 12345 becomes 0000012345.
        String tstamp = String.format(Locale.US, "%010d",
            ServerTimeSync.getInstance().getServerTimeSeconds());
        Request originalRequest = chain.request();

        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
        urlBuilder.removeAllQueryParameters("token")
            .removeAllQueryParameters("tstamp")
            .removeAllQueryParameters("sign");
        HttpUrl urlWithoutSign = urlBuilder.build();

        // The request is rebuilt without token, tstamp and sign so RequestSigner.sign sees it
        // unsigned; the same builder then gets the new values appended.
        Request newRequest = chain.request()
            .newBuilder()
            .url(urlWithoutSign)
            .method(originalRequest.method(), originalRequest.body())
            .build();

        urlBuilder
            .addQueryParameter("token", UserSession.getInstance().getToken())
            .addQueryParameter("tstamp", tstamp)
            .addQueryParameter("sign", RequestSigner.sign(newRequest, tstamp));

        Request signedRequest = chain.request()
            .newBuilder()
            .url(urlBuilder.build())
            .method(originalRequest.method(), originalRequest.body())
            .build();

        // Closing the expired body releases its connection before the chain proceeds again.
        if (original.body() != null) original.body().close();
        return chain.proceed(signedRequest);
    }

    public final int readResponseCode(Response response) throws IOException, JSONException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new NullPointerException("response body is NULL");
        }

        BufferedSource source = body.source();
        // Pulls the whole body into the buffer; reading a clone below leaves it readable for the
        // caller.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();

        MediaType contentType = body.contentType();
        Charset charset = contentType != null
            ? contentType.charset(Charsets.UTF_8)
            : Charsets.UTF_8;

        long contentLength = body.contentLength();
        // Binary or empty bodies return 200, meaning not expired; an unknown length of -1 still
        // gets parsed, and a missing code reads as 0.
        if (isTextBuffer(buffer) && contentLength != 0) {
            String bodyString = buffer.clone().readString(charset);
            return new JSONObject(bodyString).optInt("code");
        }
        return 200;
    }

    /** 检测缓冲区开头（最多 64 字节、16 个码点）是否为文本，出现非空白控制字符即视为二进制 */
    public static boolean isTextBuffer(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) break;
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
