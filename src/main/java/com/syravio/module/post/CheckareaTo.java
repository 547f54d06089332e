/*
 * Holds an area name and two coordinate strings from JSON, and turns them into a Baidu map PoiInfo
 * through toPoiInfo.
 */
package com.syravio.module.post;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckareaTo implements Serializable {

    private String area;
    private String zbx;
    private String zby;

    public String getArea() {
        return area;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

    @JsonIgnore
    public PoiInfo toPoiInfo() {
        PoiInfo info = new PoiInfo();
        // An empty or null area gives an empty suffix; a name ending in 区 or 市 is kept as is, and
        // any other name gets 县 appended, so "abc" becomes "abc县".
        String _area = TextUtils.isEmpty(area) ? "" : (area.endsWith("区") || area.endsWith("市") ? area : area + "县");
        info.setCity("赣州市" + _area);
        info.setName("");
        info.setAddress("赣州市" + _area);
        info.setUid("-1");
        info.setTag("");
        // LatLng takes latitude first, so zby is used as latitude and zbx as longitude; a null or
        // non-numeric string makes Double.valueOf throw.
        info.setLocation(new LatLng(Double.valueOf(zby), Double.valueOf(zbx)));
        return info;
    }
}
