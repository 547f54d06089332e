/*
 * Serializable pair of strings for the pinmiantu block of InterviewDetailTo, one url and one text,
 * each null when the response omits it.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 面谈图信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterviewPinmiantuInfoTo implements Serializable {

    /**
     * Held as a plain string; no URL parsing or validation happens here.
     */
    private String pinmiantu_url;
    private String pinmiantu_txt;

    public String getPinmiantu_txt() {
        return pinmiantu_txt;
    }

    public String getPinmiantu_url() {
        return pinmiantu_url;
    }

    public void setPinmiantu_txt(String pinmiantu_txt) {
        this.pinmiantu_txt = pinmiantu_txt;
    }

    public void setPinmiantu_url(String pinmiantu_url) {
        this.pinmiantu_url = pinmiantu_url;
    }
}
