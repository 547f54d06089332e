/*
 * Carries the nested dtstate object of MyDynamicManagerItemTo: a text plus background and text
 * colour strings. They are kept exactly as the server sends them, with no parsing, and unknown
 * keys are ignored.
 */
package com.syravio.module.post;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyDynamicManagerStateTo implements Serializable {

    private String bg_color;
    private String txt;
    private String txt_color;

    public String getBg_color() {
        return bg_color;
    }

    public String getTxt() {
        return txt;
    }

    public String getTxt_color() {
        return txt_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setTxt_color(String txt_color) {
        this.txt_color = txt_color;
    }
}
