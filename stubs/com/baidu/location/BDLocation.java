/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * A location fix: coordinates, address parts and the result type the client reports.
 */
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private int locType;
    private String addrStr;
    private String locationDescribe;
    private Address address = new Address.Builder().build();
    private List<Poi> poiList;
    private PoiRegion poiRegion;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public String getLocTypeDescription() { return locType == TypeNetWorkLocation ? "NetWork location successful!" : "location failed"; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String locationDescribe) { this.locationDescribe = locationDescribe; }
    public Address getAddress() { return address; }
    public void setAddr(Address address) { this.address = address; }
    public String getCity() { return address.city; }
    public String getDistrict() { return address.district; }
    public String getStreet() { return address.street; }
    public String getStreetNumber() { return address.streetNumber; }
    /** Device heading in degrees; this stand-in has no compass. */
    public float getDirection() { return 0f; }
    public List<Poi> getPoiList() { return poiList; }
    public void setPoiList(List<Poi> poiList) { this.poiList = poiList; }
    public PoiRegion getPoiRegion() { return poiRegion; }
    public void setPoiRegion(PoiRegion poiRegion) { this.poiRegion = poiRegion; }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " type=" + locType + " " + addrStr + "}";
    }
}
