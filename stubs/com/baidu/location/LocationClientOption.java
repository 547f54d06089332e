/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Options of a LocationClient; the stand-in keeps them and reads scanSpan and onceLocation.
 */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }
    public enum FirstLocType { SPEED_IN_FIRST_LOC, ACCURACY_IN_FIRST_LOC }

    public String coorType = "gcj02";
    public int scanSpan;
    public boolean onceLocation;
    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public FirstLocType firstLocType = FirstLocType.SPEED_IN_FIRST_LOC;
    public boolean isNeedAddress;

    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public void setFirstLocType(FirstLocType type) { this.firstLocType = type; }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setIsNeedAltitude(boolean need) { }
    public void setIsNeedLocationDescribe(boolean need) { }
    public void setIsNeedLocationPoiList(boolean need) { }
    public void setNeedNewVersionRgc(boolean need) { }
    public void setOpenGnss(boolean open) { }
    public void setLocationNotify(boolean notify) { }
    public void setNeedDeviceDirect(boolean need) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void SetIgnoreCacheException(boolean ignore) { }
}
