package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.post.PostTo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 动态屏蔽：用户屏蔽的动态按封面图 URL 记在本地（按用户区分），列表显示前过滤掉。
 */
public class ShieldManager {
    public static volatile ShieldManager instance;
    public final Set<String> blockedUrls = new HashSet<>();

    public static ShieldManager getInstance() {
        if (instance == null) {
            synchronized (ShieldManager.class) {
                if (instance == null) {
                    instance = new ShieldManager();
                    instance.reload();
                }
            }
        }
        return instance;
    }

    public static String key() {
        return "key_shield_urls_" + UserSession.getInstance().getUserId();
    }

    /**
     * 没有任何屏蔽记录时不用过滤。
     */
    public synchronized boolean isEnabled() {
        return !blockedUrls.isEmpty();
    }

    public synchronized boolean isBlocked(PostTo post) {
        return post != null && !TextUtils.isEmpty(post.getImg_url()) && blockedUrls.contains(post.getImg_url());
    }

    public synchronized void block(String url) {
        if (TextUtils.isEmpty(url)) return;
        blockedUrls.add(url);
        KvStore.putString(key(), JsonUtils.toJson(blockedUrls));
    }

    /**
     * 重新读取当前用户的屏蔽记录。
     */
    public synchronized void reload() {
        blockedUrls.clear();
        String json = KvStore.getString(key());
        List<String> saved = TextUtils.isEmpty(json) ? null : JsonUtils.parseList(json, String.class);
        if (saved != null) {
            blockedUrls.addAll(saved);
        }
    }
}
