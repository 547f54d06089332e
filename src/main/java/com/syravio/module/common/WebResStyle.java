package com.syravio.module.common;

import java.io.Serializable;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebResStyle implements Serializable {

    private Map<String, String> android;

    public Map<String, String> getAndroid() {
        return android;
    }

    public void setAndroid(Map<String, String> android) {
        this.android = android;
    }
}
