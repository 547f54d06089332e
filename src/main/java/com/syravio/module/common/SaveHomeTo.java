package com.syravio.module.common;

import java.io.Serializable;

import com.baidu.mapapi.model.LatLng;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveHomeTo implements Serializable {

    private String latitude;
    private String longitude;
    private String address;
    private String name;
    private String city;

    public SaveHomeTo() {
    }

    public SaveHomeTo(String latitude, String longitude, String address, String name, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Empty or unparsable coordinates read as 0.
     */
    @JsonIgnore
    public LatLng toLatLng() {
        double lat = 0, lng = 0;
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (Exception ignored) {
        }
        return new LatLng(lat, lng);
    }
}
