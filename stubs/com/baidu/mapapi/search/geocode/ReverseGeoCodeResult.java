/*
 * Stand-in for the Baidu map search services (com.baidu.mapapi.search), outside servers that can't be had here.
 * The answer for a point: the point itself, with no address or places the stand-in can't know.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }

    public static class PoiRegionsInfo {
        private final String regionName;

        public PoiRegionsInfo(String regionName) { this.regionName = regionName; }

        public String getRegionName() { return regionName; }
    }

    private final LatLng location;
    private final AddressComponent addressDetail = new AddressComponent();
    private final List<PoiInfo> poiList = new ArrayList<>();
    private final List<PoiRegionsInfo> poiRegionsInfoList = new ArrayList<>();

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        if (location == null) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public LatLng getLocation() { return location; }
    public String getAddress() { return ""; }
    public String getSematicDescription() { return ""; }
    public AddressComponent getAddressDetail() { return addressDetail; }
    public List<PoiInfo> getPoiList() { return poiList; }
    public List<PoiRegionsInfo> getPoiRegionsInfoList() { return poiRegionsInfoList; }
}
