package overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线：各路段的途经点连成一条折线，加起点、终点标记。
 */
public class BikingRouteOverlay extends MapOverlay {

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BikingRouteLine line) {
        List<LatLng> wayPoints = new ArrayList<>();
        if (line.getAllStep() != null) {
            for (BikingRouteLine.BikingStep step : line.getAllStep()) {
                if (step.getWayPoints() != null) {
                    wayPoints.addAll(step.getWayPoints());
                }
            }
        }
        addRoute(line.getStarting() == null ? null : line.getStarting().getLocation(),
                line.getTerminal() == null ? null : line.getTerminal().getLocation(), wayPoints);
    }
}
