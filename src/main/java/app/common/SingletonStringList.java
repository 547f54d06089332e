/*
 * A lazily created, process-wide ArrayList of strings reached through getInstance. Only the
 * creation of the instance is synchronized; reads and writes are plain ArrayList calls.
 */
package app.common;

import java.util.ArrayList;

public class SingletonStringList extends ArrayList<String> {

    /**
     * Double-checked under lock; volatile ensures other threads see the fully constructed list.
     */
    public static volatile SingletonStringList instance;
    public static final Object lock = new Object();


    public static SingletonStringList getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SingletonStringList();
                }
            }
        }
        return instance;
    }

    // 如果需要使用包含逻辑
    public boolean containsTag(String tag) {
        // Same as contains: matching by equals, with null allowed.
        return this.contains(tag);
    }
}
