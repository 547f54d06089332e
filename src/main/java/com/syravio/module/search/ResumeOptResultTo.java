/*
 * Holds the state returned after an operation on a resume: a ResumeDetailTo.ResumeBtnTxt object,
 * the job_color and job_status strings, and the day and job_status_btn ints, each stored and
 * returned unchanged.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 操作后返回的内容
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeOptResultTo implements Serializable {
    private ResumeDetailTo.ResumeBtnTxt btntxt;
    /**
     * day and job_status_btn are primitive ints, so a missing key leaves them at 0 and callers
     * cannot tell an absent value from an explicit zero.
     */
    private int day;
    private String job_color;
    private String job_status;
    private int job_status_btn;

    public ResumeDetailTo.ResumeBtnTxt getBtntxt() {
        return btntxt;
    }

    public int getDay() {
        return day;
    }

    public String getJob_color() {
        return job_color;
    }

    public String getJob_status() {
        return job_status;
    }

    public int getJob_status_btn() {
        return job_status_btn;
    }

    public void setBtntxt(ResumeDetailTo.ResumeBtnTxt btntxt) {
        this.btntxt = btntxt;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setJob_color(String job_color) {
        this.job_color = job_color;
    }

    public void setJob_status(String job_status) {
        this.job_status = job_status;
    }

    public void setJob_status_btn(int job_status_btn) {
        this.job_status_btn = job_status_btn;
    }
}
