/*
 * Extends the generic MessageTo<T> with two string ids, jobs_id and wantjob_id, bound from JSON
 * alongside whatever the parent binds; unknown keys are ignored.
 */
package com.syravio.module.ronyun;

import com.syravio.module.common.MessageTo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ToWantJobResultTo<T> extends MessageTo<T> {
    private String jobs_id;
    private String wantjob_id;

    public String getJobs_id() {
        return jobs_id;
    }

    public String getWantjob_id() {
        return wantjob_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public void setWantjob_id(String wantjob_id) {
        this.wantjob_id = wantjob_id;
    }
}
