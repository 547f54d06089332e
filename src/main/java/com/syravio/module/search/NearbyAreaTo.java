/*
 * Pairs an area string with its zuobiao list of NearbyPoiItemTo points.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearbyAreaTo implements Serializable {

    private String area;
    /**
     * Null when the key is absent, so callers check it before iterating.
     */
    private List<NearbyPoiItemTo> zuobiao;

    public String getArea() {
        return area;
    }

    public List<NearbyPoiItemTo> getZuobiao() {
        return zuobiao;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setZuobiao(List<NearbyPoiItemTo> zuobiao) {
        this.zuobiao = zuobiao;
    }
}
