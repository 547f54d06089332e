/*
 * Holds a place as comname, address and two coordinate strings. toPoiInfo converts it into a map
 * PoiInfo and is the only place the coordinates are parsed.
 */
package com.syravio.module.post;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDynamicMapTo implements Serializable {

    private String comname;

    private String address;

    private String zby;

    private String zbx;

    public String getAddress() {
        return address;
    }

    public String getComname() {
        return comname;
    }

    public String getZbx() {
        return zbx;
    }

    public String getZby() {
        return zby;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

    @JsonIgnore
    public PoiInfo toPoiInfo(){
        PoiInfo poiInfo = new PoiInfo();
        // zby becomes the latitude and zbx the longitude of the LatLng. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException, so both must
        // hold numbers before this call.
        poiInfo.setLocation(new LatLng(Double.parseDouble(zby), Double.parseDouble(zbx)));
        if(!TextUtils.isEmpty(comname)){
            // Splits on the middle dot: "CityA·Shop" sets city CityA and name Shop, while "CityA"
            // alone sets only the city. Parts after the second are dropped. A comname of just "·"
            // splits to an empty array, hence the "" fallback. An empty or null comname leaves
            // both city and name unset.
            String[] stringArray = comname.split("·");
            poiInfo.setCity(stringArray.length==0?"":stringArray[0]);
            if(stringArray.length>1){
                poiInfo.setName(stringArray[1]);
            }
        }
        poiInfo.setAddress(address);
        return poiInfo;
    }
}
