package overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.syravio.R;

/**
 * 只有起点（当前位置）和终点（目标）两个标记；缺少的一个不画。
 */
public class MarkerOverlay extends MapOverlay {

    public MarkerOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(LatLng from, LatLng to) {
        clearData();
        addMarker(from, R.drawable.ic_map_route_plan_start);
        addMarker(to, R.drawable.ic_map_route_plan_end);
    }
}
