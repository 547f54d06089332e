/*
 * Keeps a per-user map of hidden companies, keyed by company id, each entry with an expiry time.
 * The map is persisted as JSON under keyPrefix + "_" + user id. It is a static field filled once
 * at class initialisation for whoever is logged in then. load, saveAndClear and persist read or
 * write it for a given user. The filter methods remove list entries whose company id has an
 * unexpired entry. addItem caps the map at maxSize by dropping the entries with the earliest
 * add_time.
 */
package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.job.AISearchJobItemTo;
import com.syravio.module.job.NoSeeCommonTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.search.PostSearchItemTo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 屏蔽公司列表数据保存封装类
 */
public class NoSeeManager {

    public static String keyPrefix = "personal_no_see_key";
    public static int maxSize = 30;
    public static volatile NoSeeManager instance;

    /**
     * Static, so every NoSeeManager shares this one map, and the calls below do not synchronize
     * access to it.
     */
    public static Map<String, NoSeeCommonTo> items;

    static {
        // Runs once, at class load, using the session state at that moment. If nobody is logged
        // in, the map starts empty until load is called.
        if (UserSession.getInstance().isLoggedIn()) {
            String json = KvStore.getStringOr(keyPrefix + "_" + UserSession.getInstance().getUserId(),
                    null);
            if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                items = JsonUtils.parseMap(json, NoSeeCommonTo.class);
            } else {
                items = new HashMap<>();
            }
        } else {
            items = new HashMap<>();
        }

    }

    public static NoSeeManager getInstance() {
        if (instance == null) {
            synchronized (NoSeeManager.class) {
                if (instance == null) {
                    instance = new NoSeeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 已登录时存储屏蔽数据
     */
    public void saveIfLoggedIn() {
        if (UserSession.getInstance().isLoggedIn()) {
            // Unlike persist, this writes nothing while logged out.
            KvStore.putString(keyPrefix + "_" + UserSession.getInstance().getUserId(), JsonUtils.toJson(items));
        }
    }

    /**
     * Trimming happens only in addItem, so a map loaded with more than maxSize entries makes this
     * negative.
     */
    public int remainingCount() {
        return maxSize - items.size();
    }

    /**
     * 限制最大保存30条
     * 保存方式：清理最早的数据
     */
    public final void trimToLimit() {
        // The map's values are sorted by add_time, oldest first, and removed by their getId()
        // until the size is back within maxSize. For example, with 32 entries and maxSize 30, the
        // two oldest go.
        if (items.size() > maxSize) {
            ArrayList<NoSeeCommonTo> itemList = getItemList();
            // 将集合按时间升序排列
            Collections.sort(itemList, (o1, o2) -> Long.compare(o1.getAdd_time(), o2.getAdd_time()));
            for (int i = 0; i < itemList.size(); i++) {
                items.remove(itemList.get(i).getId());
                if (items.size() <= maxSize) {
                    break;
                }
            }
        }
    }

    /**
     * 过滤掉屏蔽的公司
     */
    public void filterSearchResults(List<PostSearchItemTo> list) {
        if (list != null && list.size() > 0 && hasItems()) {
            Iterator<PostSearchItemTo> iterator = list.iterator();
            while (iterator.hasNext()) {
                PostSearchItemTo item = iterator.next();
                // Only items whose getLeixin() is 1 are checked. Items of any other value stay
                // even when their id is hidden.
                if (item.getLeixin() == 1 && isHidden(item.getJob7733_id())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 过滤掉AI搜索结果里屏蔽的公司
     */
    public void filterAiJobs(List<AISearchJobItemTo> list) {
        if (list != null && list.size() > 0 && hasItems()) {
            Iterator<AISearchJobItemTo> iterator = list.iterator();
            while (iterator.hasNext()) {
                AISearchJobItemTo item = iterator.next();
                // Every AI result is checked, with no type condition.
                if (isHidden(item.getJob7733_id())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 过滤掉推广职位/公司列表中屏蔽的公司
     */
    public void filterPromotedPosts(List<PostTo> list) {
        if (list != null && list.size() > 0 && hasItems()) {
            Iterator<PostTo> iterator = list.iterator();
            while (iterator.hasNext()) {
                PostTo item = iterator.next();
                // Only promoted posts are removed. Other posts with a hidden company id are kept.
                if (item.isPromotePostPost() && isHidden(item.getJob7733_id())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 获取屏蔽公司列表
     */
    public ArrayList<NoSeeCommonTo> getItemList() {
        if (items == null || items.size() == 0) {
            return new ArrayList<NoSeeCommonTo>();
        }
        // A new list is returned, so sorting it in trimToLimit does not reorder or change the map.
        return new ArrayList<NoSeeCommonTo>(items.values());
    }

    /**
     * 获取默认的过期时间
     */
    public long getDefaultExpiration() {
        // Midnight today, in the default time zone, plus 90 days. MILLISECOND is not reset, so a
        // call at 15:42:10.250 gives the date 90 days ahead at 00:00:00.250.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.add(Calendar.DAY_OF_MONTH, 90);
        return today.getTimeInMillis();
    }

    /**
     * 是否存在屏蔽公司
     */
    public boolean hasItems() {
        return items != null && items.size() > 0;
    }

    /**
     * 公司是否被屏蔽
     */
    public boolean isHidden(String id) {
        // A null id is never hidden. Otherwise the entry must exist and expire strictly after now,
        // so an entry expiring exactly now is already visible.
        if (id == null) {
            return false;
        }
        return items != null && items.size() > 0 && items.get(id) != null
                && items.get(id).getExpiration_time() > System.currentTimeMillis();
    }

    /**
     * 移除过期数据并存储
     */
    public Map<String, NoSeeCommonTo> removeExpiredAndGet() {
        // Uses the same boundary as isHidden: expiry <= now is removed. Entries with a null value
        // are kept.
        Iterator<Map.Entry<String, NoSeeCommonTo>> it = items.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, NoSeeCommonTo> entry = it.next();
            if (entry.getValue() != null && entry.getValue().getExpiration_time() <= System.currentTimeMillis()) {
                it.remove();
            }
        }
        persist();
        return items;
    }

    /**
     * 加载屏蔽列表数据
     */
    public void load() {
        // Reads under the session's current user id without checking login. An empty or "null"
        // value gives a fresh empty map.
        String json = KvStore.getStringOr(keyPrefix + "_" + UserSession.getInstance().getUserId(),
                null);
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            items = JsonUtils.parseMap(json, NoSeeCommonTo.class);
        } else {
            items = new HashMap<>();
        }
    }

    /**
     * 存储并清空
     */
    public void saveAndClear(String loginUserId) {
        // Writes under the given id rather than the session's, then empties the shared map so the
        // next user starts without these entries.
        KvStore.putString(keyPrefix + "_" + loginUserId, JsonUtils.toJson(items));
        items.clear();
    }

    /**
     * 添加屏蔽公司
     * @param name         公司名称
     * @param id           公司id
     */
    public void addItem(String name, String id) {
        // 过期时间：从今天开始+90天
        items.put(id, new NoSeeCommonTo(id, name, getDefaultExpiration()));
        // put replaces any entry with the same id, which resets its expiry. The trim then runs
        // before the write, so storage never holds more than maxSize after an add.
        trimToLimit();
        persist();
    }

    /**
     * 移除屏蔽公司
     */
    public void removeItem(String id) {
        items.remove(id);
        persist();
    }

    /**
     * 存储屏蔽数据
     */
    public final void persist() {
        KvStore.putString(keyPrefix + "_" + UserSession.getInstance().getUserId(), JsonUtils.toJson(items));
    }

}
