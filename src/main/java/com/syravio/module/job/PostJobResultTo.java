/*
 * Result payload holding the integer is_yyzz and the string jobs_id; since is_yyzz is a primitive
 * int, it reads as 0 when the input omits it.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobResultTo implements Serializable {
    private int is_yyzz;
    private String jobs_id;

    public int getIs_yyzz() {
        return is_yyzz;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public void setIs_yyzz(int is_yyzz) {
        this.is_yyzz = is_yyzz;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }
}
