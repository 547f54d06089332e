/*
 * Resolves which named area a coordinate falls in and reports the result through ResultCallback.
 * locateArea first asks the server for a special zone. An empty answer falls back to a reverse
 * geocode, whose district name, or full address when there is no district, is matched against the
 * caller's list of area names. Matching is by substring: resolveArea looks for a full area name in
 * the text, while resolveDistrict cuts names to two characters, removes street names of the form
 * area plus "路", and maps a hit back to the full name. Empty or "0" coordinates give null without
 * any request.
 */
package app.common;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.syravio.module.job.SpecialZoneResultTo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 根据经纬度/地址判断所属行政区
 * - 通过百度地图逆地址解析获取 district/address
 * - 将解析结果与传入的区域名称列表进行模糊匹配
 */
public class RegionResolver {

    public interface ResultCallback {
        void onResult(String area);
    }

    /**
     * Created lazily under a class lock with a double check; volatile makes the constructed
     * instance visible to other threads. The public constructor still allows separate instances.
     */
    public static volatile RegionResolver instance;
    public JobApiService service;

    public static RegionResolver getInstance() {
        if (instance == null) {
            synchronized (RegionResolver.class) {
                if (instance == null) {
                    instance = new RegionResolver();
                }
            }
        }
        return instance;
    }

    public RegionResolver() {
        service = ApiClient.createService(JobApiService.class);
    }

    /**
     * 直接根据传入的文本与区域列表进行匹配
     */
    public final String resolveArea(String text, List<String> areaData) {
        // Returns the first area whose full name occurs in text. When none matches, it returns
        // text itself rather than null; for example, a district absent from the list is reported
        // unchanged.
        if (text == null || areaData == null || areaData.isEmpty()) return null;
        for (String area : areaData) {
            if (text.contains(area)) {
                return area;
            }
        }
        return text;
    }

    /**
     * 根据经纬度判断所属区域（先后台接口，再逆地址解析）
     */
    public void locateArea(String lng, String lat, List<String> areaData, ResultCallback callback) {
        // With a null callback nothing is requested.
        if (callback == null) return;
        // Only the exact string "0" counts as a missing coordinate; "0.0" does not.
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat) || TextUtils.equals(lng, "0") || TextUtils.equals(lat, "0")) {
            callback.onResult(null);
            return;
        }
        // A non-empty server answer wins over geocoding, even when it is not in areaData.
        fetchSpecialZone(lng, lat, area -> {
            onServerAreaResult(lng, lat, areaData, callback, area);
        });
    }

    private void onServerAreaResult(String lng, String lat, List<String> areaData, ResultCallback callback, String area) {
        if (TextUtils.isEmpty(area)) {
            reverseGeocodeArea(lng, lat, areaData, callback);
            return;
        }
        if (callback != null) {
            callback.onResult(area);
        }
    }

    /**
     * 使用百度地图逆地址解析获取区域名称
     */
    public final void reverseGeocodeArea(String lng, String lat, List<String> areaData, ResultCallback callback) {
        if (callback == null) return;
        // Unlike locateArea, this also requires a non-empty areaData, since the geocoded text is
        // matched against it.
        if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat) || TextUtils.equals(lng, "0") || TextUtils.equals(lat, "0") || areaData == null || areaData.isEmpty()) {
            callback.onResult(null);
            return;
        }
        // A new GeoCoder is made for each lookup and destroyed first thing in its result callback.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        // LatLng takes latitude first, the reverse of this method's lng, lat order; a non-numeric
        // string throws NumberFormatException here, on the caller's thread.
        LatLng location = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(location);
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                geoCoder.destroy();
                if (callback == null) return;
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    callback.onResult(null);
                    return;
                }
                // Without a district, the whole address is matched through resolveDistrict, which
                // can give null; with one, resolveArea returns the district text itself when
                // nothing matches.
                if (TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().district)) {
                    callback.onResult(resolveDistrict(reverseGeoCodeResult.getAddress(), areaData));
                    return;
                }
                callback.onResult(resolveArea(reverseGeoCodeResult.getAddressDetail().district, areaData));
            }

        });
        geoCoder.reverseGeoCode(option);
    }

    /**
     * 从详细地址中解析出区域名称
     *
     * @param address  详细地址字符串
     * @param areaData 区域列表（用于匹配）
     * @return 匹配到的区域名称（若无匹配则返回 null）
     */
    public String resolveDistrict(String address, List<String> areaData) {
        // Example: areas ["东城区"] normalize to ["东城"]. Any "东城路" in the address is removed, so an
        // address that only names that street does not match. An address containing "东城区" still
        // contains "东城", and findContainingArea maps it back to "东城区".
        if (address == null || areaData == null || areaData.isEmpty()) return null;
        // 清理常见干扰后缀（例如“XX路”）
        List<String> normalizedAreas = normalizeAreas(areaData);
        String cleaned = stripAreaSuffixes(address, normalizedAreas);
        if (cleaned == null) return null;
        // 按行政区列表依次匹配
        for (String area : normalizedAreas) {
            if (cleaned.contains(area)) {
                return findContainingArea(area, areaData);
            }
        }
        // 特定开发区特殊处理
        if (address.contains("赣州经济技术开发区") || (address.contains("赣州") && address.contains("开发区"))) {
            return "经开区";
        }
        return null;
    }

    /**
     * 调用服务端接口获取特殊区域
     */
    public void fetchSpecialZone(String lng, String lat, ResultCallback callback) {
        if (callback == null) return;
        service.getCompanyGroupArea(lng, lat).enqueue(new Callback<SpecialZoneResultTo>() {
            @Override
            public void onResponse(Call<SpecialZoneResultTo> call, Response<SpecialZoneResultTo> response) {
                if (callback == null) return;
                // Success needs an HTTP success, a non-null body and the body's own success flag.
                // An empty area in a successful body is treated by onServerAreaResult the same as
                // no answer.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    callback.onResult(response.body().getArea());
                    return;
                }
                callback.onResult(null);
            }

            @Override
            public void onFailure(Call<SpecialZoneResultTo> call, Throwable t) {
                // A network failure also gives null, which makes locateArea fall back to
                // geocoding.
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    // ===== 工具函数 =====
    public final String stripAreaSuffixes(String address, List<String> areaData) {
        // Removes every occurrence of each area name followed by "路", applying the areas in list
        // order.
        if (address == null || areaData == null || areaData.isEmpty()) return null;
        String result = address;
        for (String area : areaData) {
            final String removeKey = area + "路";
            if (result.contains(removeKey)) {
                result = result.replace(removeKey, "");
            }
        }
        return result;
    }

    /**
     * Names longer than two characters are cut to their first two, while "经开区" is kept whole and
     * moved to the end. For example, ["东城区", "经开区", "南区"] becomes ["东城", "南区", "经开区"]. Two names
     * with the same first two characters give the same key.
     */
    public final List<String> normalizeAreas(List<String> areaData) {
        if (areaData == null || areaData.isEmpty()) return null;
        List<String> normalizedAreas = new ArrayList<>();
        boolean hasEconomicZone = false;
        for (String area : areaData) {
            if ("经开区".equals(area)) {
                hasEconomicZone = true;
                continue;
            }
            if (area.length() > 2) {
                // 截取前两个字用于匹配
                normalizedAreas.add(area.substring(0, 2));
            } else {
                normalizedAreas.add(area);
            }
        }
        if (hasEconomicZone) {
            normalizedAreas.add("经开区");
        }
        return normalizedAreas;
    }

    /**
     * Returns the first original name that contains match, so list order decides between names
     * sharing a prefix.
     */
    public final String findContainingArea(String match, List<String> original) {
        if (match == null || original == null || original.isEmpty()) return null;
        for (String area : original) {
            if (area.contains(match)) return area;
        }
        return null;
    }
}
