/*
 * Carries five int settings, a tips string and a date string; Jackson fills them and ignores
 * unknown keys.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenPostOptTo implements Serializable {

    /**
     * Every int field is 0 when its key is missing, which callers cannot tell apart from a real 0.
     */
    private int bei;
    /**
     * Nothing here checks how addjob_cc, addjob_limit and addjob_have relate to each other; any
     * comparison happens in the caller.
     */
    private int addjob_cc;
    private int addjob_limit;
    private int job_max_day;
    private int addjob_have;
    private String tips;
    /**
     * Kept as text and never parsed here.
     */
    private String date;

    public int getAddjob_cc() {
        return addjob_cc;
    }

    public int getAddjob_have() {
        return addjob_have;
    }

    public int getAddjob_limit() {
        return addjob_limit;
    }

    public int getBei() {
        return bei;
    }

    public String getDate() {
        return date;
    }

    public int getJob_max_day() {
        return job_max_day;
    }

    public String getTips() {
        return tips;
    }

    public void setAddjob_cc(int addjob_cc) {
        this.addjob_cc = addjob_cc;
    }

    public void setAddjob_have(int addjob_have) {
        this.addjob_have = addjob_have;
    }

    public void setAddjob_limit(int addjob_limit) {
        this.addjob_limit = addjob_limit;
    }

    public void setBei(int bei) {
        this.bei = bei;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJob_max_day(int job_max_day) {
        this.job_max_day = job_max_day;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
