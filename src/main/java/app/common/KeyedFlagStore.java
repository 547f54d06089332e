package app.common;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Named groups of string keys. Stored keys always map to TRUE, so membership is a non-null check.
 * The map is static and shared by every instance.
 */
public class KeyedFlagStore {
    public static volatile KeyedFlagStore instance;
    public static Map flags = new HashMap();

    public static KeyedFlagStore getInstance() {
        if (instance == null) {
            synchronized (KeyedFlagStore.class) {
                if (instance == null) {
                    instance = new KeyedFlagStore();
                }
            }
        }
        return instance;
    }

    public void clearDefault() {
        removeGroup("default");
    }

    public void removeGroup(String str) {
        flags.remove(str);
    }

    /**
     * Does nothing when the default group does not exist yet.
     */
    public void removeFromDefault(String str) {
        if (flags.get("default") != null) {
            ((Map) flags.get("default")).remove(str);
        }
    }

    public boolean containsDefault(String str) {
        return contains("default", str);
    }

    public boolean contains(String str, String str2) {
        return (flags.get(str) == null || ((Map) flags.get(str)).get(str2) == null) ? false : true;
    }

    public void putDefault(String str) {
        put(null, str);
    }

    /**
     * A null or empty group name falls back to "default", which putDefault relies on. A missing
     * group is created on first put.
     */
    public void put(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            str = "default";
        }
        if (flags.get(str) == null) {
            flags.put(str, new HashMap());
        }
        ((Map) flags.get(str)).put(str2, Boolean.TRUE);
    }
}
