/*
 * Collects the parameters that make up a request's signature into a map and passes that map to
 * SignUtils.sign. buildSignature seeds the map with the current user's token (skipped for resume
 * requests) and tstamp. It then adds GET query parameters or, for POST, form fields or short
 * multipart parts. Every insertion goes through putParam, which drops the keys that isExcludedKey
 * matches. SignatureInterceptor signs the request before appending tstamp, sign and token, so
 * those fields are never in the body read here.
 */
package app.api;

import android.text.TextUtils;

import app.punch.UserSession;

import com.gz91.test.SignUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求签名实现。
 *
 * <p>GET 查询参数、表单字段、较短的 multipart 字段和 token 参与签名；只有明确不参与签名的字段会被跳过。</p>
 */
public abstract class RequestSigner {

    /**
     * 生成普通请求签名。
     *
     * @param request 当前请求
     * @param tstamp 当前秒级时间戳
     * @return 签名结果
     */
    public static String sign(Request request, String tstamp) {
        return buildSignature(request, tstamp, false);
    }

    /**
     * 生成签名摘要。
     *
     * <p>续传请求的签名中不包含登录 token，但仍保留原业务参数和时间戳。</p>
     *
     * @param request 当前请求
     * @param tstamp 当前秒级时间戳
     * @param resumeRequest 是否为续传请求
     * @return 签名结果
     */
    public static String buildSignature(Request request, String tstamp, boolean resumeRequest) {
        Map map = new HashMap<>(16);
        if (!resumeRequest) {
            // A logged-out user signs with an empty token rather than no token, so non-resume maps
            // always contain the token key.
            putParam(map, "token", UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().getToken() : "");
        }
        // A tstamp or token already present in the query or body is put later and overwrites these
        // seeded values, because map keys are unique.
        putParam(map, "tstamp", tstamp);

        String method = request.method();
        // Methods other than GET and POST contribute only token and tstamp.
        if (TextUtils.equals("GET", method)) {
            HttpUrl httpUrl = request.url();
            for (int i = 0; i < httpUrl.querySize(); i++) {
                putParam(map, httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
            }
        } else if (TextUtils.equals("POST", method)) {
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                if (formBody != null) {
                    for (int i = 0; i < formBody.size(); i++) {
                        // Names are read in encoded form but values decoded, so a name with
                        // special characters is signed as its percent-encoded spelling.
                        putParam(map, formBody.encodedName(i), formBody.value(i));
                    }
                }
            } else if (requestBody instanceof okhttp3.MultipartBody) {
                okhttp3.MultipartBody multipartBody = (okhttp3.MultipartBody) request.body();
                List<okhttp3.MultipartBody.Part> parts = multipartBody.parts();
                for (int i = 0; i < parts.size(); i++) {
                    RequestBody rb = parts.get(i).body();
                    String name = partName(parts.get(i));
                    try {
                        // Parts whose name cannot be parsed are skipped. contentLength returns -1
                        // when the length is unknown, which also passes this check, so such a part
                        // is read in full.
                        if (name != null && rb.contentLength() < 100) {
                            // 只有小于100字节的字段值参与签名
                            okio.Buffer bf = new okio.Buffer();
                            rb.writeTo(bf);
                            String value = bf.readUtf8();
                            // Values are trimmed, so leading or trailing whitespace in a field
                            // does not change the signature.
                            putParam(map, name, value.trim());
                        }
                    } catch (IOException e) {
                        // A part that fails to read is left out of the signature, and signing
                        // continues with the remaining parts.
                        e.printStackTrace();
                    }
                }
            }
        }
        return SignUtils.sign(map);
    }

    /**
     * Reads the quoted name from the Content-Disposition header; for example, form-data;
     * name="avatar"; filename="a.jpg" yields avatar, and filename is not mistaken for name.
     * Returns null when there is no such header or no quoted name.
     */
    private static String partName(okhttp3.MultipartBody.Part part) {
        okhttp3.Headers headers = part.headers();
        String disposition = headers != null ? headers.get("Content-Disposition") : null;
        if (disposition == null) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?:^|;)\\s*name=\"([^\"]*)\"").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }

    /**
     * 判断参数是否需要排除签名。
     *
     * @param key 参数名
     * @return true 表示该参数不参与签名
     */
    public static boolean isExcludedKey(String key) {
        // Uses exact matches plus prefix matches for imageNameArr and idsdel, so indexed keys such
        // as imageNameArr[0] are excluded as well.
        return TextUtils.equals("_", key)
                || TextUtils.equals("hfcontent", key)
                || TextUtils.equals("htcontent", key)
                || TextUtils.equals("shtxt", key)
                || TextUtils.equals("shurl", key)
                || (key != null && key.startsWith("imageNameArr"))
                || (key != null && key.startsWith("idsdel"))
                || TextUtils.equals("idsup", key)
                || TextUtils.equals("scodeout", key)
                || TextUtils.equals("idfa", key)
                || TextUtils.equals("mac", key)
                || TextUtils.equals("imei", key)
                || TextUtils.equals("requirement", key)
                || TextUtils.equals("introduction", key)
                || TextUtils.equals("p_pingjia", key)
                || TextUtils.equals("work_reason", key)
                || TextUtils.equals("androidid", key)
                || TextUtils.equals("dark_css_app", key);
    }

    /**
     * 仅收集需要参与签名的参数。
     *
     * @param map 签名参数容器
     * @param key 参数名
     * @param value 参数值
     */
    public static void putParam(Map map, String key, Object value) {
        if (!isExcludedKey(key)) {
            map.put(key, value);
        }
    }
}
