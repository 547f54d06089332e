package com.syravio.db;

import com.syravio.base.MainApp;
import com.syravio.db.entity.BrowseHistoryEntry;

import java.util.List;

import browsehistory.HistoryDao;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * 职位浏览记录仓库：封装 AppDatabase 的 HistoryDao，供浏览记录页和职位详情页使用。
 */
public class BrowseHistoryStore {

    /**
     * 每页条数。
     */
    public static final int PAGE_SIZE = 20;
    /**
     * 只保留最新的 100 条。
     */
    public static final int MAX_RECORDS = 100;

    private static volatile BrowseHistoryStore instance;

    public static BrowseHistoryStore getInstance() {
        if (instance == null) {
            synchronized (BrowseHistoryStore.class) {
                if (instance == null) {
                    instance = new BrowseHistoryStore();
                }
            }
        }
        return instance;
    }

    private HistoryDao dao() {
        return AppDatabase.getInstance(MainApp.getInstance()).getJobBrowseHistoryDao();
    }

    /**
     * pageIndex 从 0 开始，按浏览时间倒序。
     */
    public Single<List<BrowseHistoryEntry>> queryPage(int pageIndex) {
        return dao().queryPage(PAGE_SIZE, pageIndex * PAGE_SIZE);
    }

    public Completable clearAll() {
        return dao().clear();
    }

    /**
     * 记下浏览时间后插入，同一职位覆盖旧记录。
     */
    public Single<Long> save(BrowseHistoryEntry entry) {
        entry.lookTime = System.currentTimeMillis();
        return dao().insert(entry);
    }

    public Single<Integer> cleanup() {
        return dao().trimOldRecords(MAX_RECORDS);
    }
}
