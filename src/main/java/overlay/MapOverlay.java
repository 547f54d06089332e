package overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.syravio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图覆盖物基类：子类在 setData 里准备好标记和折线，addToMap 加到地图上，removeFromMap 移除，
 * zoomToSpan 把地图缩放到能看见全部点。
 */
public abstract class MapOverlay {

    public static final int LINE_COLOR = 0xFF3385FF;
    public static final int LINE_WIDTH = 10;

    public BaiduMap baiduMap;
    public final List<OverlayOptions> options = new ArrayList<>();
    public final List<LatLng> points = new ArrayList<>();
    public final List<Overlay> overlays = new ArrayList<>();

    public MapOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void addToMap() {
        removeFromMap();
        for (OverlayOptions option : options) {
            overlays.add(baiduMap.addOverlay(option));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    public void clearData() {
        options.clear();
        points.clear();
    }

    public void addMarker(LatLng position, int iconRes) {
        if (position == null) {
            return;
        }
        options.add(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(iconRes)));
        points.add(position);
    }

    public void addLine(List<LatLng> line) {
        if (line == null || line.size() < 2) {
            return;
        }
        options.add(new PolylineOptions().points(line).width(LINE_WIDTH).color(LINE_COLOR));
        points.addAll(line);
    }

    /**
     * 路线：起点、终点标记和连成一条的途经点折线。
     */
    public void addRoute(LatLng start, LatLng end, List<LatLng> wayPoints) {
        clearData();
        addLine(wayPoints);
        addMarker(start, R.drawable.ic_map_route_plan_start);
        addMarker(end, R.drawable.ic_map_route_plan_end);
    }
}
