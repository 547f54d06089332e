package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.post.PostTo;

import java.util.List;

/**
 * 首页列表缓存（按角色区分），与 DynamicListCache 同样的存法。
 */
public abstract class HomeListCache {

    public static String cacheKey() {
        String role = UserSession.getInstance().getRoleKey();
        return "home_list_cache_" + (TextUtils.isEmpty(role) ? "per" : role);
    }

    /**
     * 无缓存返回 null。
     */
    public static List<PostTo> loadHomeList() {
        String json = KvStore.getString(cacheKey());
        if (TextUtils.isEmpty(json)) return null;
        return JsonUtils.parseList(json, PostTo.class);
    }

    /**
     * 空列表不写，保留上一次的缓存。
     */
    public static void saveHomeList(List<PostTo> list) {
        if (list == null || list.isEmpty()) return;
        KvStore.putString(cacheKey(), JsonUtils.toJson(list));
    }
}
