package overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线：各路段的途经点连成一条折线，加起点、终点标记。
 */
public class WalkingRouteOverlay extends MapOverlay {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        List<LatLng> wayPoints = new ArrayList<>();
        if (line.getAllStep() != null) {
            for (WalkingRouteLine.WalkingStep step : line.getAllStep()) {
                if (step.getWayPoints() != null) {
                    wayPoints.addAll(step.getWayPoints());
                }
            }
        }
        addRoute(line.getStarting() == null ? null : line.getStarting().getLocation(),
                line.getTerminal() == null ? null : line.getTerminal().getLocation(), wayPoints);
    }
}
