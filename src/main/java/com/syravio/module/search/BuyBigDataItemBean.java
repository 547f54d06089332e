/*
 * Holds one row of five string values, day, val, txt, url and point, which Jackson fills while
 * ignoring unknown keys.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuyBigDataItemBean implements Serializable {

    /**
     * All five fields are Strings, so nothing here parses day, val or point; callers convert them
     * and must handle null when a key is missing.
     */
    private String day;
    private String val;
    private String txt;
    private String url;
    private String point;

    public String getDay() {
        return day;
    }

    public String getPoint() {
        return point;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }

    public String getVal() {
        return val;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
