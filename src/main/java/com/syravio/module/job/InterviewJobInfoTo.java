/*
 * Serializable job block used as job_info in both HireDetailTo and InterviewDetailTo; it holds
 * three strings, two of them ids, and skips unknown JSON keys.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 职位信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterviewJobInfoTo implements Serializable {

    private String apply_post;
    private String jobs_id;
    /**
     * Both ids are strings, so no numeric parsing or range check happens on them here.
     */
    private String job7733_id;

    public String getApply_post() {
        return apply_post;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }
}
