/*
 * Holds two URL strings, tourl and tourl_open, plus an int webcount read from JSON, with unknown
 * keys skipped.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class toUrlTo implements Serializable {

    private String tourl;
    /**
     * webcount is a primitive int, so it reads 0 when absent instead of null.
     */
    private int webcount;
    private String tourl_open;

    public String getTourl() {
        return tourl;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public int getWebcount() {
        return webcount;
    }

    public void setWebcount(int webcount) {
        this.webcount = webcount;
    }

    public String getTourl_open() {
        return tourl_open;
    }

    public void setTourl_open(String tourl_open) {
        this.tourl_open = tourl_open;
    }
}
