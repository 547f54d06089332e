/*
 * Stand-in for the Jiguang one-key sign-in SDK (cn.jiguang.verifysdk), a sign-in service that can't be had here.
 */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
