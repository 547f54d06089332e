package app.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入框草稿（按 key 保存在内存中，进程结束即清空）。
 */
public class DraftStore {
    public static final DraftStore instance = new DraftStore();
    public final Map<String, String> drafts = new HashMap<>();

    public static DraftStore getInstance() {
        return instance;
    }

    public synchronized String get(String key) {
        return drafts.get(key);
    }

    public synchronized void save(String key, String text) {
        drafts.put(key, text);
    }

    public synchronized void remove(String key) {
        drafts.remove(key);
    }
}
