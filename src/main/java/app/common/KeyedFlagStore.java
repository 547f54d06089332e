/*
 * Records which keys have been marked, grouped by name, in a static map from group to a map of key
 * to TRUE, so every instance shares one set that lasts for the process. In put, a null or empty
 * group becomes "default", and a group's map is created when its first key arrives.
 */
package app.common;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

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

    public void removeGroup(String group) {
        flags.remove(group);
    }

    public void removeFromDefault(String key) {
        if (flags.get("default") != null) {
            ((Map) flags.get("default")).remove(key);
        }
    }

    public boolean containsDefault(String key) {
        return contains("default", key);
    }

    public boolean contains(String group, String key) {
        // True only when the group exists and holds the key. For example, after putDefault("x"),
        // contains("default", "x") is true and contains("other", "x") is false.
        return (flags.get(group) == null || ((Map) flags.get(group)).get(key) == null) ? false : true;
    }

    public void putDefault(String key) {
        put(null, key);
    }

    public void put(String group, String key) {
        if (TextUtils.isEmpty(group)) {
            group = "default";
        }
        if (flags.get(group) == null) {
            flags.put(group, new HashMap());
        }
        ((Map) flags.get(group)).put(key, Boolean.TRUE);
    }
}
