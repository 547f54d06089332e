/*
 * Holds what comes back after a resume is sent: five strings, p_name, photo, tab_url, tips and
 * wantjob_id, each stored and returned as given, with unknown JSON keys skipped.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 投递了简历之后,返回的内容
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SendResumeSuccessTo implements Serializable {
    private String p_name;
    private String photo;
    private String tab_url;
    private String tips;
    /**
     * Declared as a String, so no numeric parsing happens when wantjob_id binds.
     */
    private String wantjob_id;

    public String getP_name() {
        return p_name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTab_url() {
        return tab_url;
    }

    public String getTips() {
        return tips;
    }

    public String getWantjob_id() {
        return wantjob_id;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTab_url(String tab_url) {
        this.tab_url = tab_url;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWantjob_id(String wantjob_id) {
        this.wantjob_id = wantjob_id;
    }
}
