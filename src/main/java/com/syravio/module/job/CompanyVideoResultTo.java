/*
 * Serializable response bean that adds three video strings to MessageTo<Object>; the ignoreUnknown
 * annotation lets Jackson skip JSON keys that have no matching property instead of failing.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 视频上传成功bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyVideoResultTo extends MessageTo<Object> implements Serializable {

    /**
     * Stays null when the response omits cover_url, since no default value is assigned.
     */
    private String cover_url;

    /**
     * 视频对应的id
     */
    private String vod_id;

    /**
     * 视频url
     */
    private String vurl;

    public String getCover_url() {
        return cover_url;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getVurl() {
        return vurl;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }
}
