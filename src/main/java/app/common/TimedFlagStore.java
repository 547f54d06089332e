package app.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 页面刷新标记。
 *
 * <p>页面用 setExpiry(key, 间隔) 登记后台刷新间隔；App 回到前台时 MainApp 传入在后台停留的时长，
 * 超过间隔的 key 被置位。页面在 onResume 里 consume(key)，置位时返回 true 并清除，只触发一次刷新。</p>
 */
public class TimedFlagStore {

    public static final String HOME_DISTRICT_KEY = "district_change_refresh_key_home_menu";
    public static final String DYNAMIC_DISTRICT_KEY = "district_change_refresh_key_dynamic_menu";

    public static volatile TimedFlagStore instance;

    public final Map<String, Long> intervals = new HashMap<>();
    public final Set<String> readyKeys = new HashSet<>();

    public static TimedFlagStore getInstance() {
        if (instance == null) {
            synchronized (TimedFlagStore.class) {
                if (instance == null) {
                    instance = new TimedFlagStore();
                }
            }
        }
        return instance;
    }

    public synchronized void setExpiry(String key, long intervalMs) {
        intervals.put(key, intervalMs);
    }

    /**
     * App 在后台停留 backgroundMs 毫秒后回到前台：间隔不超过该时长的 key 全部置位。
     */
    public synchronized void setExpiry(long backgroundMs) {
        for (Map.Entry<String, Long> entry : intervals.entrySet()) {
            if (entry.getValue() <= backgroundMs) {
                readyKeys.add(entry.getKey());
            }
        }
    }

    public synchronized void markReady(String key) {
        readyKeys.add(key);
    }

    /**
     * 置位时返回 true 并清除标记。
     */
    public synchronized boolean consume(String key) {
        return readyKeys.remove(key);
    }

    /**
     * 和 consume 一样只报告一次，避免每次 onResume 都刷新。
     */
    public synchronized boolean isExpired(String key) {
        return readyKeys.remove(key);
    }

    /**
     * 切换地区后首页菜单需要重新请求。
     */
    public synchronized void enableHomeFlags() {
        readyKeys.add(HOME_DISTRICT_KEY);
    }

    /**
     * 切换地区后动态菜单需要重新请求。
     */
    public synchronized void enableDynamicFlags() {
        readyKeys.add(DYNAMIC_DISTRICT_KEY);
    }
}
