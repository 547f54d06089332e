/*
 * Checks chat text and OCR text against a danger config that the server supplies and that is held
 * in one static field. loadConfig seeds that field from KvStore and then calls fetchConfig, which
 * fetches asynchronously and both replaces and persists the config on success. Every check returns
 * null while the config is null and triggers a fetch, so early calls answer null until a response
 * lands. A word item hits only when all of its strings occur in the input. The URL item hits on
 * any accepted link outside the site's own prefixes.
 */
package app.common;

import android.text.TextUtils;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.config.PrefKeys;
import app.punch.UserSession;

import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.TxtDangerBaseItemTo;
import com.syravio.module.ronyun.TxtDangerTo;
import com.syravio.module.ronyun.TxtDangerWordItemTo;
import com.syravio.utils.link.JYLinkify;

import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/*
    融云文本消息敏感词检测，可对消息中的url进行校验
 */
public class DangerTextChecker {

    public static volatile DangerTextChecker instance;

    /**
     * Static and so shared by every instance; replaced only by loadConfig and by a successful
     * fetch.
     */
    public static TxtDangerTo dangerConfig;
    public RongYunApi api;
    /**
     * Zero means never fetched; otherwise a System.nanoTime reading used to throttle fetchConfig.
     */
    public long lastFetchNanos = 0L;

    public static TxtDangerTo getDangerConfig() {
        return dangerConfig;
    }

    public static void setDangerConfig(TxtDangerTo dangerConfig) {
        DangerTextChecker.dangerConfig = dangerConfig;
    }

    public static DangerTextChecker getInstance() {
        if (instance == null) {
            synchronized (DangerTextChecker.class) {
                if (instance == null) {
                    instance = new DangerTextChecker();
                }
            }
        }
        return instance;
    }

    /*
        图片文本匹配危险项，若全部匹配返回命中的项词列表
     */
    public String matchImageText(String ocrText) {
        if (dangerConfig == null) {
            // The fetch is asynchronous, so this call still answers null even when the request
            // succeeds.
            fetchConfig();
            return null;
        }
        if (ocrText == null) return null;
        if (dangerConfig.getImg() != null) {
            for (TxtDangerWordItemTo itemTo : dangerConfig.getImg()) {
                if (itemTo == null || itemTo.getTxt() == null) continue;
                boolean allMatch = true;
                // Every entry must occur: an item of "a","b" hits "a and b" but not "a only". A
                // null entry fails the item, and an item with an empty list hits any text.
                for (String entry : itemTo.getTxt()) {
                    if (entry == null || !ocrText.contains(entry)) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) {
                    // Answers with the string form of the matched list rather than the item
                    // itself, unlike matchImageDanger.
                    return itemTo.getTxt().toString();
                }
            }
        }
        return null;
    }

    public String getQrCodeTip(String url) {
        // Any non-empty url that lacks the site domain gets the tip string; empty or on-site urls
        // get "".
        return !TextUtils.isEmpty(url) && !url.contains("talentsite.example") ? "二维码ss" : "";
    }

    public String getWindowTips() {
        // Tips are given only when the URL item exists and is enabled by checked > 0; otherwise
        // null.
        return dangerConfig.getIsurl() != null && dangerConfig.getIsurl().getChecked() > 0 ? dangerConfig.getIsurl().getWindow_tips() : null;
    }

    /*
        加载本地缓存的配置并请求更新
     */
    public void loadConfig() {
        // The cached config answers checks until the fetch below replaces it.
        dangerConfig = KvStore.getObject(PrefKeys.rongTxtDanger, TxtDangerTo.class);
        fetchConfig();
    }

    /**
     * 返回当前命中的高危指标
     */
    public TxtDangerBaseItemTo checkDanger(String in) {
        if (dangerConfig == null) {
            fetchConfig();
            return null;
        }
        if (in == null) return null;
        // Word items are tried before the URL rule, so a word hit wins even when the text also
        // holds a link.
        if (dangerConfig.getWord() != null) {
            for (TxtDangerWordItemTo item : dangerConfig.getWord()) {
                if (item == null || item.getTxt() == null) continue;
                boolean allMatch = true;
                for (String entry : item.getTxt()) {
                    if (entry == null || !in.contains(entry)) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) return item;
            }
        }
        if (dangerConfig.getIsurl() != null && dangerConfig.getIsurl().getChecked() > 0) {
            Matcher matcher = JYLinkify.LinkPatterns.webUrl.matcher(in);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // The regex can over-match; only spans that the filter accepts are treated as
                // links.
                if (JYLinkify.urlMatchFilter.acceptMatch(in, start, end)) {
                    String url = in.subSequence(start, end).toString();
                    // The first accepted link outside both site prefixes returns the URL item;
                    // on-site links are skipped and the scan goes on.
                    if (!url.startsWith("http://www.talentsite.example") && !url.startsWith("https://www.talentsite.example")) {
                        return dangerConfig.getIsurl();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same all-entries matching as matchImageText, but returns the matched item for callers that
     * need its fields.
     */
    public TxtDangerBaseItemTo matchImageDanger(String ocrText) {
        if (dangerConfig == null) {
            fetchConfig();
            return null;
        }
        if (ocrText == null) return null;
        if (dangerConfig.getImg() != null) {
            for (TxtDangerWordItemTo itemTo : dangerConfig.getImg()) {
                if (itemTo == null || itemTo.getTxt() == null) continue;
                boolean allMatch = true;
                for (String entry : itemTo.getTxt()) {
                    if (entry == null || !ocrText.contains(entry)) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch) {
                    return itemTo;
                }
            }
        }
        return null;
    }

    public final void fetchConfig() {
        if (api == null) api = ApiClient.createService(RongYunApi.class);
        // 60000000000 ns is 60 s. The stamp is set before the request, so a failed fetch also
        // blocks a retry for the next minute.
        if (lastFetchNanos <= 0 || System.nanoTime() - lastFetchNanos >= 60000000000L) {
            lastFetchNanos = System.nanoTime();
            api.getMsgAlert(UserSession.getInstance().getUserId())
                .enqueue(new Callback<MessageTo<TxtDangerTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<TxtDangerTo>> call, Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(Call<MessageTo<TxtDangerTo>> call, Response<MessageTo<TxtDangerTo>> response) {
                        // Failures and unsuccessful bodies leave the previous config in place. A
                        // success whose data is null clears it, and checks then answer null again.
                        if (response.body() != null && response.body().isSuccess()) {
                            DangerTextChecker.setDangerConfig(response.body().getData());
                            KvStore.putObject(PrefKeys.rongTxtDanger, getDangerConfig());
                        }
                    }
                });
        }
    }
}
