package com.syravio.module.ronyun;

import java.io.Serializable;

import android.text.TextUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InterviewTxtAddressExtraTo implements Serializable {

    private String address;
    private String longitude;
    private String latitude;

    public InterviewTxtAddressExtraTo() {
    }

    public InterviewTxtAddressExtraTo(String address, String longitude, String latitude) {
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The extra is usable only with an address and both coordinates.
     */
    public boolean verify() {
        return !TextUtils.isEmpty(address) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude);
    }
}
