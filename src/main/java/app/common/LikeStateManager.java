package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地点赞状态（按动态 ht_id），按用户分开保存，切换用户时先备份再加载。
 */
public class LikeStateManager {
    public static volatile LikeStateManager instance;
    public Map<String, Integer> states = new HashMap<>();

    public static LikeStateManager getInstance() {
        if (instance == null) {
            synchronized (LikeStateManager.class) {
                if (instance == null) {
                    instance = new LikeStateManager();
                    instance.reload();
                }
            }
        }
        return instance;
    }

    public static String keyFor(String userId) {
        return "key_like_state_" + userId;
    }

    public boolean isLiked(String id) {
        Integer state = states.get(id);
        return state != null && state == 1;
    }

    /**
     * state 为 1 表示已点赞，0 表示未点赞；立即保存到当前用户的记录。
     */
    public void setLikeState(String id, int state) {
        states.put(id, state);
        KvStore.putString(keyFor(UserSession.getInstance().getUserId()), JsonUtils.toJson(states));
    }

    public void setLiked(String id, int state) {
        setLikeState(id, state);
    }

    /**
     * 重新加载当前用户的记录；未登录时为空。
     */
    public void reload() {
        states = new HashMap<>();
        if (UserSession.getInstance().isLoggedIn()) {
            String data = KvStore.getStringOr(keyFor(UserSession.getInstance().getUserId()), null);
            if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
                Map<String, Integer> saved = JsonUtils.parseMap(data, Integer.class);
                if (saved != null) {
                    states.putAll(saved);
                }
            }
        }
    }

    /**
     * 先把内存中的记录存到旧用户名下，再加载当前用户的记录。
     */
    public void backupFor(String oldUserId) {
        KvStore.putString(keyFor(oldUserId), JsonUtils.toJson(states));
        reload();
    }

    public void clear() {
        states.clear();
    }
}
