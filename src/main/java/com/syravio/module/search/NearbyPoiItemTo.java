/*
 * Holds a named point whose zb text becomes a Baidu LatLng only when getLatLng() is called.
 */
package com.syravio.module.search;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearbyPoiItemTo implements Serializable {

    private String zb;
    private String name;

    // zb is "longitude,latitude"
    @JsonIgnore
    public LatLng getLatLng() {
        // For zb "113.0,28.2", os[0] is 113.0 and os[1] is 28.2, giving LatLng(28.2, 113.0) with
        // latitude first. A null, empty or comma-less zb returns null, and a non-numeric part
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(zb) && zb.contains(",")) {
            String[] os = zb.split(",");
            return new LatLng(Double.valueOf(os[1]), Double.valueOf(os[0]));
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getZb() {
        return zb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZb(String zb) {
        this.zb = zb;
    }
}
