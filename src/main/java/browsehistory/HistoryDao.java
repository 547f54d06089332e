package browsehistory;

import java.util.List;

import com.syravio.db.entity.BrowseHistoryEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface HistoryDao {

    Single<Long> insert(BrowseHistoryEntry entry);

    Completable clear();

    // 分页查询（按时间降序）
    Single<List<BrowseHistoryEntry>> queryPage(int limit, int offset);

    /**
     * 按条数清理：
     * 1. 首先判断总行数 COUNT(jobs_id)
     * 2. 如果总行数 > maxRecords，删除最旧的 (总行数 - maxRecords) 行
     * （即保留最新的 maxRecords 行）
     */
    Single<Integer> trimOldRecords(int maxRecords);

}
