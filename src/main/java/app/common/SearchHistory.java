/*
 * Keeps up to 20 recent search keywords, newest first, stored as JSON under
 * "sp_company_search_key_recent". When first loaded, it also moves an older "=@="-joined string
 * stored under historyKey into the list, deletes that key and rewrites storage as JSON. Adding a
 * keyword moves it to the front and trims the oldest entries.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史缓存管理类
 */
public class SearchHistory extends ArrayList<String> {

    public static volatile SearchHistory instance;
    public static final Object lock = new Object();
    public Context context;

    /**
     * 旧版本数据的key
     */
    public final String historyKey = "search_his_key";

    /**
     * 旧版本数据的格式化
     */
    public final String separator = "=@=";

    public static SearchHistory getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SearchHistory(context);
                }
            }
        }
        return instance;
    }

    public SearchHistory(Context context) {
        this.context = context.getApplicationContext();
        loadHistory();
    }

    /**
     * Both add overrides call helpers that use super directly, so list methods that call add do
     * not loop back into these overrides.
     */
    @Override
    public boolean add(String s) {
        return addItem(s);
    }

    @Override
    public void add(int index, String element) {
        insertItem(index, element);
    }

    public void insertItem(int index, String element) {
        super.add(index, element);
    }

    public boolean addItem(String s) {
        return super.add(s);
    }

    @Override
    public boolean remove(Object o) {
        return super.remove(o);
    }

    public void clearHistory() {
        this.clear();
        persist();
    }

    public final void loadHistory() {
        String histories = KvStore.getStringOr(historyKey, null);

        //由于之前使用的是字符串存入到 sharedPreferences ，所以需要将使用这种方式先读取，再转
        //换到使用json字符串方式存储。
        if (!TextUtils.isEmpty(histories)) {
            // split takes a regular expression, but "=@=" has no special characters, so it splits
            // on the literal text. Empty pieces, such as one after a trailing separator, are
            // skipped.
            String[] array = histories.split(separator);
            for (int i = 0; i < array.length; i++) {
                if (!TextUtils.isEmpty(array[i])) {
                    this.addItem(array[i]);
                }
            }
            //转换成功后,移除之前老的key，以后使用新的存取方式。
            KvStore.remove(historyKey);
        }

        // JSON entries are appended after the migrated ones, and duplicates between the two
        // sources are not removed here.
        String json = KvStore.getString("sp_company_search_key_recent");
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            List<String> keys = JsonUtils.parseList(json, String.class);
            if (keys != null) {
                this.addAll(keys);
            }
        }

        // Runs only after a migration, so the old-format data is saved in JSON before the next
        // launch. persist also trims to 20.
        if (!TextUtils.isEmpty(histories)) {
            persist();
        }
    }

    public void addToTop(String keyword) {
        if (this.contains(keyword)) {
            remove(keyword);
        }
        // For example [a, b, c] with addToTop("b") becomes [b, a, c].
        add(0, keyword);

        trimToLimit();
    }


    /**
     * 添加历史记录并且保存到缓存
     */
    public void addAndSave(String keyword) {
        addToTop(keyword);
        persist();
    }

    public final void trimToLimit() {
        // Drops from the tail, where the oldest keywords sit. With 23 entries, the last three are
        // removed.
        if (this.size() > 20) {
            int diff = this.size() - 20;
            for (int i = 0; i < diff; i++) {
                // The argument is an int, so this calls remove(int index), not the remove(Object)
                // override.
                remove(this.size() - 1);
            }
        }
    }


    public void persist() {
        trimToLimit();
        KvStore.putString("sp_company_search_key_recent", JsonUtils.toJson(this));
    }


}
