package app.common;

import android.text.TextUtils;

import com.syravio.module.job.AIKeyWordHistoryItemTo;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 搜索关键词记录：新的在前，同一关键词只留最新一条，最多 MAX_SIZE 条，保存在 KvStore。
 */
public abstract class SearchKeywordLog {

    public static final String KEY = "key_ai_search_keyword_history";
    public static final int MAX_SIZE = 20;

    public static synchronized void log(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<AIKeyWordHistoryItemTo> items = history();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(keyword, items.get(i).getContent())) {
                items.remove(i);
            }
        }
        AIKeyWordHistoryItemTo item = new AIKeyWordHistoryItemTo();
        item.setContent(keyword);
        item.setCreateTime(System.currentTimeMillis());
        items.add(0, item);
        while (items.size() > MAX_SIZE) {
            items.remove(items.size() - 1);
        }
        KvStore.putString(KEY, JsonUtils.toJson(items));
    }

    public static synchronized List<AIKeyWordHistoryItemTo> history() {
        String json = KvStore.getString(KEY);
        List<AIKeyWordHistoryItemTo> items = TextUtils.isEmpty(json) ? null : JsonUtils.parseList(json, AIKeyWordHistoryItemTo.class);
        return items == null ? new ArrayList<>() : items;
    }

    public static synchronized void clear() {
        KvStore.remove(KEY);
    }
}
