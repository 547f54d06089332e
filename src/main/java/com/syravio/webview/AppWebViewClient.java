package com.syravio.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class AppWebViewClient extends WebViewClient {


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request.isForMainFrame()) {
            if(!WebViewUtils.isErrorPageUrl(request.getUrl().toString())) {
                int statusCode = errorResponse.getStatusCode();
                if (404 == statusCode || 500 == statusCode) {
                    view.loadUrl(WebViewUtils.getErrorPageUrl());
                }
            }
        }
    }



    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        CookieManager.getInstance().flush();
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Timber.e("onRenderProcessGone:%s", detail.toString());
        if (RomUtils.isVivo() && !AppUtils.isAppForeground()) {
            System.exit(0);
            Timber.i("onRenderProcessGone 执行 System.exit(0)");
            return true;
        }else{
            return super.onRenderProcessGone(view, detail);
        }

    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时由父类取消加载
        super.onReceivedSslError(view, handler, error);
    }


    /**
     * 拦截url加载
     * @param view  The WebView that is initiating the callback.
     * @param url   The url to be loaded.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(url.startsWith("weixin://")
            ||url.startsWith("alipays://")
            ||url.startsWith("dianping://")
            ||url.startsWith("baiduboxlite://")
            ||url.startsWith("uclink://")
            ||url.startsWith("https://m.recruit.example/perpoint/orders.html")
            ||url.startsWith("sms:")
            ||url.startsWith("tel:")
            ||url.startsWith("mailto:")
            ||url.startsWith("geo:0,0?q=")){
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            }catch (Exception e){
                Timber.e(e);
                ToastUtil.show("无法启动应用");
            }

            return true;
        }else if(url.startsWith("recruit://m.recruit.example")){
            ToastUtil.show("已在应用内！");
            return true;
        }else if(url.startsWith("https://wx.tenpay.com")){
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "https://m.recruit.example");
            view.loadUrl(url, extraHeaders);
            return true;
        } else {
            boolean result = interceptUrl(view, url);
            if(result){
                return true;
            }
        }
        url = WebViewUtils.addDarkModeParam(url);
        view.loadUrl(url);
        if(WebViewUtils.isErrorPageUrl(url) && WebViewUtils.isErrorPageUrl(view.getUrl())){

            return true;
        }
        return true;
    }

    /**
     * 是否需要拦截某些url
     * @param view
     * @param url
     * @return true -代表拦截此url，不需要继续处理
     */
    private boolean interceptUrl(WebView view, String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }
        boolean result = false;
        if(TextUtils.equals("https://m.recruit.example/", url) || url.startsWith("https://m.recruit.example/?")){
            //需要重定向到 android端
            view.loadUrl("https://m.recruit.example/homeandroid.html");
            result = true;
        }
        return result;
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        String url = request.getUrl().toString();
        if(request.isForMainFrame() && !WebViewUtils.isErrorPageUrl(url)){
            view.loadUrl(WebViewUtils.getErrorPageUrl());
        }

    }

}
