package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Same rules as RecentSearchHistory, stored under "sp_dynamic_search_key_recent". Only the context
 * from the first getInstance call is kept, as its application context.
 */
public class DynamicSearchHistory extends ArrayList<String> {
    public static final Object LOCK = new Object();
    public static volatile DynamicSearchHistory instance;
    public Context appContext;

    public DynamicSearchHistory(Context context) {
        appContext = context.getApplicationContext();
        load();
    }

    public static DynamicSearchHistory getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DynamicSearchHistory(context);
                }
            }
        }
        return instance;
    }

    public void addAt(int i, String str) {
        super.add(i, str);
    }

    public boolean appendItem(String str) {
        return super.add(str);
    }

    /**
     * The emptied list is persisted immediately.
     */
    public void clearHistory() {
        clear();
        save();
    }

    public final void load() {
        String string = KvStore.getString("sp_dynamic_search_key_recent");
        if (TextUtils.isEmpty(string) || "null".equals(string)) {
            return;
        }
        List lList = JsonUtils.parseList(string, String.class);
        if (lList != null) {
            addAll(lList);
        }
    }

    public void push(String str) {
        if (contains(str)) {
            super.remove(str);
        }
        addAt(0, str);
        trim();
    }

    /**
     * Moves or inserts str at the front and writes the list at once.
     */
    public void pushAndSave(String str) {
        push(str);
        save();
    }

    /**
     * Drops the oldest entries from the end. For example, 23 entries lose the last 3.
     */
    public final void trim() {
        if (size() > 20) {
            int iSize = size() - 20;
            for (int i = 0; i < iSize; i++) {
                remove(size() - 1);
            }
        }
    }

    public void save() {
        trim();
        KvStore.putString("sp_dynamic_search_key_recent", JsonUtils.toJson(this));
    }

    @Override
    public void add(int index, String element) {
        addAt(index, element);
    }

    @Override
    public boolean remove(Object o) {
        return super.remove(o);
    }

    @Override
    public boolean add(String element) {
        return appendItem(element);
    }
}
