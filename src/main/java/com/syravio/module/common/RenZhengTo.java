/*
 * Extends the authorization bean with a company name, a table name and two word objects, so one
 * JSON reply fills both the inherited flags and these fields. All the derived checks come from
 * RenZhengBean unchanged.
 */
package com.syravio.module.common;

import com.syravio.module.job.JobDetailWordTo;
import com.syravio.module.ronyun.RongFilterWordTo;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RenZhengTo extends RenZhengBean implements Serializable {
    private String comname;
    private String tabname;
    /**
     * Left null when the reply has no msgword property.
     */
    private RongFilterWordTo msgword;
    private JobDetailWordTo jobsword;

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getTabname() {
        return tabname;
    }

    public void setTabname(String tabname) {
        this.tabname = tabname;
    }

    public RongFilterWordTo getMsgword() {
        return msgword;
    }

    public void setMsgword(RongFilterWordTo msgword) {
        this.msgword = msgword;
    }

    public JobDetailWordTo getJobsword() {
        return jobsword;
    }

    public void setJobsword(JobDetailWordTo jobsword) {
        this.jobsword = jobsword;
    }
}
