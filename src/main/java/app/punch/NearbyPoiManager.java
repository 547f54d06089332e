/*
 * Keeps a process-wide list of areas, each holding a list of points, and finds the point of a
 * named area nearest to given coordinates. The list comes from a server call or from a JSON copy
 * kept in KvStore under "sp_nearby_poi_recent". findNearest fills the static list lazily: it
 * starts one background request and reads the stored copy synchronously, then searches whatever is
 * loaded. requestNearest fetches the list when it is absent, saves it in memory and in the store,
 * then reports through NearbyPoiCallback, or answers at once when the list is already loaded.
 * Points more than 2000 m away are never returned, and formatDistance turns metres into display
 * text.
 */
package app.punch;

import android.text.TextUtils;
import android.util.Pair;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.NumberUtils;
import com.syravio.module.common.MessageTo;
import com.syravio.module.search.NearbyAreaTo;
import com.syravio.module.search.NearbyPoiItemTo;

import java.util.List;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationManager2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 附近地理位置管理器，用于查询和管理附近区域信息
 */
public class NearbyPoiManager {

    /**
     * Created lazily by getInstance.
     */
    public static volatile NearbyPoiManager instance;
    /**
     * Set only in findNearest and never cleared in this class, so findNearest starts at most one
     * background request per instance.
     */
    public boolean requested = false;

    /**
     * Static, so it is shared by every instance. Null means not loaded yet, and both findNearest
     * and requestNearest use that to decide whether to fetch. An empty list counts as loaded.
     */
    public static List<NearbyAreaTo> nearbyAreas = null;

    public static List<NearbyAreaTo> getNearbyAreas() {
        return nearbyAreas;
    }

    public static void setNearbyAreas(List<NearbyAreaTo> areas) {
        nearbyAreas = areas;
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building one.
     */
    public static NearbyPoiManager getInstance() {
        if (instance == null) {
            synchronized (NearbyPoiManager.class) {
                if (instance == null) {
                    instance = new NearbyPoiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据名称获取当前区域的坐标点列表
     *
     * @param area 区域名称
     * @return 该区域的坐标点列表
     */
    public final List<NearbyPoiItemTo> getAreaPoints(String area) {
        // Returns the first area whose name equals the argument under TextUtils.equals, so a
        // duplicated name resolves to the earlier entry. Returns null when the list is null or
        // empty, or when no name matches.
        if (nearbyAreas != null && nearbyAreas.size() > 0) {
            for (NearbyAreaTo areaTo : nearbyAreas) {
                if (TextUtils.equals(area, areaTo.getArea())) {
                    return areaTo.getZuobiao();
                }
            }
        }
        return null;
    }

    /**
     * 计算并获取最近距离，无数据时先发起请求并读取本地缓存
     *
     * @param area 区域名称
     * @param px   当前经度
     * @param py   当前纬度
     * @return 最近点与距离值(米)
     */
    public Pair<NearbyPoiItemTo, Double> findNearest(String area, String px, String py) {
        // The request here passes a null callback, so its result only lands in nearbyAreas and the
        // store for later calls. The synchronous cache read lets this call answer from earlier
        // data. With an empty cache it returns null.
        if (nearbyAreas == null) {
            if (!requested) {
                requested = true;
                requestNearest(null, null, null, null);
            }
            loadFromCache();
        }
        return findNearestPoi(area, px, py);
    }

    /**
     * 格式化距离显示
     *
     * @param distance 距离数值（米）
     * @return 格式化后的距离字符串
     */
    public String formatDistance(double distance) {
        // -1 means no distance and gives null. For 1534.0 the value is divided by 1000 and shown
        // to one decimal place with "km". For 850.0 it is shown with no decimals as "850m".
        if (distance != -1) {
            if (distance >= 1000) {
                return NumberUtils.format(distance / 1000, 1) + "km";
            } else {
                return NumberUtils.format(distance, 0) + "m";
            }
        }
        return null;
    }

    /**
     * 在有缓存的情况下，根据目前经纬度，与指定区域中的点集合进行比较，返回最接近的一个点
     *
     * @param area        区域名称
     * @param currentLong 当前经度
     * @param currentLat  当前纬度
     * @return Pair<最近点, 距离米数>
     */
    public final Pair<NearbyPoiItemTo, Double> findNearestPoi(String area, String currentLong, String currentLat) {
        // Every argument must be non-empty. The coordinates are text parsed with Double.valueOf,
        // so non-numeric text throws NumberFormatException.
        if (nearbyAreas != null && nearbyAreas.size() > 0 && !TextUtils.isEmpty(area) &&
                !TextUtils.isEmpty(currentLong) && !TextUtils.isEmpty(currentLat)) {
            // 从集合获取到一个area对应出来的全部坐标点
            List<NearbyPoiItemTo> points = getAreaPoints(area);
            if (points != null && points.size() > 0) {
                // 最短距离
                double minDistance = Double.MAX_VALUE;
                // 距离最近的点位置
                int position = -1;
                // LatLng takes latitude first, so currentLat goes first even though the method
                // takes longitude first.
                LatLng currentLatLon = new LatLng(Double.valueOf(currentLat), Double.valueOf(currentLong));

                // Linear scan: points without a LatLng are skipped, and so is a distance of -1
                // from safeDistance. The strict less-than keeps the earlier of two equally near
                // points.
                for (int i = 0; i < points.size(); i++) {
                    NearbyPoiItemTo item = points.get(i);
                    LatLng latLng = item.getLatLng();
                    if (latLng != null) {
                        double distance = LocationManager2.getInstance().safeDistance(currentLatLon, latLng);
                        if (distance != -1 && distance < minDistance) {
                            minDistance = distance;
                            position = i;
                        }
                    }
                }
                // 有效最小距离
                if (position != -1 && minDistance != -1.0 && minDistance <= 2000) {
                    return new Pair<>(points.get(position), minDistance);
                }
            }
        }
        return null;
    }

    /**
     * 接口请求，并且保存缓存，剩下交给回调来处理
     */
    public void requestNearest(String area, String cx, String cy, final NearbyPoiCallback callback) {
        // A success response replaces the in-memory list. A failed call leaves the list null, so
        // the next call fetches again.
        if (nearbyAreas == null) {
            ApiClient.createService(JobApiService.class)
                    .getNearbyAreas()
                    .enqueue(new Callback<MessageTo<List<NearbyAreaTo>>>() {
                        @Override
                        public void onResponse(Call<MessageTo<List<NearbyAreaTo>>> call, Response<MessageTo<List<NearbyAreaTo>>> response) {
                            if (response.body() != null && response.body().isSuccess()) {
                                setNearbyAreas(response.body().getData());
                                // Stored as JSON so loadFromCache can restore the list in a later
                                // session.
                                KvStore.putString("sp_nearby_poi_recent", JsonUtils.toJson(getNearbyAreas()));
                                if (callback != null) {
                                    // Searches with the arguments captured at call time once the
                                    // data has arrived. No point within 2000 m is reported as
                                    // onFail.
                                    Pair<NearbyPoiItemTo, Double> nearest = findNearestPoi(area, cx, cy);
                                    if (nearest == null) {
                                        callback.onFail();
                                    } else {
                                        callback.onFound(nearest.first.getName(), nearest.second);
                                    }
                                }
                            } else {
                                // A missing body and a body that reports failure are both reported
                                // as onFail.
                                if (callback != null) callback.onFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<MessageTo<List<NearbyAreaTo>>> call, Throwable t) {
                            if (callback != null) callback.onFail();
                        }
                    });
        } else {
            // The data is already loaded, so the callback runs synchronously on the caller's
            // thread.
            if (callback != null) {
                Pair<NearbyPoiItemTo, Double> nearest = findNearestPoi(area, cx, cy);
                if (nearest == null) {
                    callback.onFail();
                } else {
                    callback.onFound(nearest.first.getName(), nearest.second);
                }
            }
        }
    }


    /**
     * onFound gets the point's name and its distance in metres. onFail covers a network error, a
     * server failure and having no point within range.
     */
    public interface NearbyPoiCallback {
        void onFound(String name, double distance);

        void onFail();
    }

    // 从本地缓存读取区域集合
    public final void loadFromCache() {
        // The stored text "null" is skipped along with empty text. nearbyAreas is replaced only
        // when the store holds real content.
        String json = KvStore.getStringOr("sp_nearby_poi_recent", null);
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            nearbyAreas = JsonUtils.parseList(json, NearbyAreaTo.class);
        }
    }

}
