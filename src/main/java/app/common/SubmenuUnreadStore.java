package app.common;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 首页子菜单的红点：点过的菜单在一天内不再显示红点。
 */
public class SubmenuUnreadStore {
    public static final String KEY = "key_submenu_read_time";
    public static final long KEEP_MS = 24 * 60 * 60 * 1000L;

    public static volatile SubmenuUnreadStore instance;
    public Map<String, Long> readTimes = new HashMap<>();

    public static SubmenuUnreadStore getInstance() {
        if (instance == null) {
            synchronized (SubmenuUnreadStore.class) {
                if (instance == null) {
                    instance = new SubmenuUnreadStore();
                    String json = KvStore.getString(KEY);
                    Map<String, Long> saved = TextUtils.isEmpty(json) ? null : JsonUtils.parseMap(json, Long.class);
                    if (saved != null) {
                        instance.readTimes.putAll(saved);
                    }
                }
            }
        }
        return instance;
    }

    public synchronized boolean shouldShow(String id) {
        Long time = readTimes.get(id);
        return time == null || System.currentTimeMillis() - time > KEEP_MS;
    }

    public synchronized void markRead(String id) {
        readTimes.put(id, System.currentTimeMillis());
        KvStore.putString(KEY, JsonUtils.toJson(readTimes));
    }

    /**
     * 清掉超过一天的记录。
     */
    public synchronized void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<String, Long>> it = readTimes.entrySet().iterator();
        while (it.hasNext()) {
            if (now - it.next().getValue() > KEEP_MS) {
                it.remove();
            }
        }
        KvStore.putString(KEY, JsonUtils.toJson(readTimes));
    }
}
