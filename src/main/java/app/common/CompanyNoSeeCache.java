/*
 * Keeps a per-user map of hidden companies, each with an expiry time, and uses it to drop hidden
 * companies from resume-search and post lists. The map is static, so every caller of the singleton
 * shares it. It is loaded from KvStore when the class is first loaded, can be re-read with
 * reload(), and is written back as JSON under a key that combines keyPrefix with the user id.
 * hideCompany adds or refreshes an entry, trims the map to maxSize, and saves it. isHidden only
 * counts entries that have not yet expired, and purgeExpired removes expired entries from the map.
 */
package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.job.CompanyNoSeeTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.search.ResumeDetailTo;
import com.syravio.module.search.ResumeSearchItemTo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyNoSeeCache {

    public static volatile CompanyNoSeeCache instance;

    /**
     * Keyed by the company's tables id, which is the same id that isHidden checks against list
     * items; null until the static block runs.
     */
    public static Map<String, CompanyNoSeeTo> entries;

    /**
     * Upper bound that evictOldest enforces after each hide; the map can go above it only between
     * the put and the eviction.
     */
    public static int maxSize = 50;

    /**
     * Storage key is this prefix plus "_" plus the user id, so each account keeps its own hidden
     * list.
     */
    public static String keyPrefix = "company_no_see_key";

    public static CompanyNoSeeCache getInstance() {
        if (instance == null) {
            synchronized (CompanyNoSeeCache.class) {
                if (instance == null) {
                    instance = new CompanyNoSeeCache();
                }
            }
        }
        return instance;
    }

    static {
        // Runs once when the class loads, so the map reflects whoever is logged in at that moment;
        // a later login needs reload() to pick up that user's data.
        if (UserSession.getInstance().isLoggedIn()) {
            String cached = KvStore.getStringOr(keyPrefix + "_" + UserSession.getInstance().getUserId(), null);
            // A stored literal "null", which is the JSON for a null map, is treated like no data,
            // so entries is never set from it.
            if (!TextUtils.isEmpty(cached) && !"null".equals(cached)) {
                entries = JsonUtils.parseMap(cached, CompanyNoSeeTo.class);
            } else {
                entries = new HashMap<>();
            }
        } else {
            entries = new HashMap<>();
        }
    }

    /***************************************************
     ** 数据缓存相关
     ***************************************************/

    /**
     * 保存
     */
    public void save() {
        if (UserSession.getInstance().isLoggedIn()) {
            KvStore.putString(keyPrefix + "_" + UserSession.getInstance().getUserId(), JsonUtils.toJson(entries));
        }
    }

    /**
     * 淘汰最旧条目
     */
    public final void evictOldest() {
        // Example: with maxSize 50 and 52 entries, sorting by add_time ascending and removing the
        // two oldest brings the size back to 50.
        if (entries.size() > maxSize) {
            // 超过最大数量，从最旧的数据开始删除
            ArrayList<CompanyNoSeeTo> arrayList = listEntries();
            // 按加入时间升序排列
            Collections.sort(arrayList, (lhs, rhs) -> Long.compare(lhs.getAdd_time(), rhs.getAdd_time()));
            for (int i = 0; i < arrayList.size(); i++) {
                entries.remove(arrayList.get(i).getId());
                // Stops as soon as the cap is met, so only the oldest surplus entries are removed.
                if (entries.size() <= maxSize) {
                    return;
                }
            }
        }
    }


    /**
     * 过滤搜索结果
     */
    public void filterResumes(List<ResumeSearchItemTo> resumes) {
        // Removes items in place through the iterator, so the caller's list must support removal;
        // null or empty lists are left untouched.
        if (resumes == null || resumes.size() <= 0) {
            return;
        }
        if (!hasEntries()) {
            return;
        }
        java.util.Iterator<ResumeSearchItemTo> iterator = resumes.iterator();
        while (iterator.hasNext()) {
            ResumeSearchItemTo item = iterator.next();
            if (isHidden(item.getTables_id())) {
                iterator.remove();
            }
        }
    }

    /**
     * 过滤 PostTo 列表
     */
    public void filterPosts(List<PostTo> resumes) {
        if (resumes == null || resumes.size() <= 0) {
            return;
        }
        if (!hasEntries()) {
            return;
        }
        java.util.Iterator<PostTo> iterator = resumes.iterator();
        while (iterator.hasNext()) {
            PostTo data = iterator.next();
            if (isHidden(data.getTables_id())) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取所有未清除条目
     */
    public ArrayList<CompanyNoSeeTo> listEntries() {
        // Returns a new list each time, so sorting or changing it never touches the map.
        if (entries != null && entries.size() > 0) {
            return new ArrayList<>(entries.values());
        }
        return new ArrayList<>();
    }

    /**
     * 30 天后零点过期
     */
    public long expiryTimeMillis() {
        // Clears the hour, minute and second fields, then adds 30 days. A company hidden at 15:42
        // therefore expires at hour zero thirty days later, not exactly 30×24 hours later.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.add(Calendar.DATE, 30);
        return calendar.getTimeInMillis();
    }

    /**
     * 检查是否包含未清除条目
     */
    public boolean hasEntries() {
        if (entries != null && entries.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 检查公司是否已隐藏
     */
    public boolean isHidden(String companyId) {
        if (companyId == null) return false;
        if (entries == null || entries.size() <= 0) {
            return false;
        }
        // Expired entries stay in the map and still make hasEntries true; they stop matching here
        // and are removed only by purgeExpired.
        if (entries.get(companyId) != null && entries.get(companyId).getExpiration_time() > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    /**
     * 清除过期条目并持久化，返回最新条目
     */
    public Map<String, CompanyNoSeeTo> purgeExpired() {
        // Removes entries through the entry-set iterator while walking it; entries with a null
        // value are kept.
        java.util.Iterator<Map.Entry<String, CompanyNoSeeTo>> iter = entries.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, CompanyNoSeeTo> entry = iter.next();
            if (entry.getValue() != null && entry.getValue().getExpiration_time() <= System.currentTimeMillis()) {
                iter.remove();
            }
        }
        persist();
        return entries;
    }

    /**
     * 重载
     */
    public void reload() {
        // Uses the current user id without checking login, unlike the static block and save().
        String cached = KvStore.getStringOr(keyPrefix + "_" + UserSession.getInstance().getUserId(), null);
        if (!TextUtils.isEmpty(cached) && !"null".equals(cached)) {
            entries = JsonUtils.parseMap(cached, CompanyNoSeeTo.class);
        } else {
            entries = new HashMap<>();
        }
    }

    /**
     * 按指定用户保存后清空内存条目
     */
    public void clearForUser(String uid) {
        // Writes under the given uid rather than the session user, then empties the shared map in
        // place.
        KvStore.putString(keyPrefix + "_" + uid, JsonUtils.toJson(entries));
        entries.clear();
    }

    /***************************************************
     ** 数据添加清除相关
     ***************************************************/

    /**
     * 隐藏某公司
     */
    public void hideCompany(ResumeDetailTo.Tab data) {
        // Putting the same tables id again replaces the old entry and pushes its expiry 30 days
        // out.
        entries.put(data.getTables_id(), new CompanyNoSeeTo(data.getTables_id(), data.getP_name(), data.getP_photo(), data.getTojob(), expiryTimeMillis()));
        // Eviction runs before persist so the JSON that is stored already respects maxSize.
        evictOldest();
        persist();
    }

    /**
     * 取消屏蔽某公司
     */
    public void unhideCompany(String tabsId) {
        entries.remove(tabsId);
        persist();
    }

    /**
     * 持久化到磁盘
     */
    public final void persist() {
        KvStore.putString(keyPrefix + "_" + UserSession.getInstance().getUserId(), JsonUtils.toJson(entries));
    }

}
