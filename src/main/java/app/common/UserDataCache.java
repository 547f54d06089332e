package app.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前登录用户的内存缓存，退出登录时清空。
 */
public class UserDataCache {
    public static final UserDataCache instance = new UserDataCache();
    public final Map<String, Object> data = new HashMap<>();

    public static UserDataCache getInstance() {
        return instance;
    }

    public synchronized void clear() {
        data.clear();
    }
}
