/*
 * Holds hot-word data for the whole process: one DynamicHotWordTo and a list. Both stay null until
 * a setter runs, callers read them straight from the public fields, and nothing here loads or
 * saves them.
 */
package app.common;

import com.syravio.module.common.DynamicHotWordTo;

import java.util.List;

public class HotWordCache {
    public static volatile HotWordCache instance;
    public DynamicHotWordTo hotWord;
    public List hotWords;

    public static HotWordCache getInstance() {
        if (instance == null) {
            synchronized (HotWordCache.class) {
                if (instance == null) {
                    instance = new HotWordCache();
                }
            }
        }
        return instance;
    }

    public void setHotWords(List list) {
        this.hotWords = list;
    }

    public void setHotWord(DynamicHotWordTo dynamicHotWordTo) {
        this.hotWord = dynamicHotWordTo;
    }
}
