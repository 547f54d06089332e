/*
 * Describes one item of the privacy-mode list as ten flat properties, two of them ints, which
 * Jackson populates through the setters while ignoring unknown keys.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 隐身模式item
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumePrivacyItemTo implements Serializable {

    private String act;

    /**
     * checked and shiming are ints, so an absent key reads back as 0 rather than null, and a
     * caller cannot tell a missing value from an explicit 0.
     */
    private int checked;

    private String describe;

    private String field;

    /**
     * link_color and link_txt are stored as raw strings with no parsing here, so a malformed value
     * only shows up where it is applied.
     */
    private String link_color;

    private String link_txt;

    private int shiming;

    private String shiming_txt;

    /**
     * status is a String while checked is an int; the two are set independently and nothing in
     * this class keeps them in agreement.
     */
    private String status;

    private String title;


    public String getAct() {
        return act;
    }

    public int getChecked() {
        return checked;
    }

    public String getDescribe() {
        return describe;
    }

    public String getField() {
        return field;
    }

    public String getLink_color() {
        return link_color;
    }

    public String getLink_txt() {
        return link_txt;
    }

    public int getShiming() {
        return shiming;
    }

    public String getShiming_txt() {
        return shiming_txt;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setLink_color(String link_color) {
        this.link_color = link_color;
    }

    public void setLink_txt(String link_txt) {
        this.link_txt = link_txt;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public void setShiming_txt(String shiming_txt) {
        this.shiming_txt = shiming_txt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
