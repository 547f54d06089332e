/*
 * Holds one joblist entry with an apply_post string and a jobs_id string. Both are read from JSON
 * by name and stay null when absent.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickQuestionPostTo implements Serializable {

    private String apply_post;
    private String jobs_id;

    public String getApply_post() {
        return apply_post;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }
}
