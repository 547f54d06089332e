/*
 * Stand-in for the Jiguang one-key sign-in SDK (cn.jiguang.verifysdk), a sign-in service that can't be had here.
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
