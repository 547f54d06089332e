/*
 * Holds one JSON item in twelve String fields, with paired getters and setters that only store and
 * return. Jackson fills them and skips unknown keys. No amount or time is parsed here, so callers
 * convert text before doing arithmetic or comparisons.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown keys are ignored, so the server can add fields without breaking decoding of the known
 * ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IncomeTo implements Serializable {


    /**
     * No field here gets a default value, so any key missing from the JSON leaves its field null.
     */
    private String addtime;
    private String froms;
    private String ftime;
    private String ht_id;
    private String id;
    /**
     * prices is text, so parse it before summing or sorting. As strings, "10" orders before "9".
     */
    private String prices;
    private String tg_id;
    /**
     * tixian and tixiantime are stored exactly as received, and this class does not tie one to the
     * other.
     */
    private String tixian;
    private String tixiantime;
    private String tomobile;
    private String types;
    private String user_id;


    public String getAddtime() {
        return addtime;
    }

    public String getFroms() {
        return froms;
    }

    public String getFtime() {
        return ftime;
    }

    public String getHt_id() {
        return ht_id;
    }

    public String getId() {
        return id;
    }

    public String getPrices() {
        return prices;
    }

    public String getTg_id() {
        return tg_id;
    }

    public String getTixian() {
        return tixian;
    }

    public String getTixiantime() {
        return tixiantime;
    }

    public String getTomobile() {
        return tomobile;
    }

    public String getTypes() {
        return types;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFroms(String froms) {
        this.froms = froms;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public void setTg_id(String tg_id) {
        this.tg_id = tg_id;
    }

    public void setTixian(String tixian) {
        this.tixian = tixian;
    }

    public void setTixiantime(String tixiantime) {
        this.tixiantime = tixiantime;
    }

    public void setTomobile(String tomobile) {
        this.tomobile = tomobile;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
