/*
 * Stores each menu item's post list as JSON in KvStore, keyed by session role and menu id, and
 * reads it back as PostTo objects.
 */
package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.post.PostTo;

import java.util.List;

/**
 * 按角色 + 菜单项缓存动态列表；各角色互不覆盖。
 */

public abstract class DynamicListCache {
    /**
     * 从本地缓存读取指定菜单项的动态列表，无缓存返回 null。
     * 缓存键按当前角色+菜单项区分，各角色互不覆盖。
     */
    public static List loadCachedList(NumberTo.MenuBean bean) {
        if (bean == null) return null;
        String role = UserSession.getInstance().getRoleKey();
        // An empty role key falls back to "per", so no role and menu id 7 give
        // dynamic_list_cache_per_7; saveCachedList must build the same key.
        String key = "dynamic_list_cache_" + (TextUtils.isEmpty(role) ? "per" : role) + "_" + bean.getId();
        String json = KvStore.getString(key);
        if (TextUtils.isEmpty(json)) return null;
        return JsonUtils.parseList(json, PostTo.class);
    }

    /**
     * 将当前菜单项的动态列表写入本地缓存，仅在非空时写入。
     * 缓存键按当前角色+菜单项区分，各角色互不覆盖。
     */
    public static void saveCachedList(NumberTo.MenuBean bean, List list) {
        // Null or empty lists are skipped, which leaves any earlier saved list in place.
        if (bean == null || list == null || list.isEmpty()) return;
        String role = UserSession.getInstance().getRoleKey();
        String key = "dynamic_list_cache_" + (TextUtils.isEmpty(role) ? "per" : role) + "_" + bean.getId();
        KvStore.putString(key, JsonUtils.toJson(list));
    }
}
