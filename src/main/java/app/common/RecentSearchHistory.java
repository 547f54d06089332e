/*
 * Keeps up to 20 recent search terms, newest first, as one shared list stored as JSON in KvStore
 * under PrefKeys.saveSaveImport. The constructor loads the saved list, and push moves or inserts a
 * term at the front and trims in memory. Only save writes the list back, trimming again first.
 */
package app.common;

import android.text.TextUtils;

import app.config.PrefKeys;

import java.util.ArrayList;
import java.util.List;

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

    public void addAt(int index, String term) {
        super.add(index, term);
    }

    public boolean appendItem(String term) {
        return super.add(term);
    }

    public final void load() {
        String json = KvStore.getString(PrefKeys.saveSaveImport);
        // An empty value or the literal "null" leaves the list empty.
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return;
        }
        List terms = JsonUtils.parseList(json, String.class);
        if (terms != null) {
            addAll(terms);
        }
    }

    public void push(String term) {
        // Removing a repeat first keeps each term once: pushing "x" onto [y, x] gives [x, y].
        if (contains(term)) {
            super.remove(term);
        }
        addAt(0, term);
        trim();
    }

    public final void trim() {
        // Removes from the end, so 21 entries lose the last one.
        if (size() > 20) {
            int excess = size() - 20;
            for (int i = 0; i < excess; i++) {
                remove(size() - 1);
            }
        }
    }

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
