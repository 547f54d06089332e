/*
 * Bundles several integer and text values with a list of PostJobDayTo entries, all bound from JSON
 * by Jackson, with unknown keys skipped.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 积分信息和发布日期列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyPointTo implements Serializable {

    /**
     * allpoint and allpoint_txt are set separately, so the text form is neither derived from the
     * number nor kept in step with it.
     */
    private int allpoint;
    private String allpoint_txt;
    private int bei;
    private String buttom;
    private String endtime_txt;
    /**
     * Each JSON object in the array becomes one PostJobDayTo; if the key is absent the list stays
     * null.
     */
    private List<PostJobDayTo> job_day;
    /**
     * This job_enddate is an int, unlike the String one in JobManagerItemTo. Here a missing key
     * gives 0, and a non-numeric JSON string fails binding.
     */
    private int job_enddate;
    /**
     * kdvip, bei, regday and shyu_day are primitive ints and read as 0 when their keys are absent.
     */
    private int kdvip;
    private int regday;
    private int shyu_day;

    public int getAllpoint() {
        return allpoint;
    }

    public String getAllpoint_txt() {
        return allpoint_txt;
    }

    public int getBei() {
        return bei;
    }

    public String getButtom() {
        return buttom;
    }

    public String getEndtime_txt() {
        return endtime_txt;
    }

    public List<PostJobDayTo> getJob_day() {
        return job_day;
    }

    public int getJob_enddate() {
        return job_enddate;
    }

    public int getKdvip() {
        return kdvip;
    }

    public int getRegday() {
        return regday;
    }

    public int getShyu_day() {
        return shyu_day;
    }

    public void setAllpoint(int allpoint) {
        this.allpoint = allpoint;
    }

    public void setAllpoint_txt(String allpoint_txt) {
        this.allpoint_txt = allpoint_txt;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    public void setButtom(String buttom) {
        this.buttom = buttom;
    }

    public void setEndtime_txt(String endtime_txt) {
        this.endtime_txt = endtime_txt;
    }

    public void setJob_day(List<PostJobDayTo> job_day) {
        this.job_day = job_day;
    }

    public void setJob_enddate(int job_enddate) {
        this.job_enddate = job_enddate;
    }

    public void setKdvip(int kdvip) {
        this.kdvip = kdvip;
    }

    public void setRegday(int regday) {
        this.regday = regday;
    }

    public void setShyu_day(int shyu_day) {
        this.shyu_day = shyu_day;
    }
}
