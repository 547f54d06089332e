/*
 * Minimal Jackson model with three String fields. Unlike the other models here it is not
 * Serializable, so it can't be put into an Intent as a Serializable extra.
 */
package com.syravio.module.broadcast;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 开奖数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LuckyDrawTo {
    private String ctime;
    private String id;
    private String bmcount;

    public String getBmcount() {
        return bmcount;
    }

    public void setBmcount(String bmcount) {
        this.bmcount = bmcount;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
