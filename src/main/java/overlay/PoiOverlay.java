package overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.syravio.R;

/**
 * 检索结果的每个地点画一个标记（没有坐标的跳过）。
 */
public class PoiOverlay extends MapOverlay {

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult result) {
        clearData();
        if (result == null || result.getAllPoi() == null) {
            return;
        }
        for (PoiInfo poiInfo : result.getAllPoi()) {
            addMarker(poiInfo.location, R.drawable.ic_map_route_plan_end);
        }
    }
}
