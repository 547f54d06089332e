/*
 * Keeps, per user, a string map whose values are comma-terminated lists, persisted as JSON in
 * KvStore under "key_local_save_" plus the user id. The static initializer loads the logged-in
 * user's map when the class loads. append changes memory only, and save must be called to persist.
 * backupFor writes the map under the old user id, then reloads for the current session user.
 */
package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import java.util.HashMap;
import java.util.Map;

public class LocalSaveCache {
    public static volatile LocalSaveCache instance;
    public static Map cache;

    static {
        if (UserSession.getInstance().isLoggedIn()) {
            String data = KvStore.getStringOr("key_local_save_" + UserSession.getInstance().getUserId(), null);
            // A stored literal "null" is treated like no data, so the map starts empty.
            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                cache = new HashMap();
            } else {
                cache = JsonUtils.parseMap(data, String.class);
            }
        } else {
            cache = new HashMap();
        }
    }

    public static LocalSaveCache getInstance() {
        if (instance == null) {
            synchronized (LocalSaveCache.class) {
                if (instance == null) {
                    instance = new LocalSaveCache();
                }
            }
        }
        return instance;
    }

    /**
     * 判断key对应的记录中是否包含item
     */
    public boolean contains2(String key, String item) {
        // Matches whole entries of the comma-joined record. With "12,34," stored, the item "2"
        // does not match.
        return cache != null && item != null && null != cache.get(key) && ("," + cache.get(key)).contains("," + item + ",");
    }

    /**
     * 重新加载
     */
    public void reload() {
        String data = KvStore.getStringOr("key_local_save_" + UserSession.getInstance().getUserId(), null);
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            cache = new HashMap();
        } else {
            cache = JsonUtils.parseMap(data, String.class);
        }
    }

    public void backupFor(String oldUserId) {
        KvStore.putString("key_local_save_" + oldUserId, JsonUtils.toJson(cache));
        // The map is cleared after being serialized for the old user; reload then loads or creates
        // the current user's map.
        cache.clear();
        reload();
    }

    public void append(String key, String value) {
        if (cache.get(key) == null) {
            // Each value is followed by a comma, so appending "12" then "34" stores "12,34,", the
            // form contains2 relies on.
            cache.put(key, value + ",");
        } else {
            cache.put(key, cache.get(key) + value + ",");
        }
    }

    public void save() {
        KvStore.putString("key_local_save_" + UserSession.getInstance().getUserId(), JsonUtils.toJson(cache));
    }
}
