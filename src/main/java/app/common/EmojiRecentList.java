/*
 * Keeps a single shared list of recently used emoji codes, newest first, capped at 28, and loads
 * it from and saves it to KvStore as a JSON array. addRecent changes the list only in memory;
 * saveToPrefs must be called to store it.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近使用 Emoji 列表（单例，支持持久化到 KvStore）
 */
public class EmojiRecentList extends ArrayList<Integer> {

    public static final Object LOCK = new Object();

    public static volatile EmojiRecentList instance;

    public Context context;

    public EmojiRecentList(Context context) {
        super();
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        loadFromPrefs();
    }

    public static EmojiRecentList getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new EmojiRecentList(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void add(int index, Integer element) {
        super.add(index, element);
    }

    public boolean replaceOrAdd(Integer item) {
        // Appends to the end through the plain ArrayList add, without removing duplicates or
        // trimming.
        return super.add(item);
    }

    public final void loadFromPrefs() {
        String recentEmoji = KvStore.getString("sp_emoji_recent");
        if (!TextUtils.isEmpty(recentEmoji) && !"null".equals(recentEmoji)) {
            List<Integer> list = JsonUtils.parseList(recentEmoji, Integer.class);
            if (list != null) {
                // Loaded items are not trimmed here; trimToLimit runs on the next addRecent or
                // saveToPrefs.
                addAll(list);
            }
        }
    }

    /**
     * 将指定表情添加到最近使用列表首位；若已存在则先删除再插入首位
     */
    public void addRecent(Integer emojiCode) {
        if (contains(emojiCode)) {
            // emojiCode is an Integer, so this calls remove(Object) and removes the value, not an
            // index.
            remove(emojiCode);
        }
        add(0, emojiCode);
        trimToLimit();
    }

    public final void trimToLimit() {
        if (size() > 28) {
            // Removes from the tail, which drops the oldest codes; n is worked out before the loop
            // because size() shrinks with each removal.
            for (int i = 0, n = size() - 28; i < n; i++) {
                remove(size() - 1);
            }
        }
    }

    /**
     * 将最近列表持久化到 KvStore
     */
    public void saveToPrefs() {
        trimToLimit();
        KvStore.putString("sp_emoji_recent", JsonUtils.toJson(this));
    }

    @Override
    public boolean remove(Object o) {
        return super.remove(o);
    }
}
