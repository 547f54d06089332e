/*
 * Keeps one shared list of common phrases that mirrors a JSON string stored under
 * "sp_company_common_words". The list fills itself from storage when first built, and saveWords
 * replaces its whole content and writes it back.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语封装类
 */
public class CommonWords extends ArrayList<String> {

    public static volatile CommonWords instance;
    public static final Object lock = new Object();

    public Context context;

    /**
     * Lazy singleton with double-checked locking. The context is used only by the call that
     * creates the instance, and later calls ignore it.
     */
    public static CommonWords getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommonWords(context);
                }
            }
        }
        return instance;
    }

    public CommonWords(Context context) {
        this.context = context.getApplicationContext();
        loadWords();
    }

    /**
     * 本地读取常用语
     */
    public final void loadWords() {
        // An empty value or the literal text "null" leaves the list as it is. Parsed entries are
        // appended to the current contents, not swapped in.
        String json = KvStore.getString("sp_company_common_words");
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            List<String> list = JsonUtils.parseList(json, String.class);
            if (list != null) {
                this.addAll(list);
            }
        }
    }

    /**
     * 保存常用语列表到本地
     */
    public void saveWords(List<String> words) {
        // Clearing first makes the stored JSON hold exactly the given words and nothing older.
        this.clear();
        this.addAll(words);
        KvStore.putString("sp_company_common_words", JsonUtils.toJson(this));
    }

}
