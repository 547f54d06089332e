/*
 * Extends MessageTo, used raw with no type argument, and adds three ints and one string that
 * Jackson fills by key name, ignoring unknown keys.
 */
package com.syravio.module.user;

import com.syravio.module.common.MessageTo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeUserOnline extends MessageTo {

    /**
     * These ints default to 0 when absent, so callers cannot tell a missing key from an explicit
     * zero.
     */
    private int gray_bgcolor;
    private int red_color;
    private int online;
    private String strtime;

    public int getGray_bgcolor() {
        return gray_bgcolor;
    }

    public int getOnline() {
        return online;
    }

    public int getRed_color() {
        return red_color;
    }

    public String getStrtime() {
        return strtime;
    }

    public void setGray_bgcolor(int gray_bgcolor) {
        this.gray_bgcolor = gray_bgcolor;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRed_color(int red_color) {
        this.red_color = red_color;
    }

    public void setStrtime(String strtime) {
        this.strtime = strtime;
    }
}
