/*
 * A WebView that shows an HTML string and sends link taps to RongImManager.handleLinkClick along
 * with a sender flag. setContent stores that flag before it loads the markup, so each link tap
 * reports the flag of the most recent content. init turns on JavaScript, DOM storage and
 * cache-first loading, and blocks file URLs from reaching other origins. After every page load it
 * injects script that turns off text selection.
 */
package com.syravio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syravio.im.RongImManager;

public final class StreamHtmlView extends WebView {

    private static final String TAG = StreamHtmlView.class.getSimpleName();

    /**
     * Holds the flag from the latest setContent call and stays false until the first call; only
     * the static isSender accessor reads it, from inside the link handler.
     */
    private boolean isSender = false;

    public StreamHtmlView(Context context) {
        this(context, null);
    }

    public StreamHtmlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads the field of the given view directly, so a null argument throws NullPointerException.
     */
    public static boolean isSender(StreamHtmlView html5View) {
        return html5View.isSender;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setWebViewClient(new WebViewClient() {
            /**
             * @return true表示拦截链接, 不加载, false: 表示继续加载.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The flag passed on is the one from the latest setContent, so the manager can
                // treat links in the user's own content differently from received content.
                return RongImManager.getInstance().handleLinkClick(view.getContext(), url, isSender(StreamHtmlView.this));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each finished page and sets both the prefixed and unprefixed
                // user-select style on the root element; it only works because JavaScript is
                // enabled below.
                String js = "document.documentElement.style.webkitUserSelect='none';" +
                        "document.documentElement.style.userSelect='none';";
                view.evaluateJavascript(js, null);
            }
        });

        setWebChromeClient(new WebChromeClient());

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages loaded from file URLs may not read other files or other origins, even though
        // JavaScript is on.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Transparent so the parent's background shows behind short content.
        setBackgroundColor(Color.TRANSPARENT);
    }


    private void text2Html(String text) {
        // Null or empty text returns without loading, so the previously shown page stays visible;
        // the null base URL leaves the content with no origin for relative links.
        if (!TextUtils.isEmpty(text))
            loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    public void setContent(String html, boolean isSender) {
        if (html == null) {
            html = "";
        }
        // The flag is stored even when the markup is empty and nothing new is loaded.
        this.isSender = isSender;
        text2Html(html);
    }
}
