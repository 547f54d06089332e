/*
 * Extends ResumeDetailTo.ResumeBtn, so JSON bound into this class fills that type's properties as
 * well as the four strings declared here: interview_id, job_name, job_url and photo. All four are
 * stored as given with no checks, and unknown JSON keys are skipped.
 */
package com.syravio.module.search;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 简历相关
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeInviteResultTo extends ResumeDetailTo.ResumeBtn implements Serializable {
    private String interview_id;
    private String job_name;
    private String job_url;
    private String photo;

    public String getInterview_id() {
        return interview_id;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getJob_url() {
        return job_url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setInterview_id(String interview_id) {
        this.interview_id = interview_id;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
