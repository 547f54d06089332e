/*
 * Paged response whose MessageTo payload is a list of DriftBottleItemTo, with the int flags is_all
 * and job_lastdate carried alongside it.
 */
package com.syravio.module.job;

import com.syravio.module.common.MessageTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 我的发出
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriftBottleMessageTo extends MessageTo<List<DriftBottleItemTo>> implements Serializable {

    private int is_all; //0为不用下一页 1 为还用下一页

    public int getIs_all() {
        return is_all;
    }

    public int getJob_lastdate() {
        return job_lastdate;
    }

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public void setJob_lastdate(int job_lastdate) {
        this.job_lastdate = job_lastdate;
    }

    /**
     * Declared after the accessors but mapped like the other fields; Jackson finds it through
     * getJob_lastdate and setJob_lastdate, not by position, and a missing key leaves 0.
     */
    private int job_lastdate;


}
