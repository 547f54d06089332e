/*
 * Records per-key deadlines in memory as System.nanoTime() plus a duration, and isValid reports
 * whether a key's deadline is still ahead.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 内存时效缓存
 */
public class ExpiryStore {
    /**
     * Static map from key to absolute nanoTime deadline; a repeated put replaces the deadline, and
     * nothing removes entries.
     */
    public static Map expiryMap = new HashMap();

    public static volatile ExpiryStore instance;

    public static ExpiryStore getInstance() {
        if (instance == null) {
            synchronized (ExpiryStore.class) {
                if (instance == null) {
                    instance = new ExpiryStore();
                }
            }
        }
        return instance;
    }

    /**
     * 是否仍在有效期内
     */
    public boolean isValid(String key) {
        return expiryMap.get(key) != null &&
                (Long) expiryMap.get(key) > System.nanoTime();
    }

    public void putSeconds(String key,long value) {
        putWithUnit(key,value, TimeUnit.SECONDS);
    }

    public void putWithUnit(String key,long value,TimeUnit unit) {
        // putSeconds(k, 60) stores now plus 60,000,000,000 ns.
        long deadline = TimeUnit.NANOSECONDS.convert(value, unit);
        expiryMap.put(key, System.nanoTime() + deadline);
    }
}
