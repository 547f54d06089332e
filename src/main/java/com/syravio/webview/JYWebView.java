package com.syravio.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JYWebView extends WebView {

    //页面启动时是否显示缓存的页面
    private boolean isShowPrePage = false;

    private boolean isLoadOriginalUrl = false;


    public JYWebView(@NonNull Context context) {
        super(context);
    }

    public JYWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JYWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void loadUrl(@NonNull String url) {
        isLoadOriginalUrl = true;
        super.loadUrl(convertUrl(url));
    }

    private String convertUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        //根地址重定向到安卓首页
        if (TextUtils.equals("https://m.recruit.example/", url) || url.startsWith("https://m.recruit.example/?")) {
            url = "https://m.recruit.example/homeandroid.html";
        } else {
            url = WebViewUtils.addDarkModeParam(url);
        }
        return url;
    }


    @Override
    public boolean canGoBack() {
        boolean result = super.canGoBack();
        if (isShowPrePage && result) {
            if (WebViewUtils.isEmptyDataUrl(getOriginalUrl())
                || WebViewUtils.isEmptyDataUrl(WebViewUtils.getPreviousUrl(this))) {
                result = false;
            }
        } else if (result && WebViewUtils.isTourlAppUrl(WebViewUtils.getPreviousUrl(this))) {
            result = false;
        }
        return result;
    }

    public boolean isNeedLoadOriginalUrl() {
        return isShowPrePage && !isLoadOriginalUrl;
    }

    public boolean isShowPrePage() {
        return isShowPrePage;
    }

    public String getPreContent(String url) {
        Pair<String, String> page = WebPageCache.getInstance().findPage(url);
        if (page == null) {
            return null;
        }
        return page.second;
    }

    public void loadPre(String url) {
        String pageHtml = WebPageCache.getInstance().getPageHtml(url);
        if (!TextUtils.isEmpty(pageHtml)) {
            loadDataWithBaseURL(null, pageHtml, "text/html", "UTF-8", null);
            isShowPrePage = true;
        } else {
            isShowPrePage = false;
        }
    }
}
