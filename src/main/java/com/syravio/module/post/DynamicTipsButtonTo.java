/*
 * Binds a button label txt and the string tourl from JSON as plain strings; neither is checked
 * here, and unknown keys are skipped.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicTipsButtonTo implements Serializable {

    private String txt;
    private String tourl;

    public String getTourl() {
        return tourl;
    }

    public String getTxt() {
        return txt;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
