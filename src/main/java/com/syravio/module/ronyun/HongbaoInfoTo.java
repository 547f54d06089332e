/*
 * Serializable Jackson model of an id, addtime, endtime and jishi, all held as raw strings;
 * nothing here parses or compares these values, so whatever format the JSON carries is kept as it
 * is.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HongbaoInfoTo implements Serializable {

    private String id;
    private String addtime;
    private String endtime;
    private String jishi;

    public String getAddtime() {
        return addtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getId() {
        return id;
    }

    public String getJishi() {
        return jishi;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJishi(String jishi) {
        this.jishi = jishi;
    }
}
