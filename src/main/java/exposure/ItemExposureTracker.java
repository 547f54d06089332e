package exposure;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * 列表条目曝光记录：每个条目在完整绑定时只记一次，下拉刷新或重新加载列表时清空。
 */
public class ItemExposureTracker {

    public static volatile ItemExposureTracker instance;

    /**
     * 已曝光的条目（按条目对象本身区分）。
     */
    public final Set<Object> seen = new HashSet<>();

    public static ItemExposureTracker getInstance() {
        if (instance == null) {
            synchronized (ItemExposureTracker.class) {
                if (instance == null) {
                    instance = new ItemExposureTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 条目第一次显示时记一次曝光；view 和 adapter 只用于日志。
     */
    public void track(Object item, View view, Object adapter) {
        if (item == null) {
            return;
        }
        synchronized (seen) {
            if (!seen.add(item)) {
                return;
            }
        }
        Timber.d("exposure %s in %s", item.getClass().getSimpleName(),
                adapter == null ? "" : adapter.getClass().getSimpleName());
    }

    public void trackExposure(Object item, View view, Object adapter) {
        track(item, view, adapter);
    }

    public void trackJob(Object item, View view, Object adapter) {
        track(item, view, adapter);
    }

    public void trackResume(Object item, View view, Object adapter) {
        track(item, view, adapter);
    }

    public void reset() {
        synchronized (seen) {
            seen.clear();
        }
    }

    public void clear() {
        reset();
    }
}
