/*
 * Serializable list of job phrases: a string array, content, plus an edit_time string, with
 * unknown JSON keys skipped.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 职位话术列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobDetailWordTo implements Serializable {

    private String[] content;
    private String edit_time;

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this object.
     */
    public String[] getContent() {
        return content;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }
}
