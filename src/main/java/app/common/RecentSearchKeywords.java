/*
 * Keeps recent search keywords as a process-wide list, newest first, loaded from KvStore when
 * getInstance first creates it and written back as JSON. recordKeyword moves a keyword to the
 * front and trims the list to 20. Only saveHistory, addKeywordAndSave and clearAll persist, so
 * recordKeyword on its own changes memory only.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 近期搜索关键词
 */
public class RecentSearchKeywords extends ArrayList<String> {

    public static final Object lock = new Object();
    public static volatile RecentSearchKeywords instance;


    public Context context;

    public RecentSearchKeywords(Context ctx) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // activity.
        context = ctx.getApplicationContext();
        this.loadHistory();
    }

    public static RecentSearchKeywords getInstance(Context ctx) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RecentSearchKeywords(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    public void add(int index, String element) {
        addKeywordAt(index, element);
    }

    public void addKeywordAt(int index, String item) {
        super.add(index, item);
    }

    public boolean addKeyword(String keyword) {
        return super.add(keyword);
    }

    /**
     * 清空全部
     */
    public void clearAll(){
        this.clear();
        this.saveHistory();
    }

    /**
     * 加载历史
     */
    public final void loadHistory() {
        String old = KvStore.getString("sp_personal_search_key_recent");
        if (!TextUtils.isEmpty(old) && !"null".equals(old)) {
            List<String> oldList = JsonUtils.parseList(old, String.class);
            if (oldList != null) {
                this.addAll(oldList);
            }
        }
    }

    /**
     * 记录关键词
     *
     * @param keyword 关键词
     */
    public void recordKeyword(String keyword) {
        // A repeated keyword is moved rather than duplicated: for [a, b, c], recording c gives [c,
        // a, b].
        if (this.contains(keyword)) {
            super.remove(keyword);
        }
        this.addKeywordAt(0, keyword);
        this.trimToLimit();
    }

    /**
     * 添加关键词并投入持久化
     *
     * @param keyword 关键词
     */
    public void addKeywordAndSave(String keyword) {
        this.recordKeyword(keyword);
        this.saveHistory();
    }

    /**
     * 超出保存量的
     */
    public final void trimToLimit() {
        if (this.size() > 20) {
            int trim = this.size() - 20;
            for (int i = 0; i < trim; i++) {
                // Calling remove with an int argument uses ArrayList.remove(int) and drops the
                // oldest entry at the end, so 22 entries lose their last 2.
                this.remove(this.size() - 1);
            }
        }
    }

    /**
     * 保存历史
     */
    public void saveHistory() {
        // Trimming again here keeps the stored list within 20 even if entries were added through
        // add or addAll without going through recordKeyword.
        this.trimToLimit();
        String recentVal = JsonUtils.toJson(this);
        KvStore.putString("sp_personal_search_key_recent", recentVal);
    }

    @Override
    public boolean remove(Object o) {
        return super.remove(o);
    }

    @Override
    public boolean add(String keyword) {
        return addKeyword(keyword);
    }

}
