package overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交（含跨城）路线：每组换乘方案取第一个路段的途经点，连成一条折线，加起点、终点标记。
 */
public class MassTransitRouteOverlay extends MapOverlay {

    /**
     * 起终点是否在同一城市；只记录，画法相同。
     */
    public boolean sameCity;

    public MassTransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    public void setData(MassTransitRouteLine line) {
        List<LatLng> wayPoints = new ArrayList<>();
        if (line.getNewSteps() != null) {
            for (List<MassTransitRouteLine.TransitStep> group : line.getNewSteps()) {
                if (!group.isEmpty() && group.get(0).getWayPoints() != null) {
                    wayPoints.addAll(group.get(0).getWayPoints());
                }
            }
        }
        addRoute(line.getStarting() == null ? null : line.getStarting().getLocation(),
                line.getTerminal() == null ? null : line.getTerminal().getLocation(), wayPoints);
    }
}
