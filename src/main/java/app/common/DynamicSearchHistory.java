/*
 * Keeps up to 20 recent search terms, newest first, as one shared list stored as JSON in KvStore
 * under "sp_dynamic_search_key_recent". The constructor loads the saved list, and push moves or
 * inserts a term at the front and trims in memory. Only save, pushAndSave and clearHistory write
 * the list back.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicSearchHistory extends ArrayList<String> {
    public static final Object LOCK = new Object();
    public static volatile DynamicSearchHistory instance;
    public Context appContext;

    public DynamicSearchHistory(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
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

    public void addAt(int index, String term) {
        super.add(index, term);
    }

    public boolean appendItem(String term) {
        return super.add(term);
    }

    public void clearHistory() {
        clear();
        save();
    }

    public final void load() {
        String json = KvStore.getString("sp_dynamic_search_key_recent");
        // An empty value or the literal "null" leaves the list as it is.
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return;
        }
        List terms = JsonUtils.parseList(json, String.class);
        if (terms != null) {
            addAll(terms);
        }
    }

    public void push(String term) {
        // A repeat is removed first so each term appears once: pushing "b" onto [a, b, c] gives
        // [b, a, c].
        if (contains(term)) {
            super.remove(term);
        }
        addAt(0, term);
        trim();
    }

    /**
     * Moves or inserts term at the front and writes the list at once.
     */
    public void pushAndSave(String term) {
        push(term);
        save();
    }

    public final void trim() {
        // Drops entries from the end, where the oldest terms sit: 23 entries lose the last 3.
        if (size() > 20) {
            int excess = size() - 20;
            for (int i = 0; i < excess; i++) {
                remove(size() - 1);
            }
        }
    }

    public void save() {
        trim();
        KvStore.putString("sp_dynamic_search_key_recent", JsonUtils.toJson(this));
    }

    /**
     * These overrides only delegate, so adding through them neither deduplicates nor trims.
     */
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
