/*
 * Holds one JSON item in fourteen String fields with paired getters and setters. Jackson fills
 * them and skips unknown keys. Every value stays as text, so callers parse any numeric field
 * before doing arithmetic.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are ignored, and each known key maps to the setter whose lowered name equals
 * it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyPromotionTo implements Serializable {


    private String address;
    private String addtime;
    private String fanwei;
    /**
     * havelook, pernum and tcount are text and stay null when their keys are missing, since no
     * defaults are set.
     */
    private String havelook;
    private String ht_id;
    private String htcontent;
    private String id;
    private String pernum;
    /**
     * prices is text, so as strings "100" orders before "20". Parse it before comparing or adding.
     */
    private String prices;
    private String tcount;
    private String tgtime;
    private String user_id;
    /**
     * These are read from the keys zb_x and zb_y through setZb_x and setZb_y. MyDynamicsTo uses
     * zbx and zby instead, so the two classes expect different key names.
     */
    private String zb_x;
    private String zb_y;


    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getFanwei() {
        return fanwei;
    }

    public String getHavelook() {
        return havelook;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getHtcontent() {
        return htcontent;
    }

    public String getId() {
        return id;
    }

    public String getPernum() {
        return pernum;
    }

    public String getPrices() {
        return prices;
    }

    public String getTcount() {
        return tcount;
    }

    public String getTgtime() {
        return tgtime;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getZb_x() {
        return zb_x;
    }

    public String getZb_y() {
        return zb_y;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFanwei(String fanwei) {
        this.fanwei = fanwei;
    }

    public void setHavelook(String havelook) {
        this.havelook = havelook;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setHtcontent(String htcontent) {
        this.htcontent = htcontent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPernum(String pernum) {
        this.pernum = pernum;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public void setTcount(String tcount) {
        this.tcount = tcount;
    }

    public void setTgtime(String tgtime) {
        this.tgtime = tgtime;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setZb_x(String zb_x) {
        this.zb_x = zb_x;
    }

    public void setZb_y(String zb_y) {
        this.zb_y = zb_y;
    }
}
