/*
 * Holds a filter-word payload bound from JSON: an array of content strings, an edit_time string,
 * get_tips and send_tips strings and an int mins. The class annotation makes unknown JSON keys be
 * skipped during binding. Fields missing from the input stay null, or 0 for mins.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongFilterWordTo implements Serializable {
    private String[] content;
    private String edit_time;
    private String get_tips;
    private int mins;
    private String send_tips;

    /**
     * Returns the stored array itself, so a caller that edits its elements changes this object
     * too.
     */
    public String[] getContent() {
        return content;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public String getGet_tips() {
        return get_tips;
    }

    public int getMins() {
        return mins;
    }

    public String getSend_tips() {
        return send_tips;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public void setGet_tips(String get_tips) {
        this.get_tips = get_tips;
    }

    public void setMins(int mins) {
        this.mins = mins;
    }

    public void setSend_tips(String send_tips) {
        this.send_tips = send_tips;
    }
}
