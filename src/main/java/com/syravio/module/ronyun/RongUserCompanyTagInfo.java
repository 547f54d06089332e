/*
 * Holds a bg_color string and a txt string bound from JSON; RongUserInfoEx keeps one of these in
 * its hangye field. Unknown keys are ignored and missing ones stay null.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RongUserCompanyTagInfo implements Serializable {
    private String bg_color;
    private String txt;

    public String getBg_color() {
        return bg_color;
    }

    public String getTxt() {
        return txt;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
