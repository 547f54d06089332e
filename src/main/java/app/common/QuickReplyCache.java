/*
 * Keeps the quick-reply strings as one process-wide list. The list loads itself from KvStore on
 * first use and writes its whole content back as JSON whenever saveQuickReplies replaces it. The
 * list is itself the cache, so callers read its elements directly.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyCache extends ArrayList<String> {
    private Context appContext;
    private static volatile QuickReplyCache instance;
    private static final Object lock = new Object();

    private QuickReplyCache(Context context) {
        // Only the application context is kept, so an Activity passed to the first getInstance
        // call is not held. Later calls reuse the first instance and ignore their context.
        this.appContext = context.getApplicationContext();
        loadFromPreferences();
    }

    public static QuickReplyCache getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new QuickReplyCache(context);
                }
            }
        }
        return instance;
    }

    private void loadFromPreferences() {
        String json = KvStore.getString("sp_receive_resume_quick_reply");
        // An empty value and the literal text "null" both mean nothing has been stored.
        if (TextUtils.isEmpty(json) || "null".equals(json)) return;

        List<String> data = JsonUtils.parseList(json, String.class);
        if (data != null) this.addAll(data);
    }

    public void saveQuickReplies(List<String> data) {
        this.clear();
        this.addAll(data);
        KvStore.putString("sp_receive_resume_quick_reply", JsonUtils.toJson(this));
    }
}
