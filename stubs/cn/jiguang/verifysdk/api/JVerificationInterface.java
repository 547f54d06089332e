/*
 * Stand-in for the Jiguang one-key sign-in SDK (cn.jiguang.verifysdk), a sign-in service that can't be had here.
 * Initialises, but one-key sign-in is never available here (it needs the carrier's network and
 * the maker's server): checkVerifyEnable is false and preLogin/loginAuth report failure, so the
 * app takes its SMS-code path.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_UNAVAILABLE = 2016;

    private static boolean initSuccess;

    public static void setAuth(Context context, boolean auth) { }

    public static void setDebugMode(boolean debug) { }

    public static void setCollectControl(Context context, JVerifyCollectControl control) { }

    public static void setSecureControl(Context context, boolean secure) { }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) callback.onResult(CODE_INIT_SUCCESS, "init success");
    }

    public static boolean isInitSuccess() { return initSuccess; }

    public static boolean checkVerifyEnable(Context context) { return false; }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) listener.onResult(CODE_UNAVAILABLE, "network type not supported", null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) { }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) listener.onResult(CODE_UNAVAILABLE, "network type not supported", null, null);
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) callback.onResult(0, "dismissed");
    }
}
