/*
 * Remembers, for each job id, when it was last marked. The times live in a static map that is
 * filled from KvStore when the class is first loaded and written back as a JSON list after each
 * markRecent. The instance methods read and update that shared map, and persist keeps at most 200
 * entries by dropping the oldest.
 */
package app.common;

import android.text.TextUtils;

import com.syravio.module.job.JobBarrageRecentTo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 岗位弹幕最近时间
 */
public class JobBarrageRecentCache {
    public static Map<String, JobBarrageRecentTo> recentMap;
    public volatile static JobBarrageRecentCache instance;

    static {
        recentMap = new HashMap<>();
        // This runs in the static initializer after the map is created, so the first use of the
        // class already sees stored entries; a later entry with a repeated job id replaces the
        // earlier one.
        loadFromStorage();
    }

    public static JobBarrageRecentCache getInstance() {
        if (instance == null) {
            synchronized (JobBarrageRecentCache.class) {
                if (instance == null) {
                    instance = new JobBarrageRecentCache();
                }
            }
        }
        return instance;
    }

    public static void loadFromStorage() {
        String value = KvStore.getString("sp_job_barrage_recent");
        if (!TextUtils.isEmpty(value)) {
            List<JobBarrageRecentTo> recents = JsonUtils.parseList(value, JobBarrageRecentTo.class);
            if (recents != null && !recents.isEmpty()) {
                for (JobBarrageRecentTo recent : recents) {
                    recentMap.put(recent.getJobsId(), recent);
                }
            }
        }
    }


    public Long getRecentTime(String jobsId) {
        JobBarrageRecentTo recent = recentMap.get(jobsId);
        if (recent != null) {
            // Stored milliseconds are returned as whole seconds, so 5500 gives 5; null means the
            // job was never marked.
            return recent.getTime() / 1000;
        }
        return null;
    }

    public void markRecent(String jobsId) {
        JobBarrageRecentTo recent = new JobBarrageRecentTo();
        recent.setJobsId(jobsId);
        recent.setTime(System.currentTimeMillis());
        recentMap.put(jobsId, recent);
        persist();
    }

    public final void persist() {
        String json = JsonUtils.toJson(recentMap.values());
        int size = recentMap.size();
        // Above 200 entries, a parsed copy is sorted by ascending time and the first size - 200
        // ids are removed from the map, so 203 entries lose their 3 oldest; the map is then
        // serialised again. Null elements compare as equal.
        if (size > 200) {
            List<JobBarrageRecentTo> recents = JsonUtils.parseList(json, JobBarrageRecentTo.class);
            if (recents != null && !recents.isEmpty()) {
                Collections.sort(recents, (o1, o2) -> {
                    if (o1 != null && o2 != null) {
                        if (o1.getTime() < o2.getTime()) {
                            return -1;
                        } else if (o1.getTime() > o2.getTime()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                });
                for (int i = 0; i < recents.size() - 200; i++) {
                    JobBarrageRecentTo recent = recents.get(i);
                    recentMap.remove(recent.getJobsId());
                }
                String content = JsonUtils.toJson(recentMap.values());
                KvStore.putString("sp_job_barrage_recent", content);
            } else {
                KvStore.putString("sp_job_barrage_recent", json);
            }
        } else {
            KvStore.putString("sp_job_barrage_recent", json);
        }
    }
}
