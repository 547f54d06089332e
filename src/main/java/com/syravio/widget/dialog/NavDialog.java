/*
 * Opens turn-by-turn directions in an installed map app chosen from a bottom sheet, for a
 * destination held in bd09 coordinates. navigateTo stores the destination, names and travel mode
 * in fields. It then either shows the sheet or, when MapAppUtils reports no map app, falls back to
 * a geo: intent and then to a signed web page. Picking a row calls launchMapApp, which selects one
 * of three URI builders by package name. Those builders read the stored fields, map travelMode
 * into each app's own mode values and convert the coordinates with the static bd09/gcj02 helpers,
 * so navigateTo must run before any item is launched.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.common.MapInfoAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.lxj.xpopup.XPopup;

import app.common.SessionHelper;
import app.common.MapAppUtils;

import timber.log.Timber;

/**
 * 底部出现的对话框
 */
public class NavDialog extends BottomPopupView {

    public NavDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_nav;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Views are looked up through the inherited dialog rather than through a view binding.
        TextView titleTextView = dialog.findViewById(R.id.titleTextView);
        TextView cancelTextView = dialog.findViewById(R.id.cancelTextView);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cancelTextView.setOnClickListener(this::onCancelClick);
        titleTextView.setText("请选择导航方式");
        // 适配器
        BaseQuickAdapter adapter = new MapInfoAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onMapItemClick(quickAdapter, view, position));
        // Items come from MapAppUtils.queryMapApps() and are later cast to ResolveInfo in
        // onMapItemClick, so that list must hold ResolveInfo entries.
        adapter.setList(MapAppUtils.queryMapApps());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Created by the first navigateTo call and reused on later calls.
     */
    public BasePopupView popupView;
    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    public final void onMapItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // getItemOrNull yields null for a position outside the list, and the check below then
        // skips launching.
        ResolveInfo resolveInfo = (ResolveInfo) quickAdapter.getItemOrNull(position);
        // 关闭弹窗
        dialog.dismiss();
        // 目的地坐标和选中项都存在时才打开地图应用
        if (destination != null && resolveInfo != null) {
            launchMapApp(resolveInfo);
        }
    }

    /**
     * 打开所选的地图应用
     */
    public final void launchMapApp(ResolveInfo resolveInfo) {
        // The selected app's package decides which builder runs; any package other than the three
        // matched below leaves the URI null and ends in a toast.
        String packageName = resolveInfo.activityInfo.packageName;
        Intent intent = new Intent();
        Uri uri = null;
        // 组装 URI 后才去打开应用
        if (TextUtils.equals(packageName, "com.baidu.BaiduMap")) {
            uri = buildBaiduUri();
        } else if (TextUtils.equals(packageName, "com.tencent.map")) {
            uri = buildTencentUri();
        } else if (TextUtils.equals(packageName, "com.autonavi.minimap")) {
            uri = buildAmapUri();
        }
        if (uri == null) {
            ToastUtil.showToast("暂未支持该应用");
            return;
        }
        try {
            // setPackage limits resolution to the chosen app; if it cannot handle the link, the
            // exception is logged and a toast is shown instead.
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(uri);
            intent.setPackage(packageName);
            getContext().startActivity(intent);
        } catch (Exception exc) {
            Timber.e(exc);
            ToastUtil.showToast("无法启动该地图应用");
        }
    }

    /**
     * Kept in bd09 form; buildBaiduUri sends it unchanged, while the Tencent and Amap builders
     * first convert it with bd09ToGcj02.
     */
    public LatLng destination;
    public LatLng currentLocation;
    public String destinationName;
    public String originName;
    /**
     * 1 transit, 2 walking, 3 riding, any other value driving, as mapped by the getMode helpers
     * below.
     */
    public int travelMode;

    /**
     * 导航至
     */
    public void navigateTo(LatLng destination, String destinationName, String uid, LatLng currentLocation, String originName, String originUid, int travelMode) {
        // The fields are written before any branch, so the fallbacks and a later item click see
        // the same target; uid and originUid reach only the web fallback.
        this.destination = destination;
        this.destinationName = destinationName;
        this.currentLocation = currentLocation;
        this.originName = originName;
        this.travelMode = travelMode;
        // The sheet wrapper is built only once, even though navigateTo may be called many times.
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.color_bg_transparent))
                    .isRequestFocus(true)
                    .asCustom(this);
        }
        // 没有已安装的导航应用时，先尝试 geo 链接，再打开网页进行导航
        if (!MapAppUtils.hasMapApp()) {
            try {
                // First fallback is a plain geo: URI with converted coordinates; if no activity
                // accepts it, startActivity throws and control moves on to the web page.
                LatLng wgs84 = bd09ToWgs84(destination);
                String geoUri = "geo:" + wgs84.latitude + "," + wgs84.longitude;
                Uri mapUri = Uri.parse(geoUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
                getContext().startActivity(intent);
                return;
            } catch (Exception exc) {
                Timber.e(exc);
            }
            try {
                // Second fallback is the signed web page for the destination; if that also fails,
                // only the final toast remains.
                String webUrl = buildWebUri(uid, originUid);
                Uri mapUri = Uri.parse(webUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, mapUri);
                ToastUtil.showToast("未发现支持的导航应用，将打开网页进行导航");
                getContext().startActivity(intent);
                return;
            } catch (Exception exc) {
                Timber.e(exc);
            }
            ToastUtil.showToast("未发现支持的导航应用");
            return;
        }
        // 打开选择底部导航方式
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    // 纬度方向的坐标偏移量
    public static double transformLat(double x, double y) {
        // Polynomial plus sine terms of its inputs; wgs84ToGcj02 passes x = longitude − 105 and y
        // = latitude − 35, then scales the result into degrees.
        double result = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
        result += (20.0D * Math.sin(6.0D * x * Math.PI) + 20.0D * Math.sin(2.0D * x * Math.PI)) * 2.0D / 3.0D;
        result += (20.0D * Math.sin(y * Math.PI) + 40.0D * Math.sin(y / 3.0D * Math.PI)) * 2.0D / 3.0D;
        result += (160.0D * Math.sin(y / 12.0D * Math.PI) + 320.0D * Math.sin(y * Math.PI / 30.0D)) * 2.0D / 3.0D;
        return result;
    }

    // 经度方向的坐标偏移量
    public static double transformLng(double x, double y) {
        // Longitude counterpart of transformLat with the same call shape, but all of its sine
        // terms depend on x.
        double result = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
        result += (20.0D * Math.sin(6.0D * x * Math.PI) + 20.0D * Math.sin(2.0D * x * Math.PI)) * 2.0D / 3.0D;
        result += (20.0D * Math.sin(x * Math.PI) + 40.0D * Math.sin(x / 3.0D * Math.PI)) * 2.0D / 3.0D;
        result += (150.0D * Math.sin(x / 12.0D * Math.PI) + 300.0D * Math.sin(x / 30.0D * Math.PI)) * 2.0D / 3.0D;
        return result;
    }

    public static LatLng bd09ToGcj02(LatLng latLng) {
        // Removes the fixed 0.0065/0.006 shift, converts to polar radius z and angle theta,
        // applies small sine/cosine corrections to each, then converts back; the LatLng
        // constructor takes latitude first.
        double xPi = 52.35987755982988D;
        double x = latLng.longitude - 0.0065D;
        double y = latLng.latitude - 0.006D;
        double z = Math.sqrt(x * x + y * y) - 2.0E-5D * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 3.0E-6D * Math.cos(x * xPi);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    public static boolean isOutOfChina(LatLng latLng) {
        // Any point outside longitude 72.004–137.8347 or latitude 0.8293–55.8271 counts as out,
        // and wgs84ToGcj02 then returns it unchanged.
        if (latLng.longitude < 72.004D || latLng.longitude > 137.8347D) {
            return true;
        }
        return latLng.latitude < 0.8293D || latLng.latitude > 55.8271D;
    }

    public static LatLng wgs84ToGcj02(LatLng latLng) {
        if (isOutOfChina(latLng)) {
            return latLng;
        }

        double ee = 6.693421622965943E-3D;
        // Both offsets are evaluated relative to longitude 105, latitude 35.
        double dLat = transformLat(latLng.longitude - 105.0D, latLng.latitude - 35.0D);
        double dLng = transformLng(latLng.longitude - 105.0D, latLng.latitude - 35.0D);
        double radLat = latLng.latitude / 180.0D * Math.PI;
        double sinLat = Math.sin(radLat);
        double magic = 1.0D - ee * sinLat * sinLat;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the raw offsets to degrees with a latitude-dependent radius; the longitude step
        // also shrinks with cos(radLat).
        dLng = dLng * 180.0D / (6378245.0D / sqrtMagic * Math.cos(radLat) * Math.PI);
        dLat = dLat * 180.0D / (6.335552717000426E06D / (magic * sqrtMagic) * Math.PI);
        double shiftedLat = latLng.latitude + dLat;
        double shiftedLng = latLng.longitude + dLng;
        // 2p − (p + d) equals p − d, so the result is the input moved by the negative of the
        // computed offset; for example latitude 30 with dLat 0.002 gives 29.998.
        return new LatLng(2.0D * latLng.latitude - shiftedLat, 2.0D * latLng.longitude - shiftedLng);
    }

    /**
     * Mode word used by buildBaiduUri; an unknown value such as 0 falls to driving.
     */
    public static String getModeName(int travelMode) {
        switch (travelMode) {
            case 1:
                return "transit"; // 公交出行
            case 2:
                return "walking"; // 步行出行
            case 3:
                return "riding"; // 骑行出行
            default:
                return "driving"; // 驾车出行
        }
    }

    /**
     * Numeric mode for buildAmapUri: 1–3 pass through and any other value gives 0, the case the
     * two name mappers treat as driving; travelMode 7 gives 0.
     */
    public final int getModeCode(int travelMode) {
        int modeCode = 0;
        switch (travelMode) {
            case 1:
                modeCode = 1; // 公交出行
                break;
            case 2:
                modeCode = 2; // 步行出行
                break;
            case 3:
                modeCode = 3; // 骑行出行
                break;
        }
        return modeCode;
    }

    /**
     * Same 1–3 mapping as getModeName, but with the words buildTencentUri puts in its type
     * parameter.
     */
    public final String getTencentModeName(int travelMode) {
        switch (travelMode) {
            case 1:
                return "bus"; // 公交出行
            case 2:
                return "walk"; // 步行出行
            case 3:
                return "bike"; // 骑行出行
            default:
                return "drive"; // 驾车出行
        }
    }


    /**
     * 百度坐标(bd09)转换为 WGS84 坐标
     */
    public static LatLng bd09ToWgs84(LatLng latLng) {
        // Applies bd09ToGcj02 and then wgs84ToGcj02 to that result, so the final point is the
        // gcj02 point minus the offset computed there; navigateTo uses it for the geo: fallback.
        return wgs84ToGcj02(bd09ToGcj02(latLng));
    }

    /**
     * 构建网页导航地址
     */
    public String buildWebUri(String uid, String originUid) {
        String result = "";
        // Needs both a destination and a non-empty name; otherwise an empty string is returned.
        if (destination != null && !TextUtils.isEmpty(destinationName)) {
            Map<String, Object> params = new HashMap<>(16);
            params.put("zbx", destination.longitude);
            // zbx carries the longitude and zby the latitude, both in stored bd09 form;
            // SessionHelper signs the path before the encoded name is appended as /address/<name>.
            params.put("zby", destination.latitude);
            String url = SessionHelper.buildSignedPathUrl("https://m.jobsite.example/map/showandroid", params);
            result = new StringBuilder(url)
                    .append("/address/").append(URLEncoder.encode(destinationName))
                    .toString();
        }
        return result;
    }

    /**
     * 百度地图 Deep Link
     */
    public final Uri buildBaiduUri() {
        // Coordinates go out unconverted and coord_type=bd09ll labels them; without a destination,
        // only mode, coord_type and src are appended.
        StringBuilder builder = new StringBuilder("baidumap://map/direction?");
        if (null != destination) {
            builder.append("destination=name:")
                    .append(destinationName)
                    .append("|latlng:")
                    .append(destination.latitude)
                    .append(",")
                    .append(destination.longitude);
        }
        builder.append("&mode=").append(getModeName(travelMode))
                .append("&coord_type=").append("bd09ll")
                .append("&src=").append("com.example.jobapp");
        return Uri.parse(builder.toString());
    }

    /**
     * 腾讯地图
     */
    public final Uri buildTencentUri() {
        StringBuilder builder = new StringBuilder("qqmap://map/routeplan?");
        // type comes first, so every later parameter can be appended with a leading &.
        builder.append("type=").append(getTencentModeName(travelMode));
        if (null != destination) {
            // tocoord is written latitude first, then longitude, both after bd09ToGcj02.
            builder.append("&to=").append(destinationName)
                    .append("&tocoord=").append(bd09ToGcj02(destination).latitude)
                    .append(",")
                    .append(bd09ToGcj02(destination).longitude);
        }
        return Uri.parse(builder.toString());
    }

    /**
     * 高德地图 Deep Link
     */
    public final Uri buildAmapUri() {
        StringBuilder builder = new StringBuilder("amapuri://route/plan/?sourceApplication=示例应用");
        if (null != destination) {
            // dlat and dlon use gcj02 values; dev is fixed at 0 and t comes from getModeCode, so
            // travelMode 2 gives t=2.
            builder.append("&dlat=").append(bd09ToGcj02(destination).latitude)
                    .append("&dlon=").append(bd09ToGcj02(destination).longitude)
                    .append("&dname=").append(destinationName);
        }
        builder.append("&dev=")
                .append(0)
                .append("&t=")
                .append(getModeCode(travelMode));
        return Uri.parse(builder.toString());
    }
}
