package app.common;

import android.text.TextUtils;

import app.config.PrefKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * Most-recent-first list of search terms, persisted as JSON and capped at 20 entries. The
 * singleton loads stored entries when it is constructed.
 */
public class RecentSearchHistory extends ArrayList<String> {
    public static final Object LOCK = new Object();
    public static volatile RecentSearchHistory instance;

    public RecentSearchHistory() {
        load();
    }

    public static RecentSearchHistory getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RecentSearchHistory();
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

    public final void load() {
        String string = KvStore.getString(PrefKeys.saveSaveImport);
        // An empty value or the literal string "null" leaves the list empty.
        if (TextUtils.isEmpty(string) || "null".equals(string)) {
            return;
        }
        List lList = JsonUtils.parseList(string, String.class);
        if (lList != null) {
            addAll(lList);
        }
    }

    /**
     * An existing entry moves to the front instead of being duplicated. Nothing is persisted until
     * save is called.
     */
    public void push(String str) {
        if (contains(str)) {
            super.remove(str);
        }
        addAt(0, str);
        trim();
    }

    public final void trim() {
        if (size() > 20) {
            int iSize = size() - 20;
            for (int i = 0; i < iSize; i++) {
                remove(size() - 1);
            }
        }
    }

    /**
     * Trims before writing, so the stored list never exceeds 20 entries.
     */
    public void save() {
        trim();
        KvStore.putString(PrefKeys.saveSaveImport, JsonUtils.toJson(this));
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
