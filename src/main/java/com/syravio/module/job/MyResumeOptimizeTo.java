/*
 * Carries one resume-optimization prompt as five strings that Jackson fills through the setters,
 * ignoring unknown keys. The fields are declared after the accessors, which has no effect on
 * mapping.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 优化简历提示
 */


@JsonIgnoreProperties(ignoreUnknown = true)
public class MyResumeOptimizeTo implements Serializable {
    private String act;

    public String getAct() {
        return act;
    }

    public String getBtn() {
        return btn;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * score is kept as a String, so any numeric comparison requires the caller to parse it and
     * handle null or non-numeric text.
     */
    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String btn;

    private String describe;

    private String score;

    private String title;
}
