/*
 * Caches text results per integer id, filled by TextScanner.loadAndScan. request answers from the
 * cache, joins an existing pending list, or starts one scan. Its completion goes through onFetched
 * to publish, which stores the result, runs every waiting callback and drops the list. Every
 * method that touches the two maps holds the instance lock.
 */
package app.common;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
    带Map缓存的结果回调工具，可以快速获取结果
 */
public class ResultCache {

    public static volatile ResultCache instance;

    public final Map<Integer, String> resultMap;
    public final Map<Integer, List<ResultCallback>> pendingCallbacks;

    public ResultCache() {
        // An access-ordered map that evicts on insert once it holds more than 1000 entries, so the
        // 1001st insert drops the least recently used id. getResult and request lookups count as
        // use.
        this.resultMap = new LinkedHashMap<Integer, String>(16, 0.75f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry eldest) {
                return size() > 1000;
            }
        };
        this.pendingCallbacks = new java.util.LinkedHashMap<>();
    }

    public static ResultCache getInstance() {
        if (instance == null) {
            synchronized (ResultCache.class) {
                if (instance == null) {
                    instance = new ResultCache();
                }
            }
        }
        return instance;
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    public final synchronized void publish(int id, String result) {
        resultMap.put(id, result);
        if (pendingCallbacks.containsKey(id)) {
            List<ResultCallback> callbacks = pendingCallbacks.get(id);
            if (callbacks != null) {
                for (ResultCallback cb : callbacks) {
                    // Callbacks run while the lock is held, so a callback that calls back into
                    // this cache on another thread would wait.
                    if (cb != null) cb.onResult(result);
                }
            }
            pendingCallbacks.remove(id);
        }
    }

    public synchronized String getResult(int id) {
        return resultMap.get(id);
    }

    /**
     * Id -1, a null imageSource or a null callback answers "" at once. A request for an id already pending
     * only joins the list, so one loadAndScan runs per id.
     */
    public synchronized void request(int id, Object imageSource, ResultCallback callback) {
        if (id == -1 || imageSource == null || callback == null) {
            if (callback != null) callback.onResult("");
            return;
        }
        if (resultMap.containsKey(id)) {
            callback.onResult(resultMap.get(id));
            return;
        }
        if (pendingCallbacks.containsKey(id)) {
            List<ResultCallback> list = pendingCallbacks.get(id);
            if (list == null) list = new java.util.ArrayList<>();
            list.add(callback);
            pendingCallbacks.put(id, list);
            return;
        }
        List<ResultCallback> list = new java.util.ArrayList<>();
        list.add(callback);
        pendingCallbacks.put(id, list);
        TextScanner.getInstance().loadAndScan(imageSource, result -> {
            onFetched(id, result);
        });
    }

    public synchronized boolean hasResult(int id) {
        if (id == -1) return false;
        // An empty result counts as none here, though request still answers a cached "" without
        // rescanning.
        return resultMap.containsKey(id) && !TextUtils.isEmpty(resultMap.get(id));
    }

    /*
        结果返回时调用
     */
    public final void onFetched(int id, String result) {
        // A null scan result is stored as "", so later requests answer at once instead of scanning
        // again.
        publish(id, result != null ? result : "");
    }
}
